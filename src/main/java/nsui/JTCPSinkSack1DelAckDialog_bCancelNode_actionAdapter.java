/*
 * Forwards each Cancel click to the dialog's cancel handler, which sets exit code 3, hides the
 * dialog and disposes it.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSinkSack1DelAckDialog_bCancelNode_actionAdapter implements ActionListener 
{

	JTCPSinkSack1DelAckDialog adaptee;

	JTCPSinkSack1DelAckDialog_bCancelNode_actionAdapter(JTCPSinkSack1DelAckDialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bCancelNode_actionPerformed(e);
	}
}
