/*
 * Passes each toggle of the multicast check box to the routing dialog, which rebuilds its routing
 * choices and group count.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JRouteMenu_jCheckBox1_actionAdapter implements ActionListener {
  JRouteMenu adaptee;

  JRouteMenu_jCheckBox1_actionAdapter(JRouteMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
