// DoJa stand-in: com.nttdocomo.ui.Label on a JLabel.
package com.nttdocomo.ui;

import javax.swing.JLabel;

public class Label extends Component {
	public Label(String text) {
		super(new JLabel(text));
	}
	public void setText(String text) {
		((JLabel) swing).setText(text);
		fit();
	}
}
