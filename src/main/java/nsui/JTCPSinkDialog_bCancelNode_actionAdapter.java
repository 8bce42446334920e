/*
 * Relays each action event from the Cancel button, which jbInit wires to it, unchanged to
 * JTCPSinkDialog's bCancelNode_actionPerformed handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSinkDialog_bCancelNode_actionAdapter implements ActionListener {
  JTCPSinkDialog adaptee;

  JTCPSinkDialog_bCancelNode_actionAdapter(JTCPSinkDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }

}
