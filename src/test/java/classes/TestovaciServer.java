package classes;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import com.sun.net.httpserver.HttpServer;

// Pro testy: maly proxy server na 127.0.0.1, ktery na kazdou URL odpovi textem od testu (null = 404).
// Nastaveni proxy na nej ukazuje do close, pak zase na zastupce ze stubs/.
class TestovaciServer implements AutoCloseable {

	private final String puvodniPort = System.getProperty("http.proxyPort");
	private final HttpServer server;

	TestovaciServer(Function<URI, String> odpoved) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String text = odpoved.apply(exchange.getRequestURI());
			byte[] data = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(text == null ? 404 : 200, text == null ? -1 : data.length);
			exchange.getResponseBody().write(data);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	public void close() {
		System.setProperty("http.proxyPort", puvodniPort);
		server.stop(0);
	}
}
