/*
 * A modal Swing dialog for editing the settings of a RED queue: minimum and maximum thresholds,
 * mean packet size, the drop-probability divisor, queue weight, and four true/false switches.
 * loadValues binds an nsParameters object to the nested map the caller passes and fills the
 * widgets from it. unloadValues copies the widgets back into that same object under the same keys.
 * Text fields map one-to-one onto keys, and each combo box onto a key holding "true" or "false".
 * OK and Cancel both hide and dispose the window, but only Cancel changes the exit code that
 * exitValue reports.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class JREDConfigDialog extends JDialog implements JnsDialog{
  Map myMap = null;
  JButton jOKButton = new JButton();
  JButton jCancelButton = new JButton();
  /**
   * Starts at 5. Cancel sets it to 3 and OK leaves it alone, so a caller can tell the two apart by
   * calling exitValue once the modal setVisible(true) returns.
   */
  int exitCode=5;
  TitledBorder titledBorder1;
  JPanel jPanel1 = new JPanel();
  JTextField jThresholdText = new JTextField();
  JTextField jLinternText = new JTextField();
  JLabel jMeanPktLabel = new JLabel();
  JTextField jQueueWeightText = new JTextField();
  JLabel jMaxThresLabel = new JLabel();
  JLabel jQueueBytes = new JLabel();
  JComboBox jSetBitBox = new JComboBox();
  JLabel jsetbitLabel = new JLabel();
  JTextField jMeanPacketSizeText = new JTextField();
  JLabel jQueueWieghtLabel = new JLabel();
  JComboBox jBytesBox = new JComboBox();
  JComboBox jDropTailBox = new JComboBox();
  JLabel jThresholdLabel = new JLabel();
  JLabel jDropTailLabel = new JLabel();
  JComboBox jQueueBytesBox = new JComboBox();
  JLabel jLintermLabel = new JLabel();
  JLabel jBytesLabel = new JLabel();
  JTextField jMaxThresText = new JTextField();

  /**
   * Holds the RED settings by key. loadValues hands it the caller's nested map through setMap and
   * unloadValues writes into it, so between those two calls the widgets are only a view of this
   * object.
   */
  nsParameters params = new nsParameters();

  public JREDConfigDialog() {

    // Defaults are registered before jbInit so the nine keys that loadValues reads have values. An
    // exception while building the widgets is printed and swallowed, which leaves a partly built
    // dialog.
    try {
      params.setDefault("Bytes", "false");
      params.setDefault("QBytes", "false");
      params.setDefault("Threshold", "0");
      params.setDefault("MThreshold", "0");
      params.setDefault("MeanPSize", "500");
      params.setDefault("SetBit", "false");
       params.setDefault("setDropTail", "true");
    params.setDefault("Lintern", "10");
    // The -1 here and the 0 for both thresholds match the label tooltips, which describe those
    // values as automatic configuration.
    params.setDefault("QueueWeight", "-1");
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Builds the fixed-position layout: OK and Cancel sit on the content pane below an etched panel
   * that holds the label and widget pairs. The text fields start empty and are filled only by
   * loadValues.
   */
  private void jbInit() throws Exception  {
    titledBorder1 = new TitledBorder("");
    this.setSize(new Dimension(415, 259));
    this.setTitle("RED Queue Properties");
    this.setFont(new Font("Dialog", Font.BOLD, 9));
    // Modal, so the caller's setVisible(true) blocks until OK or Cancel hides the window.
    this.setModal(true);
    // With a null layout, every component is placed by the fixed setBounds rectangles that follow,
    // and nothing moves if the window is resized.
    this.getContentPane().setLayout(null);
    jOKButton.setBounds(new Rectangle(140, 203, 78, 23));
    jOKButton.setText("OK");
    jOKButton.addActionListener(new JREDConfigDialog_jOKButton_actionAdapter(this));
    jCancelButton.setBounds(new Rectangle(223, 203, 78, 23));
    jCancelButton.setText("Cancel");
    jCancelButton.addActionListener(new JREDConfigDialog_jCancelButton_actionAdapter(this));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(10, 13, 395, 176));
    jPanel1.setLayout(null);
    jThresholdText.setText("");
    jThresholdText.setBounds(new Rectangle(106, 10, 68, 21));
    jLinternText.setText("");
    jLinternText.setBounds(new Rectangle(106, 39, 68, 21));
    jMeanPktLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jMeanPktLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jMeanPktLabel.setText("Mean Packet Size (bytes)");
    jMeanPktLabel.setBounds(new Rectangle(168, 40, 146, 17));
    jQueueWeightText.setText("");
    jQueueWeightText.setBounds(new Rectangle(107, 68, 68, 21));
    jMaxThresLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jMaxThresLabel.setToolTipText("Use 0 for automatic configuration");
    jMaxThresLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jMaxThresLabel.setText("Max Threshold (pkts)");
    jMaxThresLabel.setBounds(new Rectangle(196, 14, 112, 15));
    jQueueBytes.setFont(new Font("Dialog", Font.BOLD, 9));
    jQueueBytes.setToolTipText("Calclate average queue size in bytes");
    jQueueBytes.setHorizontalAlignment(SwingConstants.RIGHT);
    jQueueBytes.setText("Queue in Bytes");
    jQueueBytes.setBounds(new Rectangle(204, 115, 110, 15));
    jSetBitBox.setToolTipText("");
    jSetBitBox.setBounds(new Rectangle(106, 144, 68, 21));
    jsetbitLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jsetbitLabel.setToolTipText("Do not drop, use ECN only");
    jsetbitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jsetbitLabel.setText("Set Bit");
    jsetbitLabel.setBounds(new Rectangle(30, 148, 74, 15));
    jMeanPacketSizeText.setBounds(new Rectangle(317, 38, 68, 21));
    jQueueWieghtLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jQueueWieghtLabel.setToolTipText("Use -1 for automatic configuration");
    jQueueWieghtLabel.setVerifyInputWhenFocusTarget(true);
    jQueueWieghtLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jQueueWieghtLabel.setText("Queue Weight");
    jQueueWieghtLabel.setBounds(new Rectangle(14, 71, 87, 15));
    jBytesBox.setToolTipText("");
    // Clearing the selection on the still-empty box has no visible effect. When "false" is later
    // added as its first item, Swing's default combo model selects it.
    jBytesBox.setSelectedIndex( -1);
    jBytesBox.setBounds(new Rectangle(106, 114, 68, 21));
    jDropTailBox.setBounds(new Rectangle(317, 137, 68, 21));
    jThresholdLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jThresholdLabel.setToolTipText("Use 0 for automatic configuration");
    jThresholdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jThresholdLabel.setText("Min Threshold (pkts)");
    jThresholdLabel.setBounds(new Rectangle(8, 16, 94, 15));
    jDropTailLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jDropTailLabel.setToolTipText("Use Droptail on queue overflow");
    jDropTailLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jDropTailLabel.setText("DropTail");
    jDropTailLabel.setBounds(new Rectangle(236, 141, 78, 15));
    jQueueBytesBox.setBounds(new Rectangle(317, 110, 68, 21));
    jLintermLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jLintermLabel.setToolTipText("");
    jLintermLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jLintermLabel.setText("1 / Drop Probability");
    jLintermLabel.setBounds(new Rectangle(8, 43, 90, 15));
    jBytesLabel.setFont(new Font("Dialog", Font.BOLD, 9));
    jBytesLabel.setRequestFocusEnabled(true);
    jBytesLabel.setToolTipText("Use bytes in threshold comparison");
    jBytesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jBytesLabel.setText("Byte mode");
    jBytesLabel.setBounds(new Rectangle(33, 118, 70, 15));
    jMaxThresText.setText("");
    jMaxThresText.setBounds(new Rectangle(318, 10, 68, 21));
    this.getContentPane().add(jOKButton, null);
    this.getContentPane().add(jCancelButton, null);
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(jThresholdLabel, null);
    jPanel1.add(jThresholdText, null);
    jPanel1.add(jLinternText, null);
    jPanel1.add(jMeanPktLabel, null);
    jPanel1.add(jQueueWeightText, null);
    jPanel1.add(jMaxThresLabel, null);
    jPanel1.add(jSetBitBox, null);
    jPanel1.add(jMeanPacketSizeText, null);
    jPanel1.add(jBytesBox, null);
    jPanel1.add(jDropTailBox, null);
    jPanel1.add(jQueueBytesBox, null);
    jPanel1.add(jLintermLabel, null);
    jPanel1.add(jMaxThresText, null);
    jPanel1.add(jsetbitLabel, null);
    jPanel1.add(jBytesLabel, null);
    jPanel1.add(jQueueWieghtLabel, null);
    jPanel1.add(jQueueBytes, null);
    jPanel1.add(jDropTailLabel, null);
    // Items are added last, after the boxes are placed. In each box "false" comes first, so it
    // stays selected until loadValues picks a value.
    jSetBitBox.addItem("false");
    jSetBitBox.addItem("true");
    jBytesBox.addItem("false");
    jBytesBox.addItem("true");
    jDropTailBox.addItem("false");
    jDropTailBox.addItem("true");
    jQueueBytesBox.addItem("false");
    jQueueBytesBox.addItem("true");
    // Called after setSize so the dialog is centred on the editor frame at its final size.
    this.setLocationRelativeTo(Editor.frame);
  }

  /**
   * Binds params to the value stored under "params" and then fills every widget from it. That
   * value is cast to Map, so anything else there throws ClassCastException. A non-editable combo
   * box changes only when the stored string equals one of its items, "false" or "true"; any other
   * value, such as "yes", leaves the previous selection showing.
   */
  public void loadValues(Map map) {
    this.params.setMap((Map)map.get("params"));
    this.jBytesBox.setSelectedItem(this.params.get("Bytes"));
    this.jQueueBytesBox.setSelectedItem(this.params.get("QBytes"));
    this.jThresholdText.setText(this.params.get("Threshold"));
    this.jMaxThresText.setText(this.params.get("MThreshold"));
    this.jMeanPacketSizeText.setText(this.params.get("MeanPSize"));
    this.jSetBitBox.setSelectedItem(this.params.get("SetBit"));
    this.jDropTailBox.setSelectedItem(this.params.get("setDropTail"));
    this.jLinternText.setText(this.params.get("Lintern"));
    this.jQueueWeightText.setText(this.params.get("QueueWeight"));
  }

  /**
   * Writes each widget back into params under the same nine keys that loadValues read. Text fields
   * are stored as their raw text, unparsed. The combo selections are always one of the two String
   * items, so the casts hold.
   */
  public void unloadValues(Map map){
    this.params.set("Bytes",(String)this.jBytesBox.getSelectedItem());
    this.params.set("QBytes",(String)this.jQueueBytesBox.getSelectedItem());
    this.params.set("Threshold",this.jThresholdText.getText());
    this.params.set("MThreshold",this.jMaxThresText.getText());
    this.params.set("MeanPSize",this.jMeanPacketSizeText.getText());
    this.params.set("SetBit",(String)this.jSetBitBox.getSelectedItem());
    this.params.set("setDropTail",(String)this.jDropTailBox.getSelectedItem());
    this.params.set("Lintern",this.jLinternText.getText());
    this.params.set("QueueWeight",this.jQueueWeightText.getText());

  }

  /**
   * Leaves exitCode unchanged. Hiding a modal dialog returns control to the caller waiting on
   * setVisible(true), and dispose then releases its native resources.
   */
  void jOKButton_actionPerformed(ActionEvent e) {
    this.setVisible(false);
    this.dispose();

  }

  /**
   * Records 3 before closing, which is what lets exitValue tell Cancel from OK. The debug line
   * prints that value.
   */
  void jCancelButton_actionPerformed(ActionEvent e) {
    exitCode=3;
    Editor.debug("exit = "+exitCode);
    this.setVisible(false);
    this.dispose();
  }

  /**
   * Overwrites exitCode directly. OK never touches it, so a value set here is still what exitValue
   * returns after an OK close.
   */
  public void setValue(int value){
    exitCode=value;
  }

  public int exitValue(){
    return exitCode;
  }

}
