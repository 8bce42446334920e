/*
 * Forwards each action event it receives, unchanged, to cancelButton_actionPerformed on the
 * JScenarioDialog given to its constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JScenarioDialog_bCancelNode_actionAdapter implements ActionListener {
  JScenarioDialog adaptee;

  JScenarioDialog_bCancelNode_actionAdapter(JScenarioDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
