/*
 * Compares the version number passed to the constructor with the number published in a text file
 * on the web. jsemAktualni returns false only when the published number is higher.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

// Třida umi porovnat lokalni verzi s tou na webu
public class VerzeDiagnostiky {

	private String verzeDiagnostiky;
	
	
	public VerzeDiagnostiky(String verzeDiagnostiky) {
		this.verzeDiagnostiky=verzeDiagnostiky;
		
	}
	
	
	
	
	
	public boolean jsemAktualni() {
	String adresa ="http://system.sitnet.example/diagnostika/verzeDiagnostiky.txt";
	URL url = null;
	try {
		url = new URL(adresa);
	} catch (MalformedURLException e) {
		e.printStackTrace();
	// Any failure to build the URL or read it counts as up to date.
	return true;
	}
	        BufferedReader in = null;
			try {
				in = new BufferedReader(new InputStreamReader(url.openStream()));
				String inputLine;
		        String kompletData="";
		        while ((inputLine = in.readLine()) != null){
		                kompletData+=inputLine; 
		        }
		        in.close();
		        // All whitespace is removed, so a value split across lines is joined into one
		        // number.
		        kompletData = kompletData.replaceAll("\\s+","");
		        Double online=0.0;
		        try {
		        	// An unparsable published value stays 0.0, which never exceeds the running
		        	// version.
		        	online=Double.parseDouble(kompletData);
		        } catch (Exception e){
		        	
		        }
		        // The running version must parse as a double, or a NumberFormatException leaves
		        // this method.
		        Double runing=Double.parseDouble(verzeDiagnostiky);
		        System.out.println("###### Veze na netu je: "+online);
		        // Only a published version above the running one returns false. For example, with 1.5
		        // running, 1.6 gives false and 1.5 gives true.
		        if (online<=runing) {
		        	return true;
		        }
		        else {
		        	return false;
		        }
			} catch (IOException e) {
				e.printStackTrace();
				return true;
			}
	}
	
	
	
}
