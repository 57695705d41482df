package classes;

import java.util.Random;

// Trida vytvori nahodne cislo testu, podle ktereho podpora najde report
public class CisloTestu {

	private int cislo = new Random().nextInt(Integer.MAX_VALUE) + 1;

	public int getCislo() {
		return cislo;
	}
}
