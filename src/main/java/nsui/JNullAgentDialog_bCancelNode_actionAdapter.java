/*
 * Forwards Cancel button clicks to JNullAgentDialog.bCancelNode_actionPerformed, which sets exit
 * code 3, hides and disposes the dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JNullAgentDialog_bCancelNode_actionAdapter implements ActionListener{
	JNullAgentDialog adaptee;

	JNullAgentDialog_bCancelNode_actionAdapter(JNullAgentDialog adaptee) {
	this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
	adaptee.bCancelNode_actionPerformed(e);
	}
}
