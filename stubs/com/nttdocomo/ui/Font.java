// DoJa stand-in: com.nttdocomo.ui.Font; the stand-in phone has one font, AWT's Dialog 12, for every type.
package com.nttdocomo.ui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
	public static final int TYPE_DEFAULT = 0;
	final java.awt.Font awt = new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12);
	final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(awt);

	public static Font getFont(int type) {
		return new Font();
	}
	public int getAscent() {
		return metrics.getAscent();
	}
	public int getDescent() {
		return metrics.getDescent();
	}
	public int stringWidth(String s) {
		return metrics.stringWidth(s);
	}
}
