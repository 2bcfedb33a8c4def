// DoJa stand-in: javax.microedition.io.Connector for http: URLs and the phone's scratchpad, kept in a file of the temp folder.
package javax.microedition.io;

import com.nttdocomo.io.HttpConnection;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;

public class Connector {
	public static final int READ = 1, WRITE = 2;

	/**
	 * mode and timeouts are ignored here; the CLDC Connector honours both.
	 */
	public static HttpConnection open(String url, int mode, boolean timeouts) throws IOException {
		return new HttpConnection(url);
	}
	// "scratchpad:///N;pos=P": スクラッチパッドNの位置P
	static RandomAccessFile scratchpad(String name) throws IOException {
		String[] at = (name.substring("scratchpad:///".length()) + ";pos=0").split(";pos=");
		RandomAccessFile file = new RandomAccessFile(new File(System.getProperty("java.io.tmpdir"), "scratchpad" + at[0]), "rw");
		file.seek(Long.parseLong(at[1]));
		return file;
	}
	public static OutputStream openOutputStream(String name) throws IOException {
		return Channels.newOutputStream(scratchpad(name).getChannel());
	}
	public static InputStream openInputStream(String name) throws IOException {
		return Channels.newInputStream(scratchpad(name).getChannel());
	}
}
