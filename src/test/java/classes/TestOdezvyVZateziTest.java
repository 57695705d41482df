/*
 * Runs the load test on four addresses and checks that each result lands at its address's index:
 * 9999 for the unreachable second address and under 2000 for the others.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class TestOdezvyVZateziTest {

	@Test
	public void ctyriOdezvyVPoradiAdres() {
		TestOdezvyVZatezi test = new TestOdezvyVZatezi();
		test.setIp(new Vector<String>(List.of("nix.cz", "nedostupna.example", "172.19.2.240", "172.19.2.241")));
		test.runTest();
		Vector<Long> odezva = test.getOdezvu();
		assertTrue(odezva.get(0) < 2000);
		assertEquals(9999L, (long) odezva.get(1));
		assertTrue(odezva.get(2) < 2000 && odezva.get(3) < 2000);
	}
}
