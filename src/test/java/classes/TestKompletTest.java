/*
 * Runs the complete test and checks the report text: the response and download lines, this
 * client's contract block, and that the last line of stubs/reports.log ends with the same test
 * number.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class TestKompletTest {

	@Test
	public void diagnozaSeSmlouvouARychlostiACisloTestuVReportu() throws Exception {
		String vysledek = new TestKomplet().start();
		assertTrue(vysledek, vysledek.contains("Odezva klientské stanice je: "));
		assertTrue(vysledek, vysledek.contains("Rychlost stahování je: "));
		assertTrue(vysledek, vysledek.contains("Smlouva číslo: 2024117\nNázev tarifu: Rychlost 1000\n"
				+ "Rychlost podle smlouvy: 100.0 Mbit/s až 1000.0 Mbit\n"));
		// Keeps only the digits after "Číslo testu: ", because (?s) lets .* match across line
		// breaks and the whole text is replaced by the group.
		String cisloTestu = vysledek.replaceAll("(?s).*Číslo testu: (\\d+)\n.*", "$1");
		List<String> reporty = Files.readAllLines(Path.of("stubs/reports.log"));
		assertTrue(reporty.get(reporty.size() - 1).endsWith("&cisloTestu=" + cisloTestu));
	}

	@Test
	public void klientBezSmlouvyZustavaNa() throws Exception {
		try (TestovaciServer server = new TestovaciServer(uri -> null)) {
			Klient k = new Klient();
			k.stahnito();
			assertEquals("n/a", k.getDownMax());
		}
	}
}
