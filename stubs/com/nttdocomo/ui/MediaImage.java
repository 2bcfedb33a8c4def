// DoJa stand-in: com.nttdocomo.ui.MediaImage, image bytes that use() decodes through ImageIO.
package com.nttdocomo.ui;

import com.nttdocomo.io.ConnectionException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

public class MediaImage {
	final byte[] data;
	Image image;

	MediaImage(byte[] data) {
		this.data = data;
	}
	public void use() throws ConnectionException {
		try {
			BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(data));
			if (decoded == null) throw new IOException("no image");
			image = new Image(decoded);
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}
	public Image getImage() {
		return image;
	}
}
