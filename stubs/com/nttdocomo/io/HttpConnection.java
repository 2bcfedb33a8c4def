// DoJa stand-in: com.nttdocomo.io.HttpConnection on java.net.HttpURLConnection; connect() sends what was written.
package com.nttdocomo.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnection {
	public static final String GET = "GET", POST = "POST";
	final HttpURLConnection http;
	final ByteArrayOutputStream body = new ByteArrayOutputStream();

	public HttpConnection(String url) throws IOException {
		http = (HttpURLConnection) new URL(url).openConnection();
	}
	public void setRequestMethod(String method) throws IOException {
		http.setRequestMethod(method);
	}
	public void setRequestProperty(String key, String value) {
		http.setRequestProperty(key, value);
	}
	public OutputStream openOutputStream() {
		return body;
	}
	public void connect() throws IOException {
		if (body.size() > 0) {
			http.setDoOutput(true);
			http.getOutputStream().write(body.toByteArray());
		}
		http.getResponseCode();
	}
	public long getLength() {
		return http.getContentLengthLong();
	}
	public InputStream openInputStream() throws IOException {
		return http.getInputStream();
	}
	public void close() {
		http.disconnect();
	}
}
