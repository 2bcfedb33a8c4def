// DoJa stand-in: com.nttdocomo.ui.IApplication, the i-appli that Phone creates from the ADF and starts.
package com.nttdocomo.ui;

public abstract class IApplication {
	static IApplication current;
	String sourceURL;

	public abstract void start();
	public void terminate() {
		System.exit(0);
	}
	public static IApplication getCurrentApp() {
		return current;
	}
	public String getSourceURL() {
		return sourceURL;
	}
}
