// DoJa stand-in: com.nttdocomo.ui.Canvas, a Frame drawn by paint() into its 240x240 image; keys come from Phone.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public abstract class Canvas extends Frame {
	final Graphics graphics;
	int keypad;

	{
		BufferedImage screen = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		view.setIcon(new ImageIcon(screen));
		graphics = new Graphics(screen.createGraphics(), view);
	}
	public abstract void paint(Graphics g);
	public void processEvent(int type, int param) {
	}
	public int getKeypadState() {
		return keypad;
	}
	public void imeOn(String text, int displayMode, int inputMode) {
		String typed = JOptionPane.showInputDialog(Phone.window, "", text);
		if (typed != null) processIMEEvent(0, typed);
	}
	public void processIMEEvent(int type, String text) {
	}
	public void repaint() {
		paint(graphics);
	}
}
