package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes Ok clicks to the dialog's handler, which only hides it.
 */
class JTCPvegDialog_bOkNode_actionAdapter implements ActionListener 
{

	JTCPvegDialog adaptee;

	JTCPvegDialog_bOkNode_actionAdapter(JTCPvegDialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bOkNode_actionPerformed(e);
	}
}
