/*
 * Forwards each Ok button click to the owning LAN dialog, which only hides itself and leaves its
 * exit code unchanged.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JLANNodeDialog_bOkNode_actionAdapter implements ActionListener {
  JLANDialog adaptee;

  JLANNodeDialog_bOkNode_actionAdapter(JLANDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }
}
