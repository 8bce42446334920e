/*
 * Forwards each action event it receives, unchanged, to jButton1_actionPerformed on the
 * JWebServDialog given at construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServDialog_jButton1_actionAdapter implements ActionListener {
  JWebServDialog adaptee;

  JWebServDialog_jButton1_actionAdapter(JWebServDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
