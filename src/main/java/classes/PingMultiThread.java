/*
 * Pings each address given to setIp on its own thread and collects the latencies by position.
 * pingAll adds a 9999 placeholder for every address and starts a thread that later overwrites that
 * slot; getodezva joins every thread before returning the list. The result list is static and
 * shared by all instances, and pingAll only appends to it, so a second run adds entries after the
 * earlier ones.
 */
package classes;

import java.util.Vector;

public class PingMultiThread {

	private Vector<String> ip;
	/**
	 * Every read and write of this shared list is synchronized on the list itself.
	 */
	private static Vector<Long> odezva = new Vector<Long>();
	private Vector<VlaknoPingu> vlakna = new Vector<VlaknoPingu>();

	public void pingAll() {
		for (int i = 0; i < ip.size(); i++) {
			synchronized (odezva) {
				// The placeholder is added before the thread starts, so the slot exists when run
				// calls set(index).
				odezva.add(9999L);
			}
			vlakna.add(new VlaknoPingu(ip.get(i), i));
			vlakna.get(vlakna.size() - 1).start();

		}
	}

	public Vector<Long> getodezva() {
		for (int i = 0; i < vlakna.size(); i++) {
			try {
				vlakna.get(i).join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.out.println("vracim odezvu!!!");
		return odezva;
	}

	public void setIp(Vector<String> ip) {
		this.ip = ip;
	}

	private static class VlaknoPingu extends Thread {
		private String threadName;
		private int index;

		VlaknoPingu(String name, int index) {
			this.index = index;
			threadName = name;
			System.out.println("Creating " + threadName);
		}

		@Override
		public void run() {
			System.out.println("Running " + threadName);
			FpingWindows ping = new FpingWindows();
			long vysledek = ping.getLatency(threadName);
			synchronized (odezva) {
				odezva.set(index, vysledek);
			}
			System.out.println("Thread " + threadName + " exiting.");
		}
	}
}
