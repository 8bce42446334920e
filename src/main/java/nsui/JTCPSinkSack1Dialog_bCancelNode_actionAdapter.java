/*
 * Sends each Cancel click to the dialog's cancel handler, which sets exit code 3, hides the dialog
 * and disposes it.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSinkSack1Dialog_bCancelNode_actionAdapter implements ActionListener 
{

	JTCPSinkSack1Dialog adaptee;

	JTCPSinkSack1Dialog_bCancelNode_actionAdapter(JTCPSinkSack1Dialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bCancelNode_actionPerformed(e);
	}
}
