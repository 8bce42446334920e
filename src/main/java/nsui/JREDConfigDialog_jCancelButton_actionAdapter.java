/*
 * Forwards each action event from the RED dialog's Cancel button to that dialog's cancel handler,
 * keeping the dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// for the cancel button
class JREDConfigDialog_jCancelButton_actionAdapter implements ActionListener {
  JREDConfigDialog adaptee;
  JREDConfigDialog_jCancelButton_actionAdapter(JREDConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCancelButton_actionPerformed(e);
  }
}
