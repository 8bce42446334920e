/*
 * Forwards the Cancel button's click to bCancelNode_actionPerformed, which sets exitCode to 3 and
 * disposes the JWebServDialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServDialog_bCancelNode_actionAdapter
 implements ActionListener {
  JWebServDialog adaptee;
  JWebServDialog_bCancelNode_actionAdapter(JWebServDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
