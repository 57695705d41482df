/*
 * Pings a host six times through the system ping command and turns its text output into one
 * latency in milliseconds, or 9999 when the host is unreachable or no usable summary line is
 * found. getLatency first fills the shared line list by running the command and then scans that
 * list. The list is cleared at the start of each call, so calls on one instance must run one after
 * another.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class FpingWindows {
	
	/**
	 * Holds the command's output lines in order; it is refilled on every getLatency call.
	 */
	private Vector<String> srackyPoRadcich = new Vector<String>();
	
	public int getLatency(String address){
		getPingDoPromene(address);
		return vypreparujSracky();
	}
	
	
	private void getPingDoPromene(String address){
		srackyPoRadcich.clear();

		Process p;
		try {
			// "-n 6" is the Windows form of the echo count option.
			String prikaz = "ping -n 6 " + address;
			p = Runtime.getRuntime().exec(prikaz);
			System.out.println(prikaz);
			BufferedReader inStreamReader = new BufferedReader(
					new InputStreamReader(p.getInputStream()));
			String signal = new String();
			while(signal!=null){
				signal = inStreamReader.readLine();
				srackyPoRadcich.add(signal);
			}
			inStreamReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	private int vypreparujSracky(){
		// the last stored line is the null that ended the reading
		for(int i = 0; i < srackyPoRadcich.size()-1; i++){
			// A line with "(100% loss)" means no reply came back; it is checked before the
			// summary, so a lost host gives 9999 even if a summary line follows.
			if(srackyPoRadcich.get(i).toLowerCase().contains("(100% loss)".toLowerCase())){
				System.out.println(srackyPoRadcich.get(i));
				System.out.println("Nedostupná IP :(");
				return 9999;
			}else
			if(srackyPoRadcich.get(i).toLowerCase().contains(", Maximum = ".toLowerCase())){
				System.out.println(srackyPoRadcich.get(i));
				String[] pole = srackyPoRadcich.get(i).split(" ");
				int pocetMs = 0;
				// the third "ms" value on the summary line is the average
				for(int j = 0; j < pole.length; j++){

					if((pole[j].toLowerCase().contains("ms".toLowerCase()))){
						if(pocetMs==2){
							return Integer.parseInt(pole[j].split("ms")[0]);
						}
						pocetMs++;
					}
				}
				// Reached when the summary line has fewer than three "ms" tokens.
				return 9999;
			}
		}
		return 9999;
	}
	
}
