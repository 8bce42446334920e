/*
 * Relays each action event from the OK button, which jbInit wires to it, unchanged to
 * JSFQConfigDialog's jOKButton_actionPerformed handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JSFQConfigDialog_jOKButton_actionAdapter implements ActionListener {
  JSFQConfigDialog adaptee;

  JSFQConfigDialog_jOKButton_actionAdapter(JSFQConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jOKButton_actionPerformed(e);
  }
}
