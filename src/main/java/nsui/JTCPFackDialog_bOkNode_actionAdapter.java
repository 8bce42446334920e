/*
 * Forwards each received action event, unchanged, to bOkNode_actionPerformed on the JTCPFackDialog
 * given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPFackDialog_bOkNode_actionAdapter implements ActionListener {
  JTCPFackDialog adaptee;

  JTCPFackDialog_bOkNode_actionAdapter(JTCPFackDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }
}
