/*
 * Relays each action event from the Cancel button, which jbInit wires to it, unchanged to
 * JSFQConfigDialog's jCancelButton_actionPerformed handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JSFQConfigDialog_jCancelButton_actionAdapter implements ActionListener {
  JSFQConfigDialog adaptee;

  JSFQConfigDialog_jCancelButton_actionAdapter(JSFQConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCancelButton_actionPerformed(e);
  }
}
