/*
 * Forwards each received action event, unchanged, to bCancelNode_actionPerformed on the JTCPDialog
 * given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPDialog_bCancelNode_actionAdapter implements ActionListener {
  JTCPDialog adaptee;

  JTCPDialog_bCancelNode_actionAdapter(JTCPDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
