package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// Trida zjisti adresu vychozi brany z vypisu "route print"
public class GateWay {

	/**
	 * The Gateway column of the first row whose Network Destination and Netmask are both 0.0.0.0.
	 * Null when there is no such row or the command fails.
	 */
	public String getGateway() {
		try {
			Process p = Runtime.getRuntime().exec("route print");
			BufferedReader in = new BufferedReader(
					new InputStreamReader(p.getInputStream()));
			String radek;
			while ((radek = in.readLine()) != null) {
				String[] sloupce = radek.trim().split("\\s+");
				if (sloupce.length > 2 && sloupce[0].equals("0.0.0.0") && sloupce[1].equals("0.0.0.0")) {
					in.close();
					System.out.println("Vychozi brana: " + sloupce[2]);
					return sloupce[2];
				}
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
