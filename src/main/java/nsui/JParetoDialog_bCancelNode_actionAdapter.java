/*
 * Forwards each click on the Cancel button to the dialog's bCancelNode_actionPerformed handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JParetoDialog_bCancelNode_actionAdapter implements ActionListener {
  JParetoDialog adaptee;

  JParetoDialog_bCancelNode_actionAdapter(JParetoDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
