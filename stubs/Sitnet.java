// Stand-in for the provider's web servers (172.19.2.240, 172.20.12.240, system.sitnet.example,
// gateway.provider.example, reports.provider.example) and for ipecho.net: one HTTP proxy on
// 127.0.0.1:8080, which the program reaches with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080.
// Hosts that stubs/hosts (or the file that STUBS_HOSTS names) does not list get an error status.
// Run: java stubs/Sitnet.java STUBS_DIR (stubs/run does).
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;

public class Sitnet {

	public static void main(String[] args) throws IOException {
		Path dir = Path.of(args.length > 0 ? args[0] : "stubs");
		String hostsFile = System.getenv("STUBS_HOSTS");
		Path hosts = hostsFile != null ? Path.of(hostsFile) : dir.resolve("hosts");

		// JPEGs of random pixels, the sizes that SpeedTest and TestOdezvyVZatezi download
		Map<String, byte[]> images = new HashMap<>();
		Random random = new Random();
		// at the best quality, random pixels take the sizes that SpeedTest counts with
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();
		ImageWriteParam quality = writer.getDefaultWriteParam();
		quality.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		quality.setCompressionQuality(1f);
		for (int n : new int[] { 350, 500, 750, 1000, 1500, 2000, 2500, 3000, 3500, 4000 }) {
			BufferedImage image = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
			int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = random.nextInt();
			}
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			writer.setOutput(ImageIO.createImageOutputStream(jpeg));
			writer.write(null, new IIOImage(image, null, null), quality);
			images.put("/diagnostika/random" + n + "x" + n + ".jpg", jpeg.toByteArray());
		}

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 50);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			String client = exchange.getRemoteAddress().getAddress().getHostAddress();
			int status = 200;
			byte[] body = null;
			if (!listed(hosts, uri.getHost())) {
				status = 502;
			} else if (path.equals("/diagnostika/verzeDiagnostiky.txt")) {
				body = Files.readAllBytes(dir.resolve("verzeDiagnostiky.txt"));
			} else if (path.equals("/diagnostika/informace.php")) {
				// a line a client: the address, then the fields of the contract, joined by ?*?*?
				for (String line : Files.readAllLines(dir.resolve("klienti.txt"))) {
					String[] parts = line.split("\\?\\*\\?\\*\\?", 2);
					if (parts.length == 2 && parts[0].equals(client)) {
						body = Base64.getEncoder().encode(parts[1].getBytes(StandardCharsets.UTF_8));
					}
				}
			} else if (images.containsKey(path)) {
				body = images.get(path);
			} else if (path.equals("/diagnostika/report.php")) {
				System.out.println("report: " + uri.getRawQuery());
				Files.writeString(dir.resolve("reports.log"), uri.getRawQuery() + "\n",
						StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				body = "OK".getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/plain")) {
				body = client.getBytes(StandardCharsets.UTF_8);
			}
			if (status == 200 && body == null) {
				status = 404;
			}
			exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				} catch (IOException e) {
					// the client closed the connection before the end
				}
			}
			exchange.close();
		});
		server.start();
		System.out.println("Sitnet stand-in listens on 127.0.0.1:8080");
	}

	private static boolean listed(Path hosts, String host) throws IOException {
		for (String line : Files.readAllLines(hosts)) {
			String[] fields = line.trim().split("\\s+");
			if (!fields[0].startsWith("#") && Arrays.asList(fields).subList(1, fields.length).contains(host)) {
				return true;
			}
		}
		return false;
	}
}
