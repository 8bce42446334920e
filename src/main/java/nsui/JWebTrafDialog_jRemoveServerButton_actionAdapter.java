/*
 * Sends the server Remove button's action events to jRemoveServerButton_actionPerformed on the
 * JWebTrafDialog given at construction, removing the selected row.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebTrafDialog_jRemoveServerButton_actionAdapter implements ActionListener {
  JWebTrafDialog adaptee;

  JWebTrafDialog_jRemoveServerButton_actionAdapter(JWebTrafDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRemoveServerButton_actionPerformed(e);
  }
}
