/*
 * Presents a modal form for a CBR traffic source and moves its settings between a caller's map and
 * an nsParameters object. loadValues takes the nsParameters map from the "params" entry. It then
 * fills the name, packet size, interval or rate, random and maxpkts fields. unloadValues writes
 * the edited text back. Two radio buttons choose whether the interval or the rate is edited, and
 * the choice is kept as "Check" = "1" or "2". The exit code is static and so shared by every
 * instance: Cancel sets 3, OK leaves it as it was, and setValue lets a caller reset it.
 */
package nsui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * <p>Title: JCBRDialog</p>
 * <p>Description: Dialog for the properties of a CBR traffic source.</p>
 */
public class JCBRDialog extends JDialog implements JnsDialog {

  /**
   * Starts at 5 and is shared by all dialogs of this class, so exitValue reports the last value
   * set by any of them.
   */
  static int exitCode = 5;
  nsParameters params = new nsParameters();
  JButton bOkNode = new JButton();

  JButton bCancelNode = new JButton();

  JLabel lNameNode = new JLabel();
  JTextField tNameNode = new JTextField();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JTextField jTextField5 = new JTextField();
  static String x;
  static String y;

  JRadioButton jCheckBox1 = new JRadioButton();
  JRadioButton jCheckBox2 = new JRadioButton();
  JPanel jPanel1 = new JPanel();
  public JCBRDialog(String value) {

    // desired default values
    params.setDefault("maxpkts_","");
    params.setDefault("random_","0");
    params.setDefault("rate_","448Kb");
    params.setDefault("interval_","3.75ms");
    params.setDefault("packetSize_","210");

    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(252, 280));
    //ok button
    bOkNode.setBounds(new Rectangle(48, 222, 75, 25));
    bOkNode.setMaximumSize(new Dimension(75, 25));
    bOkNode.setMinimumSize(new Dimension(75, 25));
    bOkNode.setPreferredSize(new Dimension(75, 25));
    bOkNode.setMnemonic('O');
    bOkNode.setText("Ok");
    bOkNode.addActionListener(new JCBRDialog_bOkNode_actionAdapter(this));

    this.getContentPane().setLayout(null);
    this.setForeground(Color.black);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("CBR Properties");
    bCancelNode.setBounds(new Rectangle(123, 222, 73, 25));
    bCancelNode.setMaximumSize(new Dimension(75, 25));
    bCancelNode.setMinimumSize(new Dimension(75, 25));
    bCancelNode.setPreferredSize(new Dimension(75, 25));
    bCancelNode.setText("Cancel");
    bCancelNode.addActionListener(new JCBRDialog_bCancelNode_actionAdapter(this));

    lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
    lNameNode.setText("Name");
    lNameNode.setBounds(new Rectangle(84, 21, 38, 15));

