/*
 * Sends one set of diagnostic results as query parameters of a GET request to a fixed report
 * address and prints what the server sends back. Connection and read errors reach the caller as
 * IOException.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class SendReport {

	public void sendReport(long Internet, long brana, long klient,
			long rychlost, long InternetZ, long branaZ, long klientZ,
			long noShaping, long noShapingZ, int branaInt, int cisloTestu)
			throws IOException {

		String prefix = "http://reports.provider.example/diagnostika/report.php";

		// All values are numbers, so no URL encoding is needed; klient and klientZ are sent as
		// stanice and staniceZ, and verze is always 1.5.
		String parametry = "?Internet=" + Internet

		+ "&brana=" + brana

		+ "&stanice=" + klient

		+ "&rychlost=" + rychlost

		+ "&InternetZ=" + InternetZ

		+ "&branaZ=" + branaZ

		+ "&staniceZ=" + klientZ

		+ "&verze=1.5"

		+ "&noShaping=" + noShaping

		+ "&noShapingZ=" + noShapingZ +

		"&branaInt=" + branaInt +

		"&cisloTestu=" + cisloTestu;

		URL url = null;

		url = new URL(prefix + parametry);

		System.out.println(prefix + parametry);

		BufferedReader in = null;

		in = new BufferedReader(new InputStreamReader(url.openStream()));

		String inputLine;
		// The request is sent by openStream, and the reply is read to its end and printed line by
		// line.
		while ((inputLine = in.readLine()) != null)
			System.out.println(inputLine);
		in.close();

	}

}
