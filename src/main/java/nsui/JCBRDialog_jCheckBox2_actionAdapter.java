/*
 * Forwards each action event from the CBR dialog's Rate radio button to jCheckBox2_actionPerformed
 * on the stored dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JCBRDialog_jCheckBox2_actionAdapter implements ActionListener {
  JCBRDialog adaptee;

  JCBRDialog_jCheckBox2_actionAdapter(JCBRDialog adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox2_actionPerformed(e);
  }
}
