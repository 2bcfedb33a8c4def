// DoJa stand-in: com.nttdocomo.ui.MediaManager, making media from bytes.
package com.nttdocomo.ui;

public class MediaManager {
	public static MediaImage getImage(byte[] data) {
		return new MediaImage(data);
	}
}
