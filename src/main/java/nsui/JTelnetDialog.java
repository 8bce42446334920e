/*
 * A modal dialog that edits only a node's name. loadValues stores the node's "params" map and
 * shows the Name, and unloadValues writes back just the name, with spaces replaced by underscores.
 * Showing the dialog blocks until Ok hides it with the exit code unchanged, or Cancel sets the
 * code to 3 and disposes the dialog. The exit code is static, so every instance shares it until
 * setValue changes it.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JTelnetDialog extends JDialog implements JnsDialog  
{
	/**
	 * Set from the "params" entry by loadValues, but never edited or written back here.
	 */
	nsParameters params = new nsParameters();  
	/**
	 * Static and shared: it starts at 5, Cancel sets 3, and only setValue changes it otherwise.
	 */
	static int exitCode = 5; // exit value, 3 means cancelled

	JButton bOkNode = new JButton();
	JButton bCancelNode = new JButton();
	JLabel lNameNode = new JLabel();
	JTextField tNameNode = new JTextField();
	JPanel jPanel1 = new JPanel();

	public JTelnetDialog(String value) 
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
		this.setSize(new Dimension(300, 176));
		bOkNode.setBounds(new Rectangle(76, 112, 73, 26));
		bOkNode.setMaximumSize(new Dimension(75, 25));
		bOkNode.setMinimumSize(new Dimension(75, 25));
		bOkNode.setPreferredSize(new Dimension(75, 25));
		bOkNode.setMnemonic('O');
		bOkNode.setText("Ok");

		bOkNode.addActionListener(new JTelnetDialog_bOkNode_actionAdapter(this));
		// A null layout means only setBounds places components; the min, max and preferred sizes
		// do not.
		getContentPane().setLayout(null);
		// Modal, so setVisible(true) holds the caller until Ok or Cancel hides the dialog.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("Telnet Properties");
		bCancelNode.setBounds(new Rectangle(151, 112, 73, 26));
		bCancelNode.setMaximumSize(new Dimension(75, 25));
		bCancelNode.setMinimumSize(new Dimension(75, 25));
		bCancelNode.setPreferredSize(new Dimension(75, 25));
		bCancelNode.setText("Cancel");
		bCancelNode.addActionListener(new JTelnetDialog_bCancelNode_actionAdapter(this));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		// The name field and label are added to this panel, so their bounds are panel-relative;
		// the field at (113, 29) shows at (114, 36) in the content pane.
		jPanel1.setBounds(new Rectangle(1, 7, 294, 95));
		jPanel1.setLayout(null);
		tNameNode.setBounds(new Rectangle(113, 29, 119, 21));
		lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
		lNameNode.setText("Name");
		lNameNode.setBounds(new Rectangle(33, 32, 75, 17));
		getContentPane().add(jPanel1, null);
		jPanel1.add(tNameNode, null);
		jPanel1.add(lNameNode, null);
		getContentPane().add(bCancelNode, null);
		getContentPane().add(bOkNode, null);

		// Centring depends on the size, so it comes after setSize.
		this.setLocationRelativeTo(Editor.frame);
	}
	@SuppressWarnings("unchecked")
	public void  loadValues(java.util.Map values ) 
	{
		// A missing Name gives null, which the field shows as empty.
		params.setMap((Map)values.get("params"));
		tNameNode.setText((String)values.get("Name"));
	}
	@SuppressWarnings("unchecked")
	public void unloadValues(java.util.Map values) 
	{
		String nodeName = tNameNode.getText();
		// replace spaces with underscores
		nodeName = nodeName.replace(' ','_');
		// Only Name is written back; params is left as loaded.
		values.put("Name", nodeName);
	}

	void bOkNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Ok");
		// Ok only hides, leaving exitCode unchanged and the field readable.
		this.setVisible(false);
	}

	void bCancelNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Cancel");
		// 3 tells exitValue the dialog was cancelled.
		exitCode = 3;
		Editor.debug("exit = "+exitCode);
		this.setVisible(false);
		this.dispose();
	}

	public void setValue(int v) 
	{
		// Resets the shared exit code for all instances.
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
