package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes Ok button clicks to the adaptee's package-private ok handler, which only hides it.
 */
class JTCPVegasDialog_bOkNode_actionAdapter implements ActionListener 
{

	JTCPVegasDialog adaptee;

	JTCPVegasDialog_bOkNode_actionAdapter(JTCPVegasDialog adaptee) 
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) 
	{
		adaptee.bOkNode_actionPerformed(e);
	}
}
