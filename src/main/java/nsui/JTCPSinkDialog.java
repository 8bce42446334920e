/*
 * Builds a Swing dialog for a name, a packet size and a max SACK block count, read from and
 * written back to a caller's map. loadValues passes the map's "params" entry to params via setMap,
 * then fills the three fields. unloadValues stores the edited name directly in the map and writes
 * packetSize_ and maxSackBlocks_ through params, so those writes rely on loadValues having bound
 * params first. The two adapter classes route the OK and Cancel clicks here. exitValue returns the
 * static exit code.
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

public class JTCPSinkDialog extends JDialog implements JnsDialog
{
    /**
     * exitCode is static, so every instance shares one exit code. Cancel in one dialog changes
     * exitValue() for all the others.
     */
    static int exitCode = 5;
    nsParameters params = new nsParameters();
    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JPanel jPanel1 = new JPanel();
    JLabel lmaxSackBlocks = new JLabel();
    JLabel lNameNode = new JLabel();
    JLabel lpcktsize1 = new JLabel();
    JTextField tmaxSackBlocks = new JTextField();
    JTextField tNameNode = new JTextField();
    JTextField tpcktsize = new JTextField();

    public JTCPSinkDialog(String value) {
	// This registers packetSize_ as "1000" and maxSackBlocks_ as empty; these are the only two
	// keys this dialog reads from params.
	params.setDefault("packetSize_", "1000");
	params.setDefault("maxSackBlocks_", "");
	try {
	    jbInit();
	}
	catch (Exception e) {
	    // A layout failure is only printed, and construction still completes, possibly with a
	    // partial UI.
	    e.printStackTrace();
	}
    }


    private void jbInit() throws Exception
    {
	this.setSize(new Dimension(239, 205));
	// With a null layout, each component shows only where its setBounds rectangle places it;
	// without a rectangle it has zero size.
	this.getContentPane().setLayout(null);
	this.bOkNode.setBounds(new Rectangle(51, 144, 73, 25));
	this.bOkNode.setText("Ok");
	this.bCancelNode.setBounds(new Rectangle(126, 144, 73, 25));
	this.bCancelNode.setText("Cancel");
	this.jPanel1.setBorder(BorderFactory.createEtchedBorder());
	this.jPanel1.setBounds(new Rectangle(7, 9, 221, 122));
	this.jPanel1.setLayout(null);
	this.lmaxSackBlocks.setBounds(new Rectangle(3, 79, 104, 15));
	this.lmaxSackBlocks.setText("Max Sack Blocks");
	this.lmaxSackBlocks.setRequestFocusEnabled(true);
	this.lmaxSackBlocks.setHorizontalAlignment(SwingConstants.RIGHT);
	this.lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
	this.lNameNode.setText("Name");
	this.lNameNode.setBounds(new Rectangle(55, 18, 52, 15));
	this.lpcktsize1.setBounds(new Rectangle(42, 45, 65, 15));
	this.lpcktsize1.setHorizontalAlignment(SwingConstants.RIGHT);
	this.lpcktsize1.setText("pcktsize");
	this.tmaxSackBlocks.setText("");
	this.tmaxSackBlocks.setBounds(new Rectangle(118, 75, 57, 21));
	this.tNameNode.setBounds(new Rectangle(118, 12, 57, 21));
	this.tNameNode.setText("");
	this.tpcktsize.setText("");
	this.tpcktsize.setBounds(new Rectangle(117, 43, 58, 21));
	this.getContentPane().add(jPanel1, null);
	this.jPanel1.add(tNameNode, null);
	this.jPanel1.add(tmaxSackBlocks, null);
	this.jPanel1.add(tpcktsize, null);
	this.jPanel1.add(lmaxSackBlocks, null);
	this.jPanel1.add(lNameNode, null);
	this.jPanel1.add(lpcktsize1, null);
	this.getContentPane().add(bOkNode, null);
	this.getContentPane().add(bCancelNode, null);
	this.setTitle("TCP Sink Properties");
	bOkNode.addActionListener(new JTCPSinkDialog_bOkNode_actionAdapter(this));
	bCancelNode.addActionListener(new JTCPSinkDialog_bCancelNode_actionAdapter(this));
	// This runs after setSize because centering on Editor.frame uses the dialog's current size.
	this.setLocationRelativeTo(Editor.frame);
    }

    public void loadValues(Map map){
	params.setMap((Map)map.get("params"));
	// A Name value that is not a String throws ClassCastException; a missing one gives
	// setText(null), which leaves the field empty.
	this.tNameNode.setText((String)map.get("Name"));
	this.tpcktsize.setText(params.get("packetSize_"));
	this.tmaxSackBlocks.setText(params.get("maxSackBlocks_"));
    }

    public void unloadValues(Map map){
	String nodeName = this.tNameNode.getText();
	// Only spaces become underscores: "sink A" is stored as "sink_A", while other whitespace is
	// kept.
	nodeName = nodeName.replace(' ','_');
	map.put("Name", nodeName);
	params.set("packetSize_",this.tpcktsize.getText());
	params.set("maxSackBlocks_",this.tmaxSackBlocks.getText());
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
	// The code is set before the dialog is hidden and disposed, so it is already 3 when the dialog
	// stops showing.
	exitCode = 3;
	Editor.debug("exit = " + exitCode);
	this.setVisible(false);
	this.dispose();
    }

    public void setValue (int value) {
	// Example: setValue(0) followed by OK leaves exitValue() at 0, because OK never writes
	// exitCode; Cancel turns it into 3.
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
