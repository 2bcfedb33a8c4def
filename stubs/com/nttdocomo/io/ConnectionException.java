// DoJa stand-in: com.nttdocomo.io.ConnectionException, a failed connection or unusable media.
package com.nttdocomo.io;

import java.io.IOException;

public class ConnectionException extends IOException {
	public ConnectionException(String message) {
		super(message);
	}
}
