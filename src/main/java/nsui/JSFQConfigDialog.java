/*
 * Shows a modal Swing dialog with Max Queue and Buckets text fields backed by an nsParameters
 * object. loadValues passes the map's "params" entry to params through setMap and fills both
 * fields from it. unloadValues writes the edited text back through that same params object, so it
 * relies on loadValues having bound it first. The two adapter classes route the OK and Cancel
 * clicks here. exitValue then reports 3 after Cancel, or exitCode unchanged after OK.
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

public class JSFQConfigDialog extends JDialog implements JnsDialog {
  JButton jOKButton    = new JButton();
  JButton jCancelButton  = new JButton();
  /**
   * Only Cancel (which writes 3) and setValue ever write this field; exitValue just returns it.
   */
  int exitCode = 5;
  Map myMap = null;
  JPanel jPanel1 = new JPanel();
  JTextField jbucketsText = new JTextField();
  JTextField jMaxQueueText = new JTextField();
  JLabel jbucketsLabel = new JLabel();
  JLabel jMaxQueueLabel = new JLabel();
  nsParameters params = new nsParameters();


  public JSFQConfigDialog () {
    super ();
    try {
      // These defaults are registered before jbInit runs, so they are in place before any
      // loadValues call reads MaxQueue or buckets.
      params.setDefault("MaxQueue","4");
      params.setDefault("buckets","1");
      jbInit ();
    }
    catch (Exception e) {
      // A layout failure is only printed, and construction still completes, possibly with part of
      // the UI missing.
      e.printStackTrace ();
    }
  }

  private void jbInit () throws Exception {
    this.setModal(true);
    this.setTitle("SFQ Configuration Parameters");
    this.setSize(new Dimension(258, 165));
    // With a null layout, each component is placed only by its setBounds rectangle; a component
    // without one would have zero size and not show.
    this.getContentPane().setLayout(null);
    jOKButton.setBounds(new Rectangle(27, 102, 73, 25));
    jOKButton.setRequestFocusEnabled(true);
    jOKButton.setText("OK");
    jOKButton.addActionListener(new JSFQConfigDialog_jOKButton_actionAdapter(this));
    jCancelButton.setBounds(new Rectangle(102, 102, 73, 25));
    jCancelButton.setText("Cancel");
    jCancelButton.addActionListener(new JSFQConfigDialog_jCancelButton_actionAdapter(this));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(5, 10, 241, 87));
    jPanel1.setLayout(null);
    jbucketsText.setText("");
    jbucketsText.setBounds(new Rectangle(105, 36, 85, 21));
    jMaxQueueText.setText("");
    jMaxQueueText.setBounds(new Rectangle(105, 10, 85, 21));
    jbucketsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jbucketsLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
    jbucketsLabel.setText("Buckets");
    jbucketsLabel.setBounds(new Rectangle(18, 38, 80, 15));
    jMaxQueueLabel.setVerifyInputWhenFocusTarget(true);
    jMaxQueueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jMaxQueueLabel.setText("Max Queue") ;
    jMaxQueueLabel.setVerticalAlignment(SwingConstants.CENTER);
    jMaxQueueLabel.setVerticalTextPosition(SwingConstants.CENTER);
    jMaxQueueLabel.setBounds(new Rectangle(8, 14, 86, 15));
    this.getContentPane().add(jOKButton, null);
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(jbucketsLabel, null);
    jPanel1.add(jMaxQueueLabel, null);
    jPanel1.add(jMaxQueueText, null);
    jPanel1.add(jbucketsText, null);
    this.getContentPane().add(jCancelButton, null);
    // This runs last because centering on Editor.frame uses the dialog's size, which setSize fixed
    // above.
    this.setLocationRelativeTo(Editor.frame);
  }

  void jOKButton_actionPerformed(ActionEvent e) {
    // exitCode is not touched here, so exitValue() stays 5 after OK unless setValue changed it.
    this.setVisible(false);
    this.dispose();
  }

  void jCancelButton_actionPerformed(ActionEvent e) {
    // The code is set before the dialog hides, so a caller blocked in the modal show sees 3 as
    // soon as it resumes.
    exitCode = 3;
    Editor.debug("exit = " + exitCode);
    this.setVisible(false);
    this.dispose();
  }

  /**
   * Example: setValue(0) before showing gives exitValue() 0 after OK, because OK leaves exitCode
   * alone, and 3 after Cancel.
   */
  public void setValue (int value) {
    exitCode = value;
  }

  public int exitValue () {
    return exitCode;
  }

  public void loadValues(Map map){
    params.setMap((Map)map.get("params"));
    jMaxQueueText.setText(params.get("MaxQueue"));
    jbucketsText.setText(params.get("buckets"));
  }

  public void unloadValues(Map map){
    params.set("MaxQueue",jMaxQueueText.getText());
    params.set("buckets",jbucketsText.getText());
  }
}
