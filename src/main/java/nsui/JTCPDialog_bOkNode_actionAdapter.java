/*
 * Forwards each received action event, unchanged, to bOkNode_actionPerformed on the JTCPDialog
 * held from construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPDialog_bOkNode_actionAdapter implements ActionListener {
  JTCPDialog adaptee;

  JTCPDialog_bOkNode_actionAdapter(JTCPDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }
}
