import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Phone;
import com.sun.net.httpserver.HttpServer;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Remote on the phone stand-in, against the PC server stand-in on a free port
public class RemoteTest {
	/**
	 * Counts terminate() calls instead of exiting the JVM, as the stub's IApplication.terminate
	 * would.
	 */
	public static class App extends Remote {
		int terminated;

		public void terminate() {
			terminated++;
		}
	}
	/**
	 * All tests share these, so counts are compared with a before value and any added context is
	 * removed.
	 */
	static HttpServer server;
	static App app;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();	// what the server printed
	final PrintStream console = System.out;

	@BeforeClass
	public static void phone() throws Exception {
		server = RemoteServer.start(0, "alice", "secret");
		// Remote.jam with AppClass set to App and port 8080 set to this server's, so the app's
		// URLs reach it.
		File adf = File.createTempFile("Remote", ".jam");
		Files.writeString(adf.toPath(), Files.readString(Path.of("Remote.jam"))
			.replace("AppClass = Remote", "AppClass = RemoteTest$App").replace("8080", "" + server.getAddress().getPort()));
		app = (App) Phone.load(adf.getPath());
	}
	@AfterClass
	public static void stop() {
		server.stop(0);
	}
	@Before
	public void capture() {
		System.setOut(new PrintStream(printed, true));
	}
	@After
	public void release() {
		System.setOut(console);
	}
	/**
	 * A parentless JLabel has no root, which matches Phone.window, null while Phone.main never
	 * runs; Phone.key drops events with any other root.
	 */
	static void key(int id, int code) {
		Phone.key(new KeyEvent(new JLabel(), id, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}
	static void type(AuthPanel panel, String pass) {
		((JTextField) panel.id.swing).setText("alice");
		((JTextField) panel.pass.swing).setText(pass);
	}
	/**
	 * doClick runs the listener on this thread, so the label already holds the outcome.
	 */
	static String pressed(AuthPanel panel) {
		((JButton) panel.button.swing).doClick();
		return ((JLabel) panel.label.swing).getText();
	}

	@Test
	public void theRightAccountSignsIn() {
		AuthPanel panel = new AuthPanel(app);
		type(panel, "secret");
		assertEquals("<<<認証成功：接続開始>>>", pressed(panel));
		assertEquals(1, panel.key);
		assertTrue(printed.toString().contains("POST /act.cgi alice&secret"));
	}
	@Test
	public void aWrongPasswordFailsUntilRetyped() {
		AuthPanel panel = new AuthPanel(app);
		type(panel, "wrong");
		assertEquals("<<<認証失敗>>>", pressed(panel));
		assertEquals(0, panel.key);
		((JTextField) panel.pass.swing).setText("secret");
		assertEquals("<<<再認証>>>", ((JLabel) panel.label.swing).getText());
		assertEquals("<<<認証成功：接続開始>>>", pressed(panel));
		assertEquals("<<<接続中なので動かさないでください>>>", pressed(panel));
	}
	@Test
	public void softKey1EndsTheSignIn() {
		new AuthPanel(app);
		int before = app.terminated;
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_F1);
		assertEquals(before + 1, app.terminated);
	}
	static MainCanvas canvas() {
		MainCanvas canvas = new MainCanvas();
		Display.setCurrent(canvas);
		return canvas;
	}
	/**
	 * Press then release, so the keypad bit is clear again for later keys.
	 */
	static void tap(int code) {
		key(KeyEvent.KEY_PRESSED, code);
		key(KeyEvent.KEY_RELEASED, code);
	}

	@Test
	public void aNewCanvasMovesToTheOriginAndLoadsTheTiles() {
		MainCanvas canvas = canvas();
		assertTrue(printed.toString().contains("POST /MouseCtrl.cgi actions=move&x=0&y=0"));
		Set<Integer> pictures = new HashSet<>();	// twelve different tiles
		// image[1..4][0..2] hold screen_10 to screen_42; the server labels every cell, so twelve
		// distinct hashes mean each tile arrived.
		for (int i = 1; i < 5; i++) {
			for (int j = 0; j < 3; j++) pictures.add(Arrays.hashCode(((BufferedImage) canvas.image[i][j].awt).getRGB(0, 0, 320, 320, null, 0, 320)));
		}
		assertEquals(12, pictures.size());
	}
	@Test
	public void aTileTheServerLacksFailsAndStaysEmpty() {
		// HttpServer takes the longest matching context, so this path gets 404 instead of
		// RemoteServer.
		server.createContext("/screen_42.gif", e -> { e.sendResponseHeaders(404, -1); e.close(); });
		try {
			assertFalse(new HttpAcess().mediaDL("screen_42.gif"));
			MainCanvas canvas = canvas();
			assertNull(canvas.image[4][2]);
			canvas.repaint();	// draws the others
		} finally {
			server.removeContext("/screen_42.gif");
		}
	}
	@Test
	public void clicksDragAndTextAreSentAtThePointer() {
		MainCanvas canvas = canvas();
		// The width starts at 1, so the pointer ends at 1,1.
		tap(KeyEvent.VK_RIGHT);
		tap(KeyEvent.VK_DOWN);
		tap(KeyEvent.VK_1);
		assertEquals(0xFFFF0000, ((BufferedImage) canvas.image[1][0].awt).getRGB(1, 1));	// the fetched screen shows the click
		tap(KeyEvent.VK_3);
		tap(KeyEvent.VK_ENTER);
		// 4 starts a drag at the pointer; 6, one step right, ends it at 2,1.
		tap(KeyEvent.VK_4);
		tap(KeyEvent.VK_RIGHT);
		tap(KeyEvent.VK_6);
		canvas.processIMEEvent(0, "hello");
		tap(KeyEvent.VK_5);
		assertEquals("POST /MouseCtrl.cgi actions=Lclick&x=1&y=1\nPOST /MouseCtrl.cgi actions=Rclick&x=1&y=1\n"
			+ "POST /MouseCtrl.cgi actions=Dclick&x=1&y=1\nPOST /MouseCtrl.cgi actions=drug&x=1&y=1&z=2&w=1\n"
			+ "POST /MouseCtrl.cgi actions=keytype&text=hello\n", printed.toString().replaceAll("(?m)^.*(gif|move).*\n", ""));
	}
	@Test
	public void softKeysStepTheWidthAndEnd() {
		MainCanvas canvas = canvas();
		for (int width : new int[] {5, 10, 15, 20, 1}) {
			tap(KeyEvent.VK_F2);
			assertEquals(width, canvas.interval);
		}
		int before = app.terminated;
		tap(KeyEvent.VK_F1);
		assertEquals(before + 1, app.terminated);
	}
	@Test
	public void heldKeysMoveByTheWidthAndScrollToTheEdges() {
		MainCanvas canvas = canvas();
		canvas.interval = 20;
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT);
		assertEquals(20, canvas.x);
		// RIGHT is still held in the keypad state, so DOWN moves along both axes.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		assertEquals(40, canvas.x);
		assertEquals(20, canvas.y);
		// Each tick steps every held direction by 20: x needs 62 ticks from 40 to 1280, and y
		// needs 37 from 20 to 760.
		for (int t = 0; t < 70; t++) canvas.processEvent(Display.TIMER_EXPIRED_EVENT, 0);
		assertEquals(1280, canvas.x);
		assertEquals(760, canvas.y);	// down stops at the last whole step within 768
		// Scrolled until the desktop's far edges meet the 240-pixel screen's, though the pointer
		// stops at y 760.
		assertEquals(240 - 1280, canvas.xx);
		assertEquals(240 - 768, canvas.yy);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_RIGHT);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		for (int t = 0; t < 70; t++) canvas.processEvent(Display.TIMER_EXPIRED_EVENT, 0);
		assertEquals(0, canvas.x);
		assertEquals(0, canvas.y);
		assertEquals(0, canvas.xx);
		assertEquals(0, canvas.yy);
	}
}
