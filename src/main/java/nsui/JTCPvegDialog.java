package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Name-only dialog with no params and no exit value; it does not implement JnsDialog.
 */
public class JTCPvegDialog extends JDialog  
{
	JButton bOkNode = new JButton();
	JButton bCancelNode = new JButton();
	JLabel lNameNode = new JLabel();
	JTextField tNameNode = new JTextField();

	public JTCPvegDialog() 
	{
		try 
		{
			jbInit();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception 
	{
		this.setSize(300, 200);
		bOkNode.setBounds(new Rectangle(78, 112, 73, 26));
		// Under the null layout these size hints are ignored; setBounds gives the button 73 by 26.
		bOkNode.setMaximumSize(new Dimension(75, 25));
		bOkNode.setMinimumSize(new Dimension(75, 25));
		bOkNode.setPreferredSize(new Dimension(75, 25));
		bOkNode.setMnemonic('0');
		bOkNode.setText("Ok");

		bOkNode.addActionListener(new JTCPvegDialog_bOkNode_actionAdapter(this));
		getContentPane().setLayout(null);
		// Modal, so a caller's setVisible(true) blocks until Ok or Cancel hides the dialog.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("Telnet Properties");
		bCancelNode.setBounds(new Rectangle(172, 113, 73, 25));
		bCancelNode.setMaximumSize(new Dimension(75, 25));
		bCancelNode.setMinimumSize(new Dimension(75, 25));
		bCancelNode.setPreferredSize(new Dimension(75, 25));
		bCancelNode.setText("Cancel");
		bCancelNode.addActionListener(new JTCPvegDialog_bCancelNode_actionAdapter(this));
		lNameNode.setText("Name");
		lNameNode.setBounds(new Rectangle(23, 38, 75, 17));
		tNameNode.setBounds(new Rectangle(91, 35, 128, 22));

		getContentPane().add(lNameNode, null);
		getContentPane().add(tNameNode, null);
		getContentPane().add(bCancelNode, null);
		getContentPane().add(bOkNode, null);
	}
	public void loadValues(java.util.Map values ) 
	{
		String nodeName = new String();
		nodeName =(String) values.get("Name");
		tNameNode.setText(nodeName);

	}
	public void unloadValues(java.util.Map values) 
	{
		String nodeName = new String();
		nodeName = tNameNode.getText();
		Editor.debug("unloading "+nodeName);
		// The name is stored exactly as typed, spaces included.
		values.put("Name", nodeName );
	}

	void bOkNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Ok");
		// Ok hides without disposing, so unloadValues can still read the field.
		this.setVisible(false);
	}

	void bCancelNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Cancel");
		this.setVisible(false);
		this.dispose();
	}

	void bScheduleNode_actionPerformed(ActionEvent e) 
	{
		dispose();
	}
}
