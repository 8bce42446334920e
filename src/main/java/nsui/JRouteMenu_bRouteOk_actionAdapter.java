/*
 * Passes each action event from the routing dialog's OK button to the handler that only hides it.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JRouteMenu_bRouteOk_actionAdapter implements ActionListener {
  JRouteMenu adaptee;

  JRouteMenu_bRouteOk_actionAdapter(JRouteMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bRouteOk_actionPerformed(e);
  }
}
