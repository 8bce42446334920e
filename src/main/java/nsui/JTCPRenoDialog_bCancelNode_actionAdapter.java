/*
 * Forwards each action event it receives, unchanged, to bCancelNode_actionPerformed on the
 * JTCPRenoDialog given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPRenoDialog_bCancelNode_actionAdapter implements ActionListener {

  JTCPRenoDialog adaptee;

  JTCPRenoDialog_bCancelNode_actionAdapter(JTCPRenoDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }

}
