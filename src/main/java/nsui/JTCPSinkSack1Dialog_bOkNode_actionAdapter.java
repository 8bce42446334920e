/*
 * Sends each Ok click to the dialog's Ok handler, which hides the dialog and leaves the exit code
 * and name field untouched.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSinkSack1Dialog_bOkNode_actionAdapter implements ActionListener 
{

	JTCPSinkSack1Dialog adaptee;

	JTCPSinkSack1Dialog_bOkNode_actionAdapter(JTCPSinkSack1Dialog adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bOkNode_actionPerformed(e);
	}
}
