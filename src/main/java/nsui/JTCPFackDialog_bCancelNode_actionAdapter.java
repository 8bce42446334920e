/*
 * Forwards each action event it receives, unchanged, to bCancelNode_actionPerformed on the
 * JTCPFackDialog given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JTCPFackDialog_bCancelNode_actionAdapter implements ActionListener {
  JTCPFackDialog adaptee;

  JTCPFackDialog_bCancelNode_actionAdapter(JTCPFackDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
