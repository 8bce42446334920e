/*
 * Passes each action event from the routing dialog's Cancel button to its cancel handler, which
 * stores the exit code and closes.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JRouteMenu_bRouteCancel_actionAdapter implements ActionListener {
  JRouteMenu adaptee;

  JRouteMenu_bRouteCancel_actionAdapter(JRouteMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bRouteCancel_actionPerformed(e);
  }
}
