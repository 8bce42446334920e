/*
 * Forwards each action event it receives, unchanged, to bCancelNode_actionPerformed on the
 * JTCPSack1Dialog given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPSack1Dialog_bCancelNode_actionAdapter implements ActionListener {
  JTCPSack1Dialog adaptee;

  JTCPSack1Dialog_bCancelNode_actionAdapter(JTCPSack1Dialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }

}
