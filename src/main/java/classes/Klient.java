/*
 * Downloads one Base64 body from a fixed diagnostics address, decodes it and splits it into client
 * and tariff fields kept as strings. Each field starts as "n/a" and keeps it until stahnito
 * finishes a successful read, so the getters should be called after it. A failed connection or
 * read is only printed and leaves the fields unchanged.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Base64;

public class Klient {
	
	private String id_klienta = "n/a";
	private String downMax = "n/a";
	private String downMin = "n/a";
	private String upMax = "n/a";
	private String upMin = "n/a";
	private String jmenoTarifu = "n/a";
	private String popisTarifu = "n/a";
	
	
	public void stahnito(){
		String adresa = "http://172.19.2.240/diagnostika/informace.php";
		URL url = null;
		String kompletData = "";
		try {
			url = new URL(
					adresa);
			BufferedReader in = null;
			try {
				in = new BufferedReader(
						new InputStreamReader(url.openStream()));
				String inputLine;
				// Lines are joined without separators, so line breaks inside the Base64 body are
				// dropped before decoding.
				while ((inputLine = in.readLine()) != null) {
					kompletData += inputLine;
				}
				
				in.close();
				vypreparuj(kompletData);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
	}



	public String getId_klienta() {
		return id_klienta;
	}



	public String getDownMax() {
		return downMax;
	}



	public String getDownMin() {
		return downMin;
	}



	public String getUpMax() {
		return upMax;
	}



	public String getUpMin() {
		return upMin;
	}



	public String getJmenoTarifu() {
		return jmenoTarifu;
	}



	public String getPopisTarifu() {
		return popisTarifu;
	}
	
	private void vypreparuj(String data){
		// The basic decoder throws IllegalArgumentException on characters outside the Base64
		// alphabet, and stahnito does not catch it.
		byte[] valueDecoded = Base64.getDecoder().decode(data);
		// The bytes are turned into text with the platform's default charset.
		String celkoveData = new String(valueDecoded);
		// fields are separated by "?*?*?"
		String[] sp = celkoveData.split("\\?\\*\\?\\*\\?");
		// The decoded text needs at least twelve fields; fields 1 to 5 are not used. With fewer,
		// id_klienta is already set when sp[6] throws ArrayIndexOutOfBoundsException, leaving the
		// other fields as they were.
		this.id_klienta = sp[0];
		this.downMax = sp[6];
		this.downMin = sp[7];
		this.upMax = sp[8];
		this.upMin = sp[9];
		this.jmenoTarifu = sp[10];
		this.popisTarifu = sp[11];
		System.out.println("ID klienta:"+this.id_klienta+", down max:"+this.downMax+", tarif: "+this.jmenoTarifu);
	}
}
