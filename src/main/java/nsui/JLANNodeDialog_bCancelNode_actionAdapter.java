/*
 * Forwards each Cancel button click to the owning LAN dialog, which sets exit code 3, then hides
 * and disposes itself.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JLANNodeDialog_bCancelNode_actionAdapter implements ActionListener {
  JLANDialog adaptee;

  JLANNodeDialog_bCancelNode_actionAdapter(JLANDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
