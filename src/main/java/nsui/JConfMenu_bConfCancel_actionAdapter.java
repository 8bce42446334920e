/*
 * Forwards the Cancel button's action events to JConfMenu.bConfCancel_actionPerformed on the
 * dialog given at construction.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JConfMenu_bConfCancel_actionAdapter implements ActionListener {
  JConfMenu adaptee;

  JConfMenu_bConfCancel_actionAdapter(JConfMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bConfCancel_actionPerformed(e);
  }
}
