/*
 * Forwards each action event it receives, unchanged, to bOkNode_actionPerformed on the
 * JWebServDialog given at construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServDialog_bOkNode_actionAdapter implements ActionListener {
  JWebServDialog adaptee;

  JWebServDialog_bOkNode_actionAdapter(JWebServDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
  adaptee.bOkNode_actionPerformed(e);}

}
