/*
 * Measures ping latencies while the link is loaded. Five threads repeatedly download a large
 * image, and after three seconds the given address list is pinged through PingMultiThread. The
 * threads are interrupted once the ping result is stored. setIp must be called before runTest, and
 * getOdezvu returns the latest result.
 */
package classes;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.imageio.ImageIO;

public class TestOdezvyVZatezi {
	   
    public void setIp(Vector<String> ip) {
    	this.ip = ip;
    }


    private Vector<String> ip;
    /**
     * Empty until runTest completes, then replaced by the ping result.
     */
    private Vector<Long> odezva=new Vector<Long>();
    /**
     * Threads are never removed, so a repeated runTest also interrupts the threads from earlier
     * runs.
     */
    private Vector<VlaknoZateze> vlakna = new Vector<VlaknoZateze>();

    
    public void runTest() {
    	// Spustit vlakna
        for (int i=0;i<5;i++){
        vlakna.add(new VlaknoZateze(Integer.toString(i)));
        vlakna.get(vlakna.size()-1).start();
        }
        
        // Nechat vlakna bezet nejakou dobu
		try {
			// The wait gives the downloads time to load the link before the ping starts.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Spustit ping
		PingMultiThread P = new PingMultiThread();
		P.setIp(ip);
		P.pingAll();
		odezva=P.getodezva();
		
		// Zastavit vlakna
		for (int i=0;i<vlakna.size();i++){
			// Interrupting only sets the flag; each thread stops after its current download
			// returns.
			vlakna.get(i).interrupt();
		}
    }
    
    public Vector<Long> getOdezvu(){
	    return odezva;
	}
    
    private static class VlaknoZateze extends Thread
    {
        private String threadName;
        
       VlaknoZateze(String name){
           threadName = name;
           System.out.println("Creating " +  threadName );
       }
       
       public void run() {
    	   System.out.println("Running " +  threadName );
    	       
    	   // Stahuje obrazek dokola, dokud neni vlakno zastaveno
    	   while (!isInterrupted()) {
    		   String prefix ="http://system.sitnet.example/diagnostika/";
			   // The timestamp in seconds makes the query, and so the URL, change once per second.
			   long time=System.currentTimeMillis()/1000;
			   URL link;
			try {
				   link = new URL(prefix+"random4000x4000.jpg?tm="+time);
				   BufferedImage image = null;
				   try {
					// The image is discarded; download errors are printed and the loop retries.
					image = ImageIO.read(link);
				} catch (IOException e) {
					e.printStackTrace();
				}
			
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
    	   }
           
           System.out.println("Thread " +  threadName + " exiting.");
       }
       
    }
 }
