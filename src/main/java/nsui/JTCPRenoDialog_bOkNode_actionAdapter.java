/*
 * Forwards each received action event, unchanged, to bOkNode_actionPerformed on the JTCPRenoDialog
 * given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPRenoDialog_bOkNode_actionAdapter implements ActionListener {
  JTCPRenoDialog adaptee;

  JTCPRenoDialog_bOkNode_actionAdapter(JTCPRenoDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }

}
