/*
 * Decides whether the machine sits inside a particular network by comparing a version file fetched
 * from a host name with the same file fetched from two private addresses. The first body is the
 * reference, and whitespace is removed from every body before comparing. A match with the second
 * or the third copy gives true. Failing to read the first address, or a malformed URL, gives true,
 * while a failure on the second or third gives false.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class OvereniDurnetSite {
	
	public boolean jsemVSitiDurnet(){
		String adresa = "http://gateway.provider.example/diagnostika/verzeDiagnostiky.txt";
		String adresa2 = "http://172.19.2.240/diagnostika/verzeDiagnostiky.txt";
		String adresa3 = "http://172.20.12.240/diagnostika/verzeDiagnostiky.txt";

		URL url = null;
		URL url2 = null;
		URL url3 = null;
		String kompletData = "";
		try {
			url = new URL(
					adresa);
			BufferedReader in = null;
			
			url2 = new URL(
					adresa2);
			BufferedReader in2 = null;

			url3 = new URL(
					adresa3);
			BufferedReader in3 = null;
			
			
			// If this reference fetch fails, the method returns true without trying the other two
			// addresses.
			try {
				in = new BufferedReader(
						new InputStreamReader(url.openStream()));
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					kompletData += inputLine;
				}
				
				in.close();
				
				
			
				// Line breaks are already gone after the join; this also removes spaces and tabs,
				// so "a b" and "ab" compare equal. Two empty bodies also count as a match.
				kompletData = kompletData.replaceAll("\\s+","");
				
				
			} catch (IOException e) {
				e.printStackTrace();
				return true;
			}
			
			try {
				in2 = new BufferedReader(
						new InputStreamReader(url2.openStream()));
				String inputLine;
				
				String kompletData2 = "";
				while ((inputLine = in2.readLine()) != null) {
					kompletData2 += inputLine;
				}
				
				in2.close();
				
				
				kompletData2 = kompletData2.replaceAll("\\s+","");
				
				if(kompletData2.equals(kompletData)){
					return true;
				}else{
					
					// The third address is tried only when the second one answers but its text
					// differs.
					in3 = new BufferedReader(
							new InputStreamReader(url3.openStream()));
					
					String kompletData3 = "";
					while ((inputLine = in3.readLine()) != null) {
						kompletData3 += inputLine;
					}
					
					in3.close();
					
					kompletData3 = kompletData3.replaceAll("\\s+","");
					
					if(kompletData3.equals(kompletData)){
						return true;
					}else{
						
						return false;
						
					}
				}
				
			} catch (IOException e) {
				// Any read failure on the second or third address counts as being outside the
				// network.
				e.printStackTrace();
				return false;
			}
			
			
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return true;
		}
	}
	
}
