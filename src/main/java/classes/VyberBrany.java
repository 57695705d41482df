/*
 * Chooses a gateway index from the first two characters of the public IP returned by a web echo
 * service. Network, parse and short-reply errors all fall back to 0.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

// Trida urci branu podle verejne IP adresy
public class VyberBrany {

	

	// Vraci index brany v seznamu
	// 0 = Avonet, 1 = CRA (Ceske radiokomunikace)
	public Integer getBrana() {
		int brana=0;
	    String adresa ="http://ipecho.net/plain";
	    URL url = null;
	    String kompletData="";
		try {
			url = new URL(adresa);
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(url.openStream()));
			String inputLine;
	        while ((inputLine = in.readLine()) != null){
	                kompletData+=inputLine; 
	        }
	        in.close();
	        kompletData=kompletData.toString();
	        String porovnavanaIP= kompletData.substring(0, 2);
	        int porovnavanaCast = Integer.valueOf(porovnavanaIP);
	        String craIPcast="84";
	        int craCast=Integer.valueOf(craIPcast);

			System.out.println("---------Public IP:"+kompletData+" porovnavam cast: "+porovnavanaCast+"="+craCast);
	        // Only an exact match with 84 selects index 1.
	        if (porovnavanaCast==craCast) {
	        	System.out.println("CRA!");
	        	return 1;
	        }
		} catch (IOException | NumberFormatException | StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		System.out.println("Avonet!");
		return brana;
		
	}
}
