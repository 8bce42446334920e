/*
 * Sends the Cancel button's action events to jCancelButton_actionPerformed on the JWebTrafDialog
 * given at construction, which hides and disposes it.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebTrafDialog_jCancelButton_actionAdapter implements ActionListener {
  JWebTrafDialog adaptee;

  JWebTrafDialog_jCancelButton_actionAdapter(JWebTrafDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCancelButton_actionPerformed(e);
  }
}
