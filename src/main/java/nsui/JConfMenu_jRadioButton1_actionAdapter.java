/*
 * Forwards the multicast button's action events to JConfMenu.jRadioButton1_actionPerformed, which
 * rebuilds the routing list.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JConfMenu_jRadioButton1_actionAdapter implements ActionListener {
  JConfMenu adaptee;

  JConfMenu_jRadioButton1_actionAdapter(JConfMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton1_actionPerformed(e);
  }
}
