package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes Cancel clicks to the dialog's handler, which hides and disposes it.
 */
class JTCPvegDialog_bCancelNode_actionAdapter implements ActionListener 
{

	JTCPvegDialog adaptee;

	JTCPvegDialog_bCancelNode_actionAdapter(JTCPvegDialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bCancelNode_actionPerformed(e);
	}
}
