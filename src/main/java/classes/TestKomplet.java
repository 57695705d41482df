/*
 * Measures latencies to four addresses, the download speed and latencies under load, then builds a
 * text report prefixed with a one-sentence diagnosis. The address set depends on the index from
 * VyberBrany, and the list order (client, gateway, Internet, unshaped network) must match the
 * indices read back from every latency vector. The speed test, the load test and SendReport run
 * only when the first three latencies are below 2000. The contract limits fetched through Klient
 * feed the final speed-range checks.
 */
package classes;

import java.io.IOException;
import java.util.Vector;

public class TestKomplet {

	public String start() {
		
		// out accumulates the measured-values section; zprava later holds the diagnosis placed in
		// front of it.
		String out="";
		System.out.println("Jdu testovat multithread ping!");

		// Seznam ip adres
		Vector<String> ip= new Vector<String>();
		String adresaServeruRychlosti;
				
		VyberBrany br = new VyberBrany();
		// adresa 1 vzdy klient
		int branaInt = br.getBrana();
		// Index 0 selects the first address set and any other value selects the second; both keep
		// the same four positions.
		if (branaInt==0){
			ip.add( "192.168.44.1");
			ip.add( "172.19.2.240");
			ip.add( "nix.cz");
			ip.add( "172.19.2.241");
			adresaServeruRychlosti="172.19.2.240";
		}
		else {
			ip.add( "192.168.44.1");
			ip.add( "172.20.12.240");
			ip.add( "nix.cz");
			ip.add( "172.20.12.241");
			adresaServeruRychlosti="172.20.12.240";
		}
		
		
		
		PingMultiThread p=new PingMultiThread();
		p.setIp(ip);
		p.pingAll();
		// The result is read by position 0 to 3, matching the order of ip, so it must hold at
		// least four entries.
		Vector<Long> vysledek=p.getodezva();

		// Zobrazeni odezev
	    System.out.println("odezva 0: "+vysledek.elementAt(0));
	    System.out.println("odezva 1: "+vysledek.elementAt(1));
	    System.out.println("odezva 2: "+vysledek.elementAt(2));
	    System.out.println("odezva 3: "+vysledek.elementAt(3));
	    
	    long klient=vysledek.elementAt(0);
	    long brana=vysledek.elementAt(1);
	    long Internet=vysledek.elementAt(2);
	    long noShaping=vysledek.elementAt(3);
	    long rychlost;
	    // Load latencies stay -1 when the load test is skipped, and the report then prints -1 ms
	    // for them.
	    long klientZ=-1;
	    long branaZ=-1;
	    long InternetZ=-1;
	    long noShapingZ=-1;
	    
	    // Pokud klient neodpovida, zkus zjistit adresu vychozi brany a zmerit odezvu na ni
	    if (klient>2000) {
	    	// If the first address does not answer, the default gateway replaces it in ip, so the
	    	// later load test pings the gateway instead.
	    	GateWay gw = new GateWay();
	    	FpingWindows ping=new FpingWindows();
	    	String ipBrany=gw.getGateway();
	    	klient = ping.getLatency(ipBrany);
	    	ip.set(0,ipBrany);
	    }
        
	    
	    
	    // -1 marks the speed as not measured and stays so whenever the load-test branch is
	    // skipped.
	    rychlost=-1;
	    
		// The test number is fetched before the branch so it appears in the report even when
		// nothing is sent.
		CisloTestu c = new CisloTestu();
		int cisloTestu = c.getCislo();
		// noShaping is not part of this condition; only the first three latencies gate the speed
		// test, load test and report.
		if ((Internet<2000) && (brana<2000) && (klient<2000) ){
		    // RYCHLOST
		    SpeedTest s = new SpeedTest();
		    rychlost= s.zmer(adresaServeruRychlosti);
		    
		    // Mereni odezvy v zatezi
		    TestOdezvyVZatezi O = new TestOdezvyVZatezi();
		    O.setIp(ip);
		    O.runTest();
		    Vector<Long> vysledekZatez = O.getOdezvu();
		    
			System.out.println("odezva 0: "+vysledekZatez.elementAt(0));
		    System.out.println("odezva 1: "+vysledekZatez.elementAt(1));
		    System.out.println("odezva 2: "+vysledekZatez.elementAt(2));
		    System.out.println("odezva 3: "+vysledekZatez.elementAt(3));
		    
		    klientZ=vysledekZatez.elementAt(0);
		    branaZ=vysledekZatez.elementAt(1);
		    InternetZ=vysledekZatez.elementAt(2);
		    noShapingZ=vysledekZatez.elementAt(3);
			
			SendReport rep = new SendReport();
			try {
				// An IOException is only printed, so the text report is still built and returned.
				rep.sendReport(Internet,brana,klient,rychlost,InternetZ,branaZ,klientZ,noShaping,noShapingZ,branaInt,cisloTestu);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
        if (rychlost==-1){
	   		out+="Rychlost stahování nelze změřit.\n";
	    }
	    else {
	    	// The speed is divided by 1000 for Mbit/s and then by 8 for MB/s; for example, 50000
	    	// gives 50.0 Mbit/s = 6.25 MB/s.
	    	Double rychlostTisk=(double)rychlost;
	    	Double rychlostTiskBits=rychlostTisk/1000;
	    	Double rychlostTiskBytes=(rychlostTiskBits)/8;
	    	out+="Rychlost stahování je: "+rychlostTiskBits+" Mbit/s = "+rychlostTiskBytes+" MBajt/s.\n";
	    }
	    
	    
	    if (Internet<2000 ){
		   	out+="Odezva připojení k Internetu je: "+Internet+" ms, v zátěži: "+InternetZ+" ms.\n";
	    }
	    else{
		   	out+="Připojení k Internetu je nedostupné.\n";
	    }
	    
	    if (brana<2000 ){
		   	out+="Odezva hlavní brány Sitnet.example je: "+brana+" ms, v zátěži: "+branaZ+" ms.\n";
	    }
	    else {
		   	out+="Hlavní brána Sitnet.example je nedostupná.\n";
	    }
	    
	    if (noShaping<2000 ){
		   	out+="Odezva sítě je: "+noShaping+ " ms, v zátěži: "+noShapingZ+" ms.\n";
	    }
	    else {
		   	out+="Síť je nedostupná.\n";
	    }
	       
	    if (klient<2000 ){
		   	out+="Odezva klientské stanice je: "+klient+" ms, v zátěži: "+klientZ+" ms.\n";
	    }
	    else {
		   	out+="Klientská stanice je nedostupná.\n";
	    }

	    
	    if (branaInt==0){
	    	out+="Uplink poskytovatel: Avonet\n";
		}
		else{
			out+="Uplink poskytovatel: České radiokomunikace (ČRA)\n";
		}
	
		// These defaults apply when the contract limits are unavailable; the closing checks then
		// compare the speed against -1 and 1000000.
		float kdmax=1000000;
		float kdmin=-1;
		if (rychlost!=-1){
			Klient k = new Klient();
			k.stahnito();
			// "n/a" means no contract data. Otherwise both limits must parse as integers, or a
			// NumberFormatException leaves this method. They are compared raw with rychlost and
			// divided by 1000 only for display; for example, 20000 prints as 20.0.
			if (!"n/a".equals(k.getDownMax())){
				kdmax=Integer.parseInt(k.getDownMax());
				Double kdmax2=kdmax/1000.0;
				kdmin=Integer.parseInt(k.getDownMin());
				Double kdmin2=kdmin/1000.0;
	
				out +="Smlouva číslo: "+k.getId_klienta()+"\n";
				out +="Název tarifu: "+k.getJmenoTarifu()+"\n";
				out +="Rychlost podle smlouvy: "+kdmin2+" Mbit/s až "+kdmax2+" Mbit\n";
			}
		}


		out +="Číslo testu: "+cisloTestu+"\n";
		
		
		// Each diagnosis is checked in order, and the first match returns the diagnosis, a blank
		// line, then out. Reordering the checks changes which diagnosis wins.
		String zprava="";
		// klient here may be the gateway latency from the fallback.
		if (klient>2000) {
			zprava +="Nejste připojeni k domácí síti. Zkuste se připojit kabelem přímo za adapter klientské stanice (malá černá krabička). Zkontrolujte, zda je klientská stanice zapnuta (svítí na ní diody, je umístěna venku).";
			return zprava+"\n\n"+out ;
		}
		
		// klientZ is -1 when the load test was skipped, so this check fires only after a load
		// measurement above 30 ms.
		if (klientZ>30) {
			zprava +="Rycholost Internetu je omezena v domácí síti. Nemáte špatný signál Wi-Fi?\nZkuste se připojit kabelem, nebo nás požádejte o rozšíření Wi-Fi signálu.";
			return zprava+"\n\n"+out;
		}
		
		if (brana>2000) {
			zprava +="Problém je pravděpodobně v síti Sitnet.example nebo, můžete nám jej nahlásit, nejlépe SMS na 600123456.";
			return zprava+"\n\n"+out;
		}
		// An unshaped network latency above 100 ms is reported before the Internet checks.
		if (noShaping>100) {
			zprava +="Rycholost Internetu může být omezena sítí Sitnet.example. Pokud máte zřejmé problémy s nějakou službou, napište nám!";
			return zprava+"\n\n"+out;
		}
		
		if (Internet>2000) {
			zprava +="Problém je pravděpodobně v síti Sitnet.example nebo v nadřazený sítích, můžete nám jej nahlásit, nejlépe SMS na 600123456.";
			return zprava+"\n\n"+out;
		}
		
		
		// An Internet latency between 101 and 2000 ms is read as a saturated connection.
		if (Internet>100) {
			zprava +="Rychlost Internetu je omezena kapacitou připojení. Pravděpodobně u Vás běží nějaké stahování.";
			return zprava+"\n\n"+out;
		}
		
		// This runs only with a measured speed, and compares it against the contract range in the
		// same raw units.
		if (rychlost!=-1){
			if (rychlost<kdmin){
				zprava +="Rychlost Internetu je omezena kapacitou připojení. Pravděpodobně běží nějaké stahování, nebo je rychlost omezena sítí Sitnet.example. Pro řešení problému nás kontaktujte.";
				return zprava+"\n\n"+out;
			}
			if (rychlost>kdmax){
				zprava +="Rychlost připojení je vyšší, než maximální rychlost na smlouvě. Asi se blíží konec světa. Toto se často nestává!";
				return zprava+"\n\n"+out;
			}
		}
		
		// This is reached only when no earlier check returned.
		zprava +="Připojení by mělo být v pořádku.\n";
		return zprava+"\n\n"+out;
		
	}
	}
