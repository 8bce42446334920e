/*
 * Builds a Swing dialog for a name and an interval_ value, read from and written back to a
 * caller's map. loadValues passes the map's "params" entry to params via setMap and fills both
 * fields. unloadValues puts the edited name straight into the map and writes interval_ through
 * params, so that part relies on loadValues having run first. The two adapter classes route the OK
 * and Cancel clicks here. exitValue returns the static exit code.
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

public class JTCPSinkDelAckDialog extends JDialog implements JnsDialog
{
    /**
     * exitCode is static, so every instance shares one exit code. Cancel in one dialog changes
     * exitValue() for all the others.
     */
    static int exitCode = 5;
    nsParameters params = new nsParameters();
    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JLabel lNameNode = new JLabel();
    JTextField tNameNode = new JTextField();
    JTextField tinterval = new JTextField();
    JLabel linterval = new JLabel();
    JPanel jPanel1 = new JPanel();

    public JTCPSinkDelAckDialog(String value) {
	// This registers an empty-string default for interval_, the only key this dialog reads from
	// params.
	params.setDefault("interval_", "");
	try {
	    jbInit();
	}
	catch (Exception e) {
	    // A layout failure is only printed, and construction still completes.
	    e.printStackTrace();
	}
    }


    private void jbInit() throws Exception
    {
	this.setSize(new Dimension(254, 190));
	// With a null layout, each component appears only where its setBounds rectangle puts it.
	this.getContentPane().setLayout(null);
	this.bOkNode.setBounds(new Rectangle(52, 116, 73, 25));
	this.bOkNode.setText("Ok");
	this.bCancelNode.setBounds(new Rectangle(125, 116, 73, 25));
	this.bCancelNode.setText("Cancel");
	this.lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
	this.lNameNode.setText("Name");
	this.lNameNode.setBounds(new Rectangle(54, 27, 52, 15));
	this.tNameNode.setBounds(new Rectangle(113, 23, 57, 21));
	this.tNameNode.setText("");
	this.tinterval.setText("");
	this.tinterval.setBounds(new Rectangle(114, 48, 57, 21));
	this.linterval.setBounds(new Rectangle(24, 51, 86, 15));
	this.linterval.setText("interval");
	this.linterval.setHorizontalAlignment(SwingConstants.RIGHT);
	this.jPanel1.setBorder(BorderFactory.createEtchedBorder());
	this.jPanel1.setBounds(new Rectangle(6, 6, 236, 96));
	this.jPanel1.setLayout(null);
	this.getContentPane().add(jPanel1, null);
	this.jPanel1.add(linterval, null);
	this.jPanel1.add(lNameNode, null);
	this.jPanel1.add(tNameNode, null);
	this.jPanel1.add(tinterval, null);
	this.getContentPane().add(bCancelNode, null);
	this.getContentPane().add(bOkNode, null);
	this.setTitle("TCP Sink Del Ack Properties");
	bOkNode.addActionListener(new JTCPSinkDelAckDialog_bOkNode_actionAdapter(this));
	bCancelNode.addActionListener(new JTCPSinkDelAckDialog_bCancelNode_actionAdapter(this));
	// This runs after setSize because centering on Editor.frame uses the dialog's size.
	this.setLocationRelativeTo(Editor.frame);
    }

    public void loadValues(Map map){
	params.setMap((Map)map.get("params"));
	// A Name value that is not a String throws ClassCastException; a missing one gives
	// setText(null), which leaves the field empty.
	this.tNameNode.setText((String)map.get("Name"));
	this.tinterval.setText(params.get("interval_"));
    }

    public void unloadValues(Map map){
	String nodeName = this.tNameNode.getText();
	// Only spaces are replaced: "edge node 1" becomes "edge_node_1", while tabs and other
	// whitespace pass through.
	nodeName = nodeName.replace(' ','_');
	map.put("Name", nodeName);
	params.set("interval_",this.tinterval.getText());
    }

    /**
     * OK only hides the dialog. Unlike Cancel it does not dispose it, and exitCode keeps its value.
     */
    void bOkNode_actionPerformed(ActionEvent e) {
	Editor.debug("In Action Ok");
	this.setVisible(false);
    }

    void bCancelNode_actionPerformed(ActionEvent e) {
	Editor.debug("In Action Cancel");
	// The code is set before the dialog is hidden and disposed, so it is in place by the time the
	// dialog stops showing.
	exitCode = 3;
	Editor.debug("exit = " + exitCode);
	this.setVisible(false);
	this.dispose();
    }

    public void setValue (int value) {
	// Example: setValue(0) followed by OK leaves exitValue() at 0, because OK never writes
	// exitCode; Cancel makes it 3.
	exitCode = value;
    }

    public int exitValue () {
	return exitCode;
    }

    void bScheduleNode_actionPerformed(ActionEvent e) {
	// This disposes the dialog without changing exitCode.
	this.dispose();
	Editor.debug("in action schedule");
    }
}
