import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Phone;
import com.sun.net.httpserver.HttpServer;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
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
	public static class App extends Remote {
		int terminated;

		public void terminate() {
			terminated++;
		}
	}
	static HttpServer server;
	static App app;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();	// what the server printed
	final PrintStream console = System.out;

	@BeforeClass
	public static void phone() throws Exception {
		server = RemoteServer.start(0, "alice", "secret");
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
	static void key(int id, int code) {
		Phone.key(new KeyEvent(new JLabel(), id, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}
	static void type(AuthPanel panel, String pass) {
		((JTextField) panel.id.swing).setText("alice");
		((JTextField) panel.pass.swing).setText(pass);
	}
	static String shown(AuthPanel panel) {
		((JButton) panel.button.swing).doClick();
		return ((JLabel) panel.label.swing).getText();
	}

	@Test
	public void theRightAccountSignsIn() {
		AuthPanel panel = new AuthPanel(app);
		type(panel, "secret");
		assertEquals("<<<認証成功：接続開始>>>", shown(panel));
		assertEquals(1, panel.key);
		assertTrue(printed.toString().contains("POST /act.cgi alice&secret"));
	}
	@Test
	public void aWrongPasswordFailsUntilRetyped() {
		AuthPanel panel = new AuthPanel(app);
		type(panel, "wrong");
		assertEquals("<<<認証失敗>>>", shown(panel));
		assertEquals(0, panel.key);
		((JTextField) panel.pass.swing).setText("secret");
		assertEquals("<<<再認証>>>", ((JLabel) panel.label.swing).getText());
		assertEquals("<<<認証成功：接続開始>>>", shown(panel));
		assertEquals("<<<接続中なので動かさないでください>>>", shown(panel));
	}
	@Test
	public void softKey1EndsTheSignIn() {
		new AuthPanel(app);
		int before = app.terminated;
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_F1);
		assertEquals(before + 1, app.terminated);
	}
}
