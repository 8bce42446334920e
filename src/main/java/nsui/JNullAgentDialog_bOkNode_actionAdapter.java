/*
 * Forwards OK button clicks to JNullAgentDialog.bOkNode_actionPerformed, which hides the modal
 * dialog and returns control to its caller.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JNullAgentDialog_bOkNode_actionAdapter implements ActionListener{
	JNullAgentDialog adaptee;

	JNullAgentDialog_bOkNode_actionAdapter(JNullAgentDialog adaptee) {
	this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
	adaptee.bOkNode_actionPerformed(e);
	}
}
