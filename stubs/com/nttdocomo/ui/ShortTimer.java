// DoJa stand-in: com.nttdocomo.ui.ShortTimer on a Swing timer: each expiry is a TIMER_EXPIRED_EVENT on the UI thread.
package com.nttdocomo.ui;

import javax.swing.Timer;

public class ShortTimer {
	final Timer timer;

	ShortTimer(Canvas canvas, int id, int time, boolean repeat) {
		timer = new Timer(time, e -> canvas.processEvent(Display.TIMER_EXPIRED_EVENT, id));
		timer.setRepeats(repeat);
	}
	public static ShortTimer getShortTimer(Canvas canvas, int id, int time, boolean repeat) {
		return new ShortTimer(canvas, id, time, repeat);
	}
	public void start() {
		timer.start();
	}
}
