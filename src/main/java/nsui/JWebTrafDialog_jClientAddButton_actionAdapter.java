/*
 * Sends the client Add button's action events to jClientAddButton_actionPerformed on the
 * JWebTrafDialog given at construction, adding one row.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebTrafDialog_jClientAddButton_actionAdapter implements ActionListener {
  JWebTrafDialog adaptee;

  JWebTrafDialog_jClientAddButton_actionAdapter(JWebTrafDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jClientAddButton_actionPerformed(e);
  }
}
