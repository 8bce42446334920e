/*
 * Relays each action event from the Ok button, which jbInit wires to it, unchanged to
 * JTCPSinkDialog's bOkNode_actionPerformed handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSinkDialog_bOkNode_actionAdapter implements ActionListener {
  JTCPSinkDialog adaptee;

  JTCPSinkDialog_bOkNode_actionAdapter(JTCPSinkDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }

}
