// DoJa stand-in: com.nttdocomo.ui.TextBox on a JTextField; an edit is TEXT_CHANGED.
package com.nttdocomo.ui;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TextBox extends Component {
	public static final int DISPLAY_ANY = 0;

	/**
	 * rows and mode are ignored here, unlike DoJa's TextBox.
	 */
	public TextBox(String text, int columns, int rows, int mode) {
		super(new JTextField(text, columns));
		((JTextField) swing).getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				action(ComponentListener.TEXT_CHANGED);
			}
			public void removeUpdate(DocumentEvent e) {
				action(ComponentListener.TEXT_CHANGED);
			}
			public void changedUpdate(DocumentEvent e) {
			}
		});
	}
	public String getText() {
		return ((JTextField) swing).getText();
	}
}
