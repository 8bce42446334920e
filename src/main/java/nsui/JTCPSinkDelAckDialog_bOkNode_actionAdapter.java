/*
 * Relays each action event from the Ok button, which jbInit wires to it, unchanged to
 * JTCPSinkDelAckDialog's bOkNode_actionPerformed handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSinkDelAckDialog_bOkNode_actionAdapter implements ActionListener {
  JTCPSinkDelAckDialog adaptee;

  JTCPSinkDelAckDialog_bOkNode_actionAdapter(JTCPSinkDelAckDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }

}
