/*
 * Forwards each action event from the RED dialog's OK button to that dialog's OK handler, which
 * hides and disposes it.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// for the ok button
class JREDConfigDialog_jOKButton_actionAdapter implements ActionListener {
  JREDConfigDialog adaptee;

  JREDConfigDialog_jOKButton_actionAdapter(JREDConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jOKButton_actionPerformed(e);
  }
}
