/*
 * Forwards each action event it receives, unchanged, to bCancelNode_actionPerformed on the
 * JTCPNewrenoDialog given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPNewrenoDialog_bCancelNode_actionAdapter implements ActionListener {
  JTCPNewrenoDialog adaptee;

  JTCPNewrenoDialog_bCancelNode_actionAdapter(JTCPNewrenoDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
