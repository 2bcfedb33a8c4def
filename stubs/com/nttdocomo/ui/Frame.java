// DoJa stand-in: com.nttdocomo.ui.Frame, one 240x240 screen (a JLabel) with two soft-key labels.
package com.nttdocomo.ui;

import java.awt.Color;
import java.awt.Dimension;
import javax.swing.JLabel;

public class Frame {
	public static final int SOFT_KEY_1 = 0, SOFT_KEY_2 = 1;
	final JLabel view = new JLabel();
	final String[] soft = {"", ""};
	String title = "";

	{
		view.setPreferredSize(new Dimension(240, 240));
		view.setOpaque(true);
	}
	public void setSoftLabel(int key, String label) {
		soft[key] = label;
	}
	public void setBackground(int color) {
		view.setBackground(new Color(color));
	}
	/**
	 * Fixed here; DoJa gives the handset's own screen height.
	 */
	public int getHeight() {
		return 240;
	}
}
