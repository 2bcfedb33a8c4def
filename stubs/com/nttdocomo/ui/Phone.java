// Stand-in for the DoJa phone: reads the ADF (.jam), opens the 240x240 screen with its soft-key labels,
// creates the AppClass and starts it; the keyboard is the keypad (0-9, arrows, Enter = select, F1/F2 = soft keys).
package com.nttdocomo.ui;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Phone {
	static JFrame window;
	static final JPanel screen = new JPanel(new BorderLayout()), keys = new JPanel(new BorderLayout());
	static final JLabel soft1 = new JLabel(), soft2 = new JLabel();

	public static void main(String[] args) throws Exception {
		IApplication app = load(args[0]);
		window = new JFrame();
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.add(screen);
		window.add(keys, BorderLayout.SOUTH);
		keys.add(soft1, BorderLayout.WEST);
		keys.add(soft2, BorderLayout.EAST);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(Phone::key);
		window.setVisible(true);
		app.start();
	}
	// ADFを読み、AppClassを作ってカレントにする
	public static IApplication load(String adf) throws Exception {
		Properties p = new Properties();
		try (Reader r = new FileReader(adf, StandardCharsets.UTF_8)) {
			p.load(r);
		}
		IApplication app = (IApplication) Class.forName(p.getProperty("AppClass")).getDeclaredConstructor().newInstance();
		String url = p.getProperty("PackageURL");
		app.sourceURL = url.substring(0, url.lastIndexOf('/') + 1);
		return IApplication.current = app;
	}
	static void show(Frame frame) {
		if (window != null) SwingUtilities.invokeLater(() -> {
			screen.removeAll();
			screen.add(frame.view);
			soft1.setText(frame.soft[Frame.SOFT_KEY_1] + " ");
			soft2.setText(frame.soft[Frame.SOFT_KEY_2] + " ");
			window.setTitle(frame.title);
			window.pack();
			window.repaint();
		});
	}
	// キーボードを携帯のキーとして現在のFrameに渡す
	public static boolean key(KeyEvent e) {
		int c = e.getKeyCode(), key = c >= KeyEvent.VK_0 && c <= KeyEvent.VK_9 ? c - KeyEvent.VK_0
			: c >= KeyEvent.VK_LEFT && c <= KeyEvent.VK_DOWN ? Display.KEY_LEFT + c - KeyEvent.VK_LEFT
			: c == KeyEvent.VK_ENTER ? Display.KEY_SELECT : c == KeyEvent.VK_F1 ? Display.KEY_SOFT1
			: c == KeyEvent.VK_F2 ? Display.KEY_SOFT2 : -1;
		boolean pressed = e.getID() == KeyEvent.KEY_PRESSED;
		if (key < 0 || !pressed && e.getID() != KeyEvent.KEY_RELEASED || SwingUtilities.getRoot(e.getComponent()) != window) return false;
		if (Display.current instanceof Canvas) {
			Canvas canvas = (Canvas) Display.current;
			canvas.keypad = pressed ? canvas.keypad | 1 << key : canvas.keypad & ~(1 << key);
			canvas.processEvent(pressed ? Display.KEY_PRESSED_EVENT : Display.KEY_RELEASED_EVENT, key);
			return true;
		}
		SoftKeyListener l = Display.current instanceof Panel ? ((Panel) Display.current).softKeys : null;
		if (l == null || key < Display.KEY_SOFT1) return false;
		if (pressed) l.softKeyPressed(key - Display.KEY_SOFT1);
		else l.softKeyReleased(key - Display.KEY_SOFT1);
		return true;
	}
}
