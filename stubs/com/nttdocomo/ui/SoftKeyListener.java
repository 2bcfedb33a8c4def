// DoJa stand-in: com.nttdocomo.ui.SoftKeyListener, told of the soft keys on a Panel.
package com.nttdocomo.ui;

public interface SoftKeyListener {
	void softKeyPressed(int softKey);
	void softKeyReleased(int softKey);
}
