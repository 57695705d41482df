/*
 * Checks the network test. It passes with the usual proxy settings and fails when a
 * TestovaciServer answers gateway.provider.example with "1.5" and every other host with "1.4" or a
 * 404.
 */
package classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OvereniDurnetSiteTest {

	@Test
	public void vSitiPresZastupce() {
		assertTrue(new OvereniDurnetSite().jsemVSitiDurnet());
	}

	@Test
	public void mimoSitKdyzVnitrniServerOdpoviJinakNeboNeodpovi() throws Exception {
		try (TestovaciServer server = new TestovaciServer(
				uri -> uri.getHost().equals("gateway.provider.example") ? "1.5" : "1.4")) {
			assertFalse(new OvereniDurnetSite().jsemVSitiDurnet());
		}
		try (TestovaciServer server = new TestovaciServer(
				uri -> uri.getHost().equals("gateway.provider.example") ? "1.5" : null)) {
			assertFalse(new OvereniDurnetSite().jsemVSitiDurnet());
		}
	}
}
