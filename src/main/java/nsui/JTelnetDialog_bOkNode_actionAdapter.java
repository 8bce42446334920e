/*
 * Passes each Ok click to the dialog's Ok handler, which only hides the dialog and keeps the name
 * field readable.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTelnetDialog_bOkNode_actionAdapter implements ActionListener 
{
	JTelnetDialog adaptee;

	JTelnetDialog_bOkNode_actionAdapter(JTelnetDialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bOkNode_actionPerformed(e);
	}
}
