// DoJa stand-in: com.nttdocomo.ui.Button on a JButton; a press is BUTTON_PRESSED.
package com.nttdocomo.ui;

import javax.swing.JButton;

public class Button extends Component {
	public Button(String label) {
		super(new JButton(label));
		((JButton) swing).addActionListener(e -> action(ComponentListener.BUTTON_PRESSED));
	}
}
