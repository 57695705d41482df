package classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GateWayTest {

	@Test
	public void branaVychoziCesty() throws Exception {
		// "default via BRANA dev ..." nebo nic, kdyz vychozi cesta neni
		Process ip = new ProcessBuilder("ip", "-4", "route", "show", "default").start();
		String radek = new String(ip.getInputStream().readAllBytes()).trim();
		assertEquals(radek.isEmpty() ? null : radek.split("\\s+")[2], new GateWay().getGateway());
	}
}
