/*
 * Forwards each action event it receives, unchanged, to jCombo_actionPerformed on the
 * JWebServDialog given at construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServDialog_jCombo_actionAdapter implements ActionListener {
  JWebServDialog adaptee;

  JWebServDialog_jCombo_actionAdapter(JWebServDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCombo_actionPerformed(e);
  }
}
