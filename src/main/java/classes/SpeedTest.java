/*
 * Estimates download speed in kb/s by reading test JPEG images of growing size from the given
 * server, stopping after the first attempt that takes over three seconds. Each image's size is
 * looked up at the same index in the size list, and the speed comes from the last image that
 * decoded. It returns -1 if none decoded.
 */
package classes;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.imageio.ImageIO;

public class SpeedTest {

	public long zmer(String adresaServeru) {
		Vector<Long> size = new Vector<Long>();
		// Sizes by position match the URLs below; they are taken as kilobytes, since multiplying
		// by 8 and 1000 and dividing by milliseconds gives kb/s.
		size.add(245L);
		size.add(505L);
		size.add(1118L);
		size.add(1986L);
		size.add(4468L);
		size.add(7907L);
		size.add(12407L);
		size.add(17816L);
		size.add(24262L);
		size.add(31625L);
		Vector<URL> url = new Vector<URL>();
		try {
			String prefix = "http://" + adresaServeru +"/diagnostika/";
			// The tm parameter, in seconds, changes between runs, so the URLs differ and a cached
			// copy is less likely to be served.
			long time = (System.currentTimeMillis() / 1000);
			url.add(new URL(prefix + "random350x350.jpg?tm=" + time));
			url.add(new URL(prefix + "random500x500.jpg?tm=" + time));
			url.add(new URL(prefix + "random750x750.jpg?tm=" + time));
			url.add(new URL(prefix + "random1000x1000.jpg?tm=" + time));
			url.add(new URL(prefix + "random1500x1500.jpg?tm=" + time));
			url.add(new URL(prefix + "random2000x2000.jpg?tm=" + time));
			url.add(new URL(prefix + "random2500x2500.jpg?tm=" + time));
			url.add(new URL(prefix + "random3000x3000.jpg?tm=" + time));
			url.add(new URL(prefix + "random3500x3500.jpg?tm=" + time));
			url.add(new URL(prefix + "random4000x4000.jpg?tm=" + time));
		} catch (MalformedURLException e) {
			// If a URL is malformed, only the URLs built before it are tried.
			e.printStackTrace();
		}
		long doba = 0;
		BufferedImage image = null;
		int index = 0;
		for (int i = 0; i < url.size(); i++) {
			long zacatek = System.currentTimeMillis();
			try {
				BufferedImage obrazek = ImageIO.read(url.get(i));
				if (obrazek != null) {
					image = obrazek;
					index = i;
					// The time is kept only for images that decoded, so size and time always
					// belong to the same image.
					doba = System.currentTimeMillis() - zacatek;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// This check also runs after a failed read, so a slow failure ends the loop too; an
			// image that decoded in over three seconds still becomes the result.
			if (System.currentTimeMillis() - zacatek > 3000) {
				break;
			}

		}
		// No image was read: the speed cannot be measured.
		if (image == null) {
			return -1;
		}
		image.flush();
		// The size and the time come from the last image read whole. For 1986 and 2000 ms,
		// 1986*8*1000/2000 gives 7944 kb/s.
		long rychlost = ((size.get(index) * 8 * 1000) / doba);

		System.out.println("rychlost: " + rychlost + " kb/s!");

		return rychlost;

	}
}
