// DoJa stand-in: com.nttdocomo.ui.Graphics, drawing on a Canvas's image through Graphics2D.
package com.nttdocomo.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import javax.swing.JComponent;

public class Graphics {
	static final int[] NAMES = {0x000000, 0x0000FF, 0x00FF00, 0x00FFFF, 0xFF0000, 0xFF00FF, 0xFFFF00, 0xFFFFFF,
		0x808080, 0x000080, 0x008000, 0x008080, 0x800000, 0x800080, 0x808000, 0xC0C0C0};
	final Graphics2D g;
	final JComponent view;

	Graphics(Graphics2D g, JComponent view) {
		this.g = g;
		this.view = view;
		g.setColor(Color.BLACK);
	}
	public void lock() {
	}
	public void unlock(boolean forced) {
		view.repaint();
	}
	public void drawImage(Image image, int x, int y) {
		g.drawImage(image.awt, x, y, null);
	}
	public void fillArc(int x, int y, int width, int height, int start, int arc) {
		g.fillArc(x, y, width, height, start, arc);
	}
	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}
	public void setColor(int color) {
		g.setColor(new Color(color));
	}
	public void setFont(Font font) {
		g.setFont(font.awt);
	}
	public void drawString(String s, int x, int y) {
		g.drawString(s, x, y);
	}
	public static int getColorOfRGB(int r, int g, int b) {
		return r << 16 | g << 8 | b;
	}
	public static int getColorOfName(int name) {
		return NAMES[name];
	}
}
