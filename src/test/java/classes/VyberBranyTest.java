/*
 * getBrana gives 0 with the usual proxy and with an empty answer, and gives 1 when every proxied
 * request returns 84.42.1.1.
 */
package classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VyberBranyTest {

	@Test
	public void uplinkPodleVerejneAdresy() throws Exception {
		assertEquals(0, (int) new VyberBrany().getBrana());
		try (TestovaciServer server = new TestovaciServer(uri -> "84.42.1.1")) {
			assertEquals(1, (int) new VyberBrany().getBrana());
		}
		try (TestovaciServer server = new TestovaciServer(uri -> "")) {
			assertEquals(0, (int) new VyberBrany().getBrana());
		}
	}
}
