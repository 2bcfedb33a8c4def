// DoJa stand-in: com.nttdocomo.ui.Panel, a Frame holding components.
package com.nttdocomo.ui;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

public class Panel extends Frame {
	ComponentListener components;
	SoftKeyListener softKeys;

	{
		view.setLayout(new FlowLayout());
	}
	public void setLayoutManager(LayoutManager manager) {
		view.setLayout(manager);
	}
	public void setComponentListener(ComponentListener listener) {
		components = listener;
	}
	public void setSoftKeyListener(SoftKeyListener listener) {
		softKeys = listener;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void add(Component c) {
		c.panel = this;
		view.add(c.swing);
	}
}
