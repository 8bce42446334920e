/*
 * A Swing dialog that edits a node's name and its interval_ parameter. loadValues fills the two
 * fields from a map, the user closes the dialog with Ok or Cancel, and the caller reads exitValue
 * before calling unloadValues to write the fields back. Ok only hides the dialog, while Cancel
 * records 3, hides and disposes it. The exit code is static, so every instance of this class
 * shares it.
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

public class JTCPSinkSack1DelAckDialog extends JDialog implements JnsDialog 
{
	/**
	 * Static, so one cancelled dialog leaves 3 for the next one; only setValue changes it back.
	 */
	static int exitCode = 5; // exit value, 3 means cancelled
	/**
	 * Holds the node's parameters: loadValues swaps in the map under "params" and unloadValues
	 * writes interval_ into it.
	 */
	nsParameters params = new nsParameters();  
	
	JButton bOkNode = new JButton();
	JButton bCancelNode = new JButton();
	JTextField tinterval = new JTextField();
	JLabel linterval = new JLabel();
	JLabel lNameNode = new JLabel();
	JTextField tNameNode = new JTextField();
	JPanel jPanel1 = new JPanel();

	public JTCPSinkSack1DelAckDialog(String value) 
	{
		// Gives interval_ an empty default before any map is loaded.
		params.setDefault("interval_","");

		try 
		{
			// A setup failure is only printed, and the constructor still returns a dialog.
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
		this.setSize(new Dimension(250, 190));
		// With a null layout, each component is placed only by its setBounds rectangle.
		getContentPane().setLayout(null);
		bOkNode.setBounds(new Rectangle(52, 126, 73, 25));
		bOkNode.setText("Ok");
		bCancelNode.setBounds(new Rectangle(125, 126, 73, 25));
		bCancelNode.setText("Cancel");
		tinterval.setText("");
		tinterval.setBounds(new Rectangle(122, 58, 57, 21));
		linterval.setBounds(new Rectangle(26, 64, 86, 15));
		linterval.setText("interval");
		linterval.setHorizontalAlignment(SwingConstants.RIGHT);
		lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
		lNameNode.setText("Name");
		lNameNode.setBounds(new Rectangle(60, 37, 52, 15));
		tNameNode.setBounds(new Rectangle(122, 32, 57, 21));
		tNameNode.setText("");
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setBounds(new Rectangle(7, 6, 236, 105));
		jPanel1.setLayout(null);
		// The fields and labels go in before jPanel1, so they sit above it in z-order and the
		// panel just draws the etched frame behind them.
		getContentPane().add(linterval, null);
		getContentPane().add(tinterval, null);
		getContentPane().add(tNameNode, null);
		getContentPane().add(lNameNode, null);
		getContentPane().add(jPanel1, null);
		getContentPane().add(bCancelNode, null);
		getContentPane().add(bOkNode, null);
		this.setTitle("TCP Sink Sack1 Del Ack Properties");

		bOkNode.addActionListener(new JTCPSinkSack1DelAckDialog_bOkNode_actionAdapter(this));
		bCancelNode.addActionListener(new JTCPSinkSack1DelAckDialog_bCancelNode_actionAdapter(this));
		
		// Centring uses the window size, so it must come after setSize.
		this.setLocationRelativeTo(Editor.frame);
	}
	
	public void loadValues(java.util.Map values ) 
	{
		// The params map must be set before interval_ is read from it; a missing Name gives null,
		// which the text field shows as empty.
		params.setMap((Map)values.get("params"));
		tNameNode.setText((String)values.get("Name"));
		tinterval.setText(params.get("interval_"));
	}

	public void unloadValues(java.util.Map values) 
	{
		// The name goes into values, but interval_ goes into params rather than values.
		String nodeName = tNameNode.getText();
		// replace spaces with underscores
		nodeName = nodeName.replace(' ','_');
		values.put("Name", nodeName );
		
		params.set("interval_",tinterval.getText());
	}

	void bOkNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Ok");
		// Ok only hides, leaving exitCode unchanged and the fields intact for unloadValues.
		setVisible(false);
	}

	void bCancelNode_actionPerformed(ActionEvent e) 
	{
		Editor.debug("In Action Cancel");
		// 3 is the cancel marker read by exitValue.
		exitCode = 3;
		Editor.debug("exit = "+exitCode);
		this.setVisible(false);
		this.dispose();
	}

	public void setValue(int v) 
	{
		// The only way to restore exitCode after a cancel.
		exitCode=v;
	}
	
	public int exitValue() 
	{
		return exitCode;
	}
}
