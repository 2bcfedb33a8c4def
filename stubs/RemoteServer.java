// Stand-in for the PC-side server of Remote, which would command the PC: it answers act.cgi, dataW.dat,
// MouseCtrl.cgi and screen_IJ.gif from a 1280x768 desktop picture of its own and draws each action on it.
// java -cp target/classes RemoteServer PORT ID PASS
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class RemoteServer implements HttpHandler {
	final String account;
	final BufferedImage desktop = new BufferedImage(1280, 768, BufferedImage.TYPE_INT_RGB);
	final Graphics2D g = desktop.createGraphics();
	String code = "";	// dataW.dat
	int x, y;	// the last point

	RemoteServer(String account) {
		this.account = account;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 1280, 768);
		g.setColor(Color.GRAY);
		for (int gx = 0; gx < 1280; gx += 80) {
			for (int gy = 0; gy < 768; gy += 80) {
				g.drawRect(gx, gy, 80, 80);
				g.drawString(gx + "," + gy, gx + 3, gy + 14);
			}
		}
	}
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], args[2]);
	}
	public static HttpServer start(int port, String id, String pass) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new RemoteServer(id + "&" + pass));
		server.start();
		return server;
	}
	public void handle(HttpExchange e) throws IOException {
		String path = e.getRequestURI().getPath(), body = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		System.out.println(e.getRequestMethod() + " " + path + " " + body);
		byte[] answer = {};
		int status = 200;
		if (path.equals("/act.cgi")) code = body.equals(account) ? "0000" : "0001";
		else if (path.equals("/dataW.dat")) answer = code.getBytes(StandardCharsets.UTF_8);
		else if (path.equals("/MouseCtrl.cgi")) act(body);
		else if (path.matches("/screen_[1-4][0-2]\\.gif")) answer = tile(path.charAt(8) - '1', path.charAt(9) - '0');
		else status = 404;
		e.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		e.getResponseBody().write(answer);
		e.close();
	}
	// actions=move|Lclick|Rclick|Dclick&x=..&y=.., actions=drug&x=..&y=..&z=..&w=.., actions=keytype&text=..
	void act(String body) {
		if (body.startsWith("actions=keytype&text=")) {
			g.setColor(Color.BLACK);
			g.drawString(body.substring("actions=keytype&text=".length()), x, y);
			return;
		}
		Map<String, String> v = new HashMap<>();
		for (String pair : body.split("&")) v.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
		x = Integer.parseInt(v.get("x"));
		y = Integer.parseInt(v.get("y"));
		if (v.get("actions").equals("drug")) {
			g.setColor(Color.BLUE);
			g.drawLine(x, y, x = Integer.parseInt(v.get("z")), y = Integer.parseInt(v.get("w")));
		} else if (!v.get("actions").equals("move")) {
			g.setColor(Color.RED);
			g.fillOval(x - 4, y - 4, 8, 8);
			g.drawString(v.get("actions"), x + 6, y + 4);
		}
	}
	// the bottom row of tiles goes past the picture's 768 lines: that part stays black
	byte[] tile(int i, int j) throws IOException {
		BufferedImage tile = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
		tile.createGraphics().drawImage(desktop, -320 * i, -320 * j, null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(tile, "gif", out);
		return out.toByteArray();
	}
}
