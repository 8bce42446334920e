/*
 * Sends the Add server button's action events to jAddServerButton_actionPerformed on the
 * JWebTrafDialog given at construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebTrafDialog_jAddServerButton_actionAdapter implements ActionListener {
  JWebTrafDialog adaptee;

  JWebTrafDialog_jAddServerButton_actionAdapter(JWebTrafDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jAddServerButton_actionPerformed(e);
  }
}
