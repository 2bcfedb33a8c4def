// DoJa stand-in: com.nttdocomo.ui.Image, a decoded AWT image.
package com.nttdocomo.ui;

public class Image {
	public final java.awt.Image awt;

	Image(java.awt.Image awt) {
		this.awt = awt;
	}
}
