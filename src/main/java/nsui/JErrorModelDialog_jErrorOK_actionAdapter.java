/*
 * Forwards the OK button's action events to JErrorModelDialog.jErrorOK_actionPerformed, which only
 * hides the dialog so the caller can still unload its values.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JErrorModelDialog_jErrorOK_actionAdapter implements ActionListener {
  JErrorModelDialog adaptee;

  JErrorModelDialog_jErrorOK_actionAdapter(JErrorModelDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jErrorOK_actionPerformed(e);
  }
}
