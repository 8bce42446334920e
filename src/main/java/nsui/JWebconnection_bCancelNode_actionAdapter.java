/*
 * Forwards Cancel button action events to JWebconnection's bCancelNode_actionPerformed, so that
 * dialog handles the click in one method.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebconnection_bCancelNode_actionAdapter implements ActionListener{
  JWebconnection adaptee;

  JWebconnection_bCancelNode_actionAdapter(JWebconnection adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
