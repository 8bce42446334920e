/*
 * Relays each action event from the Cancel button, which jbInit wires to it, unchanged to
 * JTCPSinkDelAckDialog's bCancelNode_actionPerformed handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSinkDelAckDialog_bCancelNode_actionAdapter implements ActionListener
{
  JTCPSinkDelAckDialog adaptee;

  JTCPSinkDelAckDialog_bCancelNode_actionAdapter(JTCPSinkDelAckDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }

}
