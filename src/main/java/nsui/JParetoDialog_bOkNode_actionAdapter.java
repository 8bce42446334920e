/*
 * Forwards each click on the Ok button to the dialog's bOkNode_actionPerformed handler, which
 * hides the dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JParetoDialog_bOkNode_actionAdapter implements ActionListener {
  JParetoDialog adaptee;

  JParetoDialog_bOkNode_actionAdapter(JParetoDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }
}
