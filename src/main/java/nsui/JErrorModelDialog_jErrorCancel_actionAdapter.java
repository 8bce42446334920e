/*
 * Forwards the Cancel button's action events to JErrorModelDialog.jErrorCancel_actionPerformed,
 * which sets exit code 3 and disposes the dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JErrorModelDialog_jErrorCancel_actionAdapter implements ActionListener {
  JErrorModelDialog adaptee;

  JErrorModelDialog_jErrorCancel_actionAdapter(JErrorModelDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jErrorCancel_actionPerformed(e);
  }
}
