package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes Cancel button clicks to the adaptee's package-private cancel handler, which hides and
 * disposes it.
 */
class JTCPVegasDialog_bCancelNode_actionAdapter implements ActionListener 
{

	JTCPVegasDialog adaptee;

	JTCPVegasDialog_bCancelNode_actionAdapter(JTCPVegasDialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bCancelNode_actionPerformed(e);
	}
}
