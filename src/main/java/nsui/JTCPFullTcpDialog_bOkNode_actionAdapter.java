/*
 * Forwards each action event it receives, unchanged, to bOkNode_actionPerformed on the
 * JTCPFullTcpDialog given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPFullTcpDialog_bOkNode_actionAdapter implements ActionListener {
  JTCPFullTcpDialog adaptee;

  JTCPFullTcpDialog_bOkNode_actionAdapter(JTCPFullTcpDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }
}
