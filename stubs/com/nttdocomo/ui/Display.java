// DoJa stand-in: com.nttdocomo.ui.Display, the phone's current Frame and its event and key codes.
package com.nttdocomo.ui;

public class Display {
	public static final int KEY_PRESSED_EVENT = 0, KEY_RELEASED_EVENT = 1, TIMER_EXPIRED_EVENT = 7;
	public static final int KEY_0 = 0, KEY_1 = 1, KEY_3 = 3, KEY_4 = 4, KEY_5 = 5, KEY_6 = 6;
	public static final int KEY_LEFT = 16, KEY_UP = 17, KEY_RIGHT = 18, KEY_DOWN = 19, KEY_SELECT = 20, KEY_SOFT1 = 21, KEY_SOFT2 = 22;
	static Frame current;

	public static void setCurrent(Frame frame) {
		current = frame;
		Phone.show(frame);
	}
}
