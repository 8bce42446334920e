/*
 * A modal dialog that edits a node's name. loadValues puts the Name into the field, and showing
 * the dialog blocks the caller until Ok hides it or Cancel sets exit code 3 and disposes it. The
 * caller then checks exitValue and calls unloadValues to write back the name with spaces turned
 * into underscores. The exit code is static and shared by all instances.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Name-only dialog of a TCP Vegas agent: it has no params.
 */
public class JTCPVegasDialog extends JDialog implements JnsDialog
{
	/**
	 * Static, so a cancel on one instance is seen by all of them until setValue resets it.
	 */
	static int exitCode = 5; // exit value, 3 means cancelled

	JButton bOkNode = new JButton();
	JButton bCancelNode = new JButton();
	JLabel lNameNode = new JLabel();
	JTextField tNameNode = new JTextField();

	public JTCPVegasDialog(String value) 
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
		bOkNode.setMaximumSize(new Dimension(75, 25));
		bOkNode.setMinimumSize(new Dimension(75, 25));
		bOkNode.setPreferredSize(new Dimension(75, 25));
		bOkNode.setMnemonic('O');
		bOkNode.setText("Ok");

		bOkNode.addActionListener(new JTCPVegasDialog_bOkNode_actionAdapter(this));
		// With a null layout, the setBounds rectangles decide placement, and the min, max and
		// preferred sizes set above do not move anything.
		getContentPane().setLayout(null);
		// Being modal, setVisible(true) blocks the caller until a button hides the dialog, so the
		// fields can be read right afterwards; the fixed size keeps the absolute bounds valid.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("TCP Vegas Properties");
		bCancelNode.setBounds(new Rectangle(172, 113, 73, 25));
		bCancelNode.setMaximumSize(new Dimension(75, 25));
		bCancelNode.setMinimumSize(new Dimension(75, 25));
		bCancelNode.setPreferredSize(new Dimension(75, 25));
		bCancelNode.setText("Cancel");
		bCancelNode.addActionListener(new JTCPVegasDialog_bCancelNode_actionAdapter(this));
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
		// A missing Name gives null, which the field shows as empty.
		String nodeName = (String)values.get("Name");
		tNameNode.setText(nodeName);

	}
	public void unloadValues(java.util.Map values) 
	{
		String nodeName = tNameNode.getText();
		// Logs the name as typed, before the underscores replace spaces.
		Editor.debug("unloading "+nodeName);
		// Spaces become underscores, e.g. "tcp 1" gives "tcp_1".
		nodeName = nodeName.replace(' ','_');
		values.put("Name", nodeName );
	}

	void bOkNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Ok");
		this.setVisible(false);
	}

	void bCancelNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Cancel");
		// 3 is what exitValue reports after a cancel.
		exitCode = 3;
		this.setVisible(false);
		this.dispose();
	}

	public void setValue(int v) 
	{
		// Sets the shared code, the only way back from 3 after a cancel.
		exitCode=v;
	}

	public int exitValue() 
	{
		return exitCode;
	}

	void bScheduleNode_actionPerformed(ActionEvent e) 
	{
		dispose();
	}
}
