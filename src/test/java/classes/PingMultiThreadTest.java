/*
 * Pings an unreachable name and a reachable host in one pingAll call. The results keep the order
 * of the addresses, and 9999 stands for no reply.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class PingMultiThreadTest {

	@Test
	public void odezvyVPoradiAdresNedostupnaDava9999() {
		PingMultiThread p = new PingMultiThread();
		p.setIp(new Vector<String>(List.of("nedostupna.example", "nix.cz")));
		p.pingAll();
		Vector<Long> odezva = p.getodezva();
		assertEquals(9999L, (long) odezva.get(0));
		assertTrue(odezva.get(1) < 2000);
	}
}
