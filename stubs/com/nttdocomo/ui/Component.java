// DoJa stand-in: com.nttdocomo.ui.Component, a Swing component laid on the phone screen at its preferred size.
package com.nttdocomo.ui;

import javax.swing.JComponent;

public class Component {
	public final JComponent swing;
	Panel panel;

	Component(JComponent swing) {
		this.swing = swing;
		fit();
	}
	void fit() {
		swing.setSize(Math.min(swing.getPreferredSize().width, 240), swing.getPreferredSize().height);
	}
	void action(int type) {
		if (panel != null && panel.components != null) panel.components.componentAction(this, type, 0);
	}
	public void setLocation(int x, int y) {
		swing.setLocation(x, y);
	}
	public int getHeight() {
		return swing.getHeight();
	}
}
