/*
 * Forwards each action event from the CBR dialog's OK button to bOkNode_actionPerformed on the
 * dialog given at construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JCBRDialog_bOkNode_actionAdapter implements ActionListener {
  JCBRDialog adaptee;

  JCBRDialog_bOkNode_actionAdapter(JCBRDialog adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }
}
