/*
 * Passes each Cancel click to the dialog's cancel handler, which sets exit code 3, then hides and
 * disposes the dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTelnetDialog_bCancelNode_actionAdapter implements ActionListener 
{

	JTelnetDialog adaptee;

	JTelnetDialog_bCancelNode_actionAdapter(JTelnetDialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bCancelNode_actionPerformed(e);
	}
}
