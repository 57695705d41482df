/*
 * Runs Diagnostika.main while every proxied request is answered with "1.6". The printed text must
 * show the new-version message and must not contain "Jdu testovat".
 */
package classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DiagnostikaTest {

	@Test
	public void novejsiVerzeUkonciDiagnostikuBezTestu() throws Exception {
		ByteArrayOutputStream vystup = new ByteArrayOutputStream();
		PrintStream puvodni = System.out;
		try (TestovaciServer server = new TestovaciServer(uri -> "1.6")) {
			// System.out is swapped inside the try and restored in finally, so a failing main
			// cannot leave later tests writing into the buffer.
			System.setOut(new PrintStream(vystup, true, "UTF-8"));
			Diagnostika.main(new String[0]);
		} finally {
			System.setOut(puvodni);
		}
		String text = vystup.toString("UTF-8");
		assertTrue(text, text.contains("Byla vydána nová verze diagnostiky."));
		assertFalse(text, text.contains("Jdu testovat"));
	}
}