    tNameNode.setBounds(new Rectangle(144, 27, 73, 22));
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(144, 57, 73, 22));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(144, 87, 73, 22));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setText("Packet Size");
    jLabel1.setBounds(new Rectangle(14, 45, 110, 15));
    jLabel3.setBounds(new Rectangle(64, 138, 60, 15));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setText("Random");
    jLabel5.setBounds(new Rectangle(64, 163, 60, 15));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setText("Maxpkts");
    jTextField3.setBounds(new Rectangle(144, 116, 73, 22));
    jTextField3.setText("");
    jTextField4.setBounds(new Rectangle(144, 146, 73, 22));
    jTextField4.setText("");
    jTextField5.setBounds(new Rectangle(144, 176, 73, 22));
    jTextField5.setText("");
    jCheckBox1.setHorizontalAlignment(SwingConstants.RIGHT);
    jCheckBox1.setSelectedIcon(null);
    jCheckBox1.setText("Interval");
    jCheckBox1.setBounds(new Rectangle(24, 71, 100, 23));
    jCheckBox1.addActionListener(new JCBRDialog_jCheckBox1_actionAdapter(this));
    jCheckBox2.setHorizontalAlignment(SwingConstants.RIGHT);
    jCheckBox2.setText("Rate");
    jCheckBox2.setBounds(new Rectangle(33, 104, 91, 23));
    jCheckBox2.addActionListener(new JCBRDialog_jCheckBox2_actionAdapter(this));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(7, 11, 233, 204));
    jPanel1.setLayout(null);
    // Components added earlier are drawn above later ones, so adding the text fields before
    // jPanel1 keeps them over the bordered panel they overlap.
    this.getContentPane().add(bOkNode, null);
    this.getContentPane().add(bCancelNode, null);
    this.getContentPane().add(jLabel5, null);
    this.getContentPane().add(tNameNode, null);
    this.getContentPane().add(jTextField1, null);
    this.getContentPane().add(jTextField2, null);
    this.getContentPane().add(jTextField3, null);
    this.getContentPane().add(jTextField4, null);
    this.getContentPane().add(jTextField5, null);
    this.getContentPane().add(jPanel1, null);

    // A Swing component has one parent, so this moves jLabel5 from the content pane into jPanel1,
    // where its bounds count from the panel's corner.
    jPanel1.add(jLabel5, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jCheckBox1, null);
    jPanel1.add(jCheckBox2, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(lNameNode, null);

    setLocationRelativeTo(Editor.frame);
  }

  @Override
  public void loadValues(Map map) {
    params.setMap((Map)map.get("params"));

    //retreive node data to dsiplay
    tNameNode.setText((String) map.get("Name"));
    //retreive node data to dsiplay
    jTextField1.setText(params.get("packetSize_"));
    // The map must hold a "Check" string. A missing one makes compareTo throw a
    // NullPointerException. Any value other than "1" or "2" selects neither button and loads
    // neither interval nor rate.
    String check = (String) map.get("Check");
    if (check.compareTo("1") == 0) {
      jCheckBox1.setSelected(true);
      jTextField2.setEditable(true);
      jTextField3.setEditable(false);
    } else if (check.compareTo("2") == 0) {
      jCheckBox2.setSelected(true);
      jTextField2.setEditable(false);
      jTextField3.setEditable(true);
    }

    // Reads the selection just set, so only the editable field of the interval/rate pair is filled
    // from params.
    if (jCheckBox1.isSelected()) {
      jTextField2.setText(params.get("interval_"));
    } else if (jCheckBox2.isSelected()) {
      jTextField3.setText(params.get("rate_"));
    }

    //retreive node data to dsiplay
    jTextField4.setText(params.get("random_"));
    jTextField5.setText(params.get("maxpkts_"));
  }

  @Override
  public void unloadValues(Map map) { //store values in the Map Object
    String name = tNameNode.getText();
    // Spaces become underscores, so "cbr 1" is stored as "cbr_1".
    name = name.replace(' ','_');
    // Only the chosen value is taken from its field; the other is reset to its fixed default. For
    // example, Interval with "5ms" stores interval_ "5ms" and rate_ "448Kb". With neither button
    // selected, "Check" and both values are left untouched.
    if (jCheckBox1.isSelected()) {
      map.put("Check", "1");
      Editor.debug("in check 1");

      params.set("interval_",jTextField2.getText());
      // give a default value for the rate
      params.set("rate_","448Kb");


    } else if (jCheckBox2.isSelected()) {
      map.put("Check", "2");
      Editor.debug("in check 1");

      params.set("rate_",jTextField3.getText());
      // Give a default value for the interval between packets
      params.set("interval_","3.75ms");

    }


    map.put("Name", name);
    // These three are written whatever the radio choice, as typed, including an empty string.
    params.set("packetSize_",jTextField1.getText());
    params.set("random_",jTextField4.getText());
    params.set("maxpkts_",jTextField5.getText());
  }

  void bOkNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Ok");
    // Only hides the dialog and leaves exitCode as it is, so after an earlier Cancel it still
    // reports 3 unless setValue has reset it.
    setVisible(false);
  }

  void bCancelNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Cancel");
    // 3 marks a cancel; the dialog is then hidden and disposed.
    exitCode=3;
    Editor.debug("exit = "+exitCode);

    setVisible(false);
    dispose();
  }
  @Override
  public void setValue(int value){
    exitCode=value;
  }
  @Override
  public int exitValue(){
    return exitCode;
  }

  void bScheduleNode_actionPerformed(ActionEvent e) {
    dispose();
    Editor.debug("in action schedule");
  }

  void jCheckBox2_actionPerformed(ActionEvent e) {
    // The radio buttons are not in a ButtonGroup, so each handler clears the other one itself to
    // keep the choice exclusive. A click that deselects this button changes nothing here.
    if (jCheckBox2.isSelected() ){
      jCheckBox1.setSelected(false);
      Editor.debug("should be unsele chck1\n");
      jTextField2.setEditable(false);
      jTextField3.setEditable(true);
      // Refills the rate field from params, so a rate typed earlier but not yet unloaded is
      // replaced by the stored one.
      jTextField3.setText(params.get("rate_"));

      //As default give no value for the interval
      //That way, default value used
      jTextField2.setText("");
    }

  }

  void jCheckBox1_actionPerformed(ActionEvent e) {
    // Mirror of the Rate handler: interval field editable, rate field read-only, interval_
    // reloaded from params.
    if ( jCheckBox1.isSelected()) {
      jCheckBox2.setSelected(false);
      Editor.debug("should be unsele chck2\n");
      jTextField3.setEditable(false);
      jTextField2.setEditable(true);
      jTextField2.setText(params.get("interval_"));

      // As default, give no value for the rate
      //That way, default is used
      jTextField3.setText("");
    }
  }
}
