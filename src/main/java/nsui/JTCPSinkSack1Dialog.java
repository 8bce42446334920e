/*
 * A Swing dialog that edits only a node's name. loadValues keeps the node's "params" map and shows
 * the Name, and unloadValues writes back only the name, with spaces turned into underscores. Ok
 * hides the dialog with the exit code unchanged, while Cancel sets it to 3 and disposes the
 * dialog. The exit code is static and shared by every instance, so callers reset it through
 * setValue.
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

public class JTCPSinkSack1Dialog extends JDialog implements JnsDialog 
{
	/**
	 * Static, shared by all instances: it starts at 5, Cancel sets 3, and only setValue sets
	 * anything else.
	 */
	static int exitCode = 5; // exit value, 3 means cancelled
	/**
	 * Filled by loadValues, but never edited or written back here.
	 */
	nsParameters params = new nsParameters();  

	JButton bOkNode = new JButton();
	JButton bCancelNode = new JButton();
	JPanel jPanel1 = new JPanel();
	JLabel lNameNode = new JLabel();
	JTextField tNameNode = new JTextField();

	public JTCPSinkSack1Dialog(String value) 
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
		this.setSize(new Dimension(239, 170));
		// With a null layout, bounds alone place each component.
		getContentPane().setLayout(null);
		bOkNode.setBounds(new Rectangle(48, 109, 73, 25));
		bOkNode.setText("Ok");
		bCancelNode.setBounds(new Rectangle(121, 109, 73, 25));
		bCancelNode.setText("Cancel");
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setBounds(new Rectangle(6, 6, 223, 90));
		jPanel1.setLayout(null);
		lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
		lNameNode.setText("Name");
		lNameNode.setBounds(new Rectangle(36, 39, 52, 15));
		tNameNode.setBounds(new Rectangle(93, 35, 74, 21));
		tNameNode.setText("");
		getContentPane().add(jPanel1, null);
		// The name label and field are children of jPanel1, so their bounds are relative to the
		// panel's corner at (6, 6); the field's (93, 35) lands at (99, 41) in the dialog.
		jPanel1.add(tNameNode, null);
		jPanel1.add(lNameNode, null);
		getContentPane().add(bCancelNode, null);
		getContentPane().add(bOkNode, null);
		this.setTitle("TCP Sink Sack1 Properties");

		bOkNode.addActionListener(new JTCPSinkSack1Dialog_bOkNode_actionAdapter(this));
		bCancelNode.addActionListener(new JTCPSinkSack1Dialog_bCancelNode_actionAdapter(this));
		// Centring uses the window size, so it follows setSize.
		this.setLocationRelativeTo(Editor.frame);
	}

	@SuppressWarnings("unchecked")
	public void  loadValues(java.util.Map values ) 
	{
		params.setMap((Map)values.get("params"));
		// A missing Name gives null, which the field shows as empty.
		tNameNode.setText((String)values.get("Name"));
	}

	@SuppressWarnings("unchecked")
	public void unloadValues(java.util.Map values) 
	{
		String nodeName = tNameNode.getText();
		// replace spaces with underscores
		nodeName = nodeName.replace(' ','_');
		// Only Name is written; params is left as loaded.
		values.put("Name", nodeName);
	}

	void bOkNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Ok");
		// Ok only hides, leaving exitCode unchanged and the field readable.
		setVisible(false);
	}

	void bCancelNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Cancel");
		// 3 marks cancellation for exitValue.
		exitCode = 3;
		Editor.debug("exit = "+exitCode);
		this.setVisible(false);
		this.dispose();
	}

	public void setValue(int v) 
	{
		// Resets the shared exit code, for example back to a non-cancel value before the dialog is
		// shown again.
		exitCode=v;
	}
	
	public int exitValue() 
	{
		return exitCode;
	}

	void bScheduleNode_actionPerformed(ActionEvent e) 
	{
		dispose();
		Editor.debug("in action schedule");
	}
}
