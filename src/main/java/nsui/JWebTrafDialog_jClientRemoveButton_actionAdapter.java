/*
 * Sends the client Remove button's action events to jClientRemoveButton_actionPerformed on the
 * JWebTrafDialog given at construction, removing the selected row.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebTrafDialog_jClientRemoveButton_actionAdapter implements ActionListener {
  JWebTrafDialog adaptee;

  JWebTrafDialog_jClientRemoveButton_actionAdapter(JWebTrafDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jClientRemoveButton_actionPerformed(e);
  }
}
