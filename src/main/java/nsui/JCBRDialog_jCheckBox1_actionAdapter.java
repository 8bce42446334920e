/*
 * Forwards each action event from the CBR dialog's Interval radio button to
 * jCheckBox1_actionPerformed on the stored dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JCBRDialog_jCheckBox1_actionAdapter implements ActionListener {
  JCBRDialog adaptee;

  JCBRDialog_jCheckBox1_actionAdapter(JCBRDialog adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
