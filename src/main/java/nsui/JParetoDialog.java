/*
 * A modal dialog for editing a Pareto traffic source, made of a name and five parameters (packet
 * size, burst time, idle time, rate, shape) held in an nsParameters object. The caller hands a map
 * to loadValues, which fills the fields from its "Name" entry and its "params" map, shows the
 * dialog, then reads exitValue and calls unloadValues to write the fields back. Ok only hides the
 * dialog, while Cancel sets the exit code to 3 and disposes it.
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

public class JParetoDialog extends JDialog implements JnsDialog {

  /**
   * Holds the five parameter keys; the constructor registers their defaults and loadValues points
   * it at the node's own map.
   */
  nsParameters params = new nsParameters();

  /**
   * Static, so one value is shared by every instance and survives between uses; it starts at 5,
   * Cancel sets 3, Ok leaves it alone and setValue overwrites it.
   */
  static int exitCode=5;
  JButton bOkNode = new JButton();
  JButton bCancelNode = new JButton();
  JLabel lNameNode = new JLabel();
  JTextField tNameNode = new JTextField();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JTextField jTextField5 = new JTextField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JPanel jPanel1 = new JPanel();

  /**
   * Registers a default for each of the five parameter keys before building the widgets; an
   * exception from jbInit is only printed.
   */
  public JParetoDialog(String title) {
    params.setDefault("packetSize_", "210");
    params.setDefault("burst_time_", "500ms");
    params.setDefault("idle_time_", "500ms");
    params.setDefault("rate_", "64Kb");
    params.setDefault("shape_", "1.5");
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {

    this.setSize(new Dimension(262, 293));
    bOkNode.setBounds(new Rectangle(43, 240, 75, 27));
    bOkNode.setMaximumSize(new Dimension(75, 25));
    bOkNode.setMinimumSize(new Dimension(75, 25));
    bOkNode.setPreferredSize(new Dimension(75, 25));
    bOkNode.setMnemonic('O');
    bOkNode.setText("Ok");
    bOkNode.addActionListener(new JParetoDialog_bOkNode_actionAdapter(this));
    // With a null layout each component is placed only by its setBounds rectangle, so the buttons'
    // preferred, minimum and maximum sizes do not move anything.
    this.getContentPane().setLayout(null);
    // Modal, so setVisible(true) blocks the caller until Ok or Cancel hides the dialog.
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("Pareto Properties");
    bCancelNode.setBounds(new Rectangle(121, 240, 77, 27));
    bCancelNode.setMaximumSize(new Dimension(75, 25));
    bCancelNode.setMinimumSize(new Dimension(75, 25));
    bCancelNode.setPreferredSize(new Dimension(75, 25));
    bCancelNode.setText("Cancel");
    bCancelNode.addActionListener(new JParetoDialog_bCancelNode_actionAdapter(this));
    lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
    lNameNode.setText("Name");
    lNameNode.setBounds(new Rectangle(56, 40, 75, 17));
    tNameNode.setBounds(new Rectangle(144, 36, 78, 22));
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(144, 66, 78, 22));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(144, 97, 78, 22));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setText("Packet Size");
    jLabel1.setBounds(new Rectangle(21, 72, 110, 15));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("Burst time");
    jLabel2.setBounds(new Rectangle(33, 102, 98, 15));
    // jTextField4 (y=127) sits in the Idle time row and jTextField3 (y=158) in the Rate row, so
    // field numbers do not follow screen order; loadValues and unloadValues use this same pairing.
    jTextField3.setBounds(new Rectangle(144, 158, 78, 22));
    jTextField3.setText("");
    jTextField4.setBounds(new Rectangle(144, 127, 78, 22));
    jTextField4.setText("");
    jTextField5.setBounds(new Rectangle(144, 188, 78, 22));
    jTextField5.setText("");
    jLabel3.setBounds(new Rectangle(71, 192, 60, 15));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setText("Shape");
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setText("Idle time");
    jLabel5.setBounds(new Rectangle(38, 132, 93, 15));
    jLabel8.setRequestFocusEnabled(true);
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setText("Rate");
    jLabel8.setBounds(new Rectangle(71, 162, 60, 15));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(6, 8, 249, 218));
    this.getContentPane().add(tNameNode, null);
    this.getContentPane().add(jTextField1, null);
    this.getContentPane().add(jTextField2, null);
    this.getContentPane().add(jTextField4, null);
    this.getContentPane().add(jTextField3, null);
    this.getContentPane().add(jTextField5, null);
    this.getContentPane().add(jLabel3, null);
    this.getContentPane().add(lNameNode, null);
    this.getContentPane().add(jLabel1, null);
    this.getContentPane().add(jLabel2, null);
    this.getContentPane().add(jLabel5, null);
    this.getContentPane().add(jLabel8, null);
    // Added after the fields and labels, so it lies beneath them in the z-order and only draws the
    // etched frame around them.
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(bCancelNode, null);
    this.getContentPane().add(bOkNode, null);
    setLocationRelativeTo(Editor.frame);
  }

  /**
   * Points params at the node's "params" map first, so each params.get below reads that node's
   * value for the key.
   */
  public void loadValues(Map map) {

    params.setMap((Map)map.get("params"));

    tNameNode.setText((String)map.get("Name"));
    jTextField1.setText(params.get("packetSize_"));
    jTextField2.setText(params.get("burst_time_"));
    jTextField3.setText(params.get("rate_"));
    jTextField4.setText(params.get("idle_time_"));
    jTextField5.setText(params.get("shape_"));

  }


  /**
   * Only the name goes into map directly; the five parameters are written through params.set into
   * the map loadValues gave params.
   */
  public void unloadValues(Map map) {
    String nodeName = tNameNode.getText();

    //convert ' ' to '_' characters
    nodeName = nodeName.replace(' ', '_');

    // A name typed as "tcp src" is stored as "tcp_src".
    map.put("Name", nodeName);
    params.set("packetSize_", jTextField1.getText());
    params.set("burst_time_", jTextField2.getText());
    params.set("rate_", jTextField3.getText());
    params.set("idle_time_", jTextField4.getText());
    params.set("shape_", jTextField5.getText());

  }

  /**
   * Only hides the dialog, which ends the modal wait while keeping the fields readable by
   * unloadValues; exitCode keeps its current value.
   */
  void bOkNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Ok");
    setVisible(false);
  }

  void bCancelNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Cancel");
    // 3 is the value callers see from exitValue after a cancel.
    exitCode=3;
    Editor.debug("exit = "+exitCode);
    setVisible(false);
    dispose();
  }

  public void setValue(int val) {
      exitCode=val; 
  }

  public int exitValue() {
    return exitCode;
  }


  /**
   * Disposes the dialog without changing exitCode.
   */
  void bScheduleNode_actionPerformed(ActionEvent e) {
    dispose();
    Editor.debug("in action schedule");
  }


}
