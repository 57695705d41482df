package classes;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpeedTestTest {

	@Test
	public void kladnaRychlostVKbs() {
		assertTrue(new SpeedTest().zmer("172.19.2.240") > 0);
	}
}
