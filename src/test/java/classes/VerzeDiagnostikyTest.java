/*
 * jsemAktualni is true for 1.5 with the usual proxy, and false when every proxied request returns
 * "1.6".
 */
package classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VerzeDiagnostikyTest {

	@Test
	public void aktualniJenKdyzNeniVydanaNovejsi() throws Exception {
		assertTrue(new VerzeDiagnostiky("1.5").jsemAktualni());
		try (TestovaciServer server = new TestovaciServer(uri -> "1.6")) {
			assertFalse(new VerzeDiagnostiky("1.5").jsemAktualni());
		}
	}
}
