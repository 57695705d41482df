/*
 * Checks that SpeedTest.zmer returns a positive value normally, and -1 when the TestovaciServer
 * proxy answers with a 404 or with text that is not an image.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpeedTestTest {

	@Test
	public void kladnaRychlostVKbs() {
		assertTrue(new SpeedTest().zmer("172.19.2.240") > 0);
	}

	@Test
	public void bezObrazkuNelzeZmerit() throws Exception {
		// Null makes the proxy answer every URL with 404, so no image arrives.
		try (TestovaciServer server = new TestovaciServer(uri -> null)) {
			assertEquals(-1, new SpeedTest().zmer("172.19.2.240"));
		}
		try (TestovaciServer server = new TestovaciServer(uri -> "neni obrazek")) {
			assertEquals(-1, new SpeedTest().zmer("172.19.2.240"));
		}
	}
}
