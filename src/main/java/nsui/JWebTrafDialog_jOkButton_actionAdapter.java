/*
 * Sends the OK button's action events to jOkButton_actionPerformed on the JWebTrafDialog given at
 * construction, which rebuilds links.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebTrafDialog_jOkButton_actionAdapter implements ActionListener {
  JWebTrafDialog adaptee;

  JWebTrafDialog_jOkButton_actionAdapter(JWebTrafDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jOkButton_actionPerformed(e);
  }
}
