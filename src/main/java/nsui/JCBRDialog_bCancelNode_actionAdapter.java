/*
 * Forwards each action event from the CBR dialog's Cancel button to bCancelNode_actionPerformed on
 * the dialog given at construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JCBRDialog_bCancelNode_actionAdapter implements ActionListener {
  JCBRDialog adaptee;

  JCBRDialog_bCancelNode_actionAdapter(JCBRDialog adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.bCancelNode_actionPerformed(e);
  }
}
