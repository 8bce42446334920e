/*
 * Forwards each action event it receives, unchanged, to okButton_actionPerformed on the
 * JScenarioDialog given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JScenarioDialog_bOkNode_actionAdapter implements ActionListener {
  JScenarioDialog adaptee;

  JScenarioDialog_bOkNode_actionAdapter(JScenarioDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
