/*
 * Modal Swing dialog for editing one LAN's name, bandwidth and delay, and its link, queue, MAC and
 * physical layer types. A caller passes a map to loadValues, which fills the widgets from the
 * map's "Name" entry and its nested "params" map. After the dialog closes, unloadValues writes the
 * edited name back into the map and the field values back into params. The Ok and Cancel buttons
 * reach this class through the two adapter listeners. Both hide the dialog, and Cancel also stores
 * 3 in the static exit code that exitValue reports.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JLANDialog extends JDialog implements JnsDialog {
	JButton bOkNode = new JButton();
	JButton bCancelNode = new JButton();
	// Exit status shared by all instances; Cancel sets it to 3
	static int exitCode = 5;
	JPanel jPanel1 = new JPanel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField2 = new JTextField();
	JComboBox jComboBox2 = new JComboBox();
	JTextField tNameNode = new JTextField();
	JLabel lNameNode = new JLabel();
	JLabel jLabel6 = new JLabel();
	JComboBox jComboBox4 = new JComboBox();
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel3 = new JLabel();
	JComboBox jComboBox3 = new JComboBox();
	JLabel jLabel5 = new JLabel();
	/**
	 * Holds the six LAN keys; loadValues gives it the caller's "params" map, and unloadValues
	 * writes the edited values back through it.
	 */
	nsParameters params = new nsParameters();

	//Construct the dialog
	public JLANDialog() {
		try {
			jbInit();
			// Defaults are set only after jbInit returns, so an exception while building the
			// widgets skips them as well.
			params.setDefault("LANBandwidth", "0");
			params.setDefault("LANDelay", "0");
			params.setDefault("LANLL", " ");
			params.setDefault("LANQueue", " ");
			params.setDefault("LANMAC", " ");
			params.setDefault("LANPhysical", " ");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception {
		this.setSize(new Dimension(285, 273));
		bOkNode.setBounds(new Rectangle(81, 213, 73, 26));
		bOkNode.setMaximumSize(new Dimension(75, 25));
		bOkNode.setMinimumSize(new Dimension(75, 25));
		bOkNode.setPreferredSize(new Dimension(75, 25));
		bOkNode.setMnemonic('O');
		bOkNode.setText("Ok");
		bOkNode.addActionListener(new JLANNodeDialog_bOkNode_actionAdapter(this));
		// With a null layout, each component sits at the absolute bounds given here, so the fixed,
		// non-resizable size must keep them all in view.
		this.getContentPane().setLayout(null);
		// Being modal, the dialog blocks the code that shows it until Ok or Cancel hides it.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("LAN Properties");
		bCancelNode.setBounds(new Rectangle(154, 213, 73, 26));
		bCancelNode.setMaximumSize(new Dimension(75, 25));
		bCancelNode.setMinimumSize(new Dimension(75, 25));
		bCancelNode.setPreferredSize(new Dimension(75, 25));
		bCancelNode.setText("Cancel");
		bCancelNode.addActionListener(new
								   JLANNodeDialog_bCancelNode_actionAdapter(
												this));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setBounds(new Rectangle(5, 8, 272, 196));
		jPanel1.setLayout(null);
		jLabel4.setText("Queue Type");
		jLabel4.setBounds(new Rectangle(14, 111, 94, 15));
		jLabel2.setText("Delay[ms]");
		jLabel2.setBounds(new Rectangle(14, 59, 98, 15));
		jTextField2.setBounds(new Rectangle(127, 56, 56, 20));
		jComboBox2.setBounds(new Rectangle(127, 106, 101, 21));
		tNameNode.setBounds(new Rectangle(128, 5, 55, 20));
		lNameNode.setText("Name");
		lNameNode.setBounds(new Rectangle(14, 5, 75, 15));
		jLabel6.setText("Physical Layer Type");
		jLabel6.setBounds(new Rectangle(14, 160, 108, 15));
		jComboBox4.setBounds(new Rectangle(127, 157, 101, 21));
		jComboBox1.setBounds(new Rectangle(127, 80, 101, 21));
		jLabel1.setText("Bandwidth[Mb]");
		jLabel1.setBounds(new Rectangle(14, 30, 91, 15));
		jTextField1.setText("");
		jTextField1.setBounds(new Rectangle(128, 30, 55, 20));
		jLabel3.setText("Link Layer Type");
		jLabel3.setBounds(new Rectangle(14, 87, 89, 15));
		jComboBox3.setBounds(new Rectangle(127, 132, 101, 21));
		jLabel5.setText("MAC Layer Type");
		jLabel5.setBounds(new Rectangle(14, 135, 82, 15));
		this.getContentPane().add(jPanel1, null);
		jPanel1.add(jComboBox4, null);
		jPanel1.add(jLabel6, null);
		jPanel1.add(jLabel5, null);
		jPanel1.add(jLabel4, null);
		jPanel1.add(jLabel3, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jLabel1, null);
		jPanel1.add(lNameNode, null);
		jPanel1.add(jTextField1, null);
		jPanel1.add(jTextField2, null);
		jPanel1.add(jComboBox1, null);
		jPanel1.add(jComboBox2, null);
		jPanel1.add(jComboBox3, null);
		jPanel1.add(tNameNode, null);
		this.getContentPane().add(bOkNode, null);
		this.getContentPane().add(bCancelNode, null);

		// The combos are not editable, so only these items can be chosen; loading a value that is
		// not among them leaves the current selection unchanged.
		jComboBox2.addItem("DropTail");
		jComboBox2.addItem("FQ");
		jComboBox2.addItem("SFQ");
		jComboBox2.addItem("DRR");
		jComboBox2.addItem("RED");
		jComboBox2.addItem("CBQ");
		jComboBox2.addItem("CBQ/WRR");
		jComboBox4.addItem("Channel");
		jComboBox1.addItem("LL");
		jComboBox3.addItem("802_3");

		setLocationRelativeTo(Editor.frame);
	}

	/**
	 * Expects the map to hold a "Name" string and a "params" map; stored strings go into the text
	 * fields as they are, with no check that they are numbers.
	 */
	public void loadValues(Map map) {
		params.setMap((Map) map.get("params"));
		tNameNode.setText((String) map.get("Name"));
		jTextField1.setText(params.get("LANBandwidth"));
		jTextField2.setText(params.get("LANDelay"));
		jComboBox1.setSelectedItem(params.get("LANLL"));
		jComboBox2.setSelectedItem(params.get("LANQueue"));
		jComboBox3.setSelectedItem(params.get("LANMAC"));
		jComboBox4.setSelectedItem(params.get("LANPhysical"));

	}

	public void unloadValues(Map map) {
		String nodeName=tNameNode.getText();
		// Spaces become underscores, so a name typed as "lan one" is saved as "lan_one".
		nodeName=nodeName.replace(' ','_');
		map.put("Name",nodeName);

		// Text fields are copied unchecked, so a bandwidth of "abc" is stored as typed.
		params.set("LANBandwidth", jTextField1.getText());
		params.set("LANDelay", jTextField2.getText());
		params.set("LANLL", (String) jComboBox1.getSelectedItem());
		params.set("LANQueue", (String) jComboBox2.getSelectedItem());
		params.set("LANMAC", (String) jComboBox3.getSelectedItem());
		params.set("LANPhysical", (String) jComboBox4.getSelectedItem());

	}

  /**
   * Ok only hides the dialog; it neither disposes it nor changes exitCode, so any value left by an
   * earlier Cancel or setValue stays.
   */
  void bOkNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Ok");
    this.setVisible(false);
  }
  /**
   * Because exitCode is static, a dialog created after a Cancel still reports 3 until setValue
   * resets it.
   */
  void bCancelNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Cancel");
    exitCode = 3;
    Editor.debug("exit = "+exitCode);
    this.setVisible(false);

    dispose();
  }

  /**
   * Lets the caller reset the shared exit code, for example back to its starting 5 before showing
   * another dialog.
   */
  public void setValue(int value) {
    exitCode = value;
  }
  public int exitValue() {
    return exitCode;
  }

  void bScheduleNode_actionPerformed(ActionEvent e) {
    dispose();
    Editor.debug("in action schedule");
  }
}
