// DoJa stand-in: com.nttdocomo.ui.ComponentListener, told of the events of a Panel's components.
package com.nttdocomo.ui;

public interface ComponentListener {
	int BUTTON_PRESSED = 1;
	int TEXT_CHANGED = 3;

	void componentAction(Component source, int type, int param);
}
