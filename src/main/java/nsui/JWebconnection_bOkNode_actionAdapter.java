/*
 * Forwards OK button action events to JWebconnection's bOkNode_actionPerformed, so the listener
 * keeps only a reference to its dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebconnection_bOkNode_actionAdapter implements ActionListener{
  JWebconnection adaptee;

  JWebconnection_bOkNode_actionAdapter(JWebconnection adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bOkNode_actionPerformed(e);
  }
}
