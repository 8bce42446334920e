/*
 * Forwards the Ok button's action events to JConfMenu.bConfOk_actionPerformed on the dialog it
 * wraps.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JConfMenu_bConfOk_actionAdapter implements ActionListener {
  JConfMenu adaptee;

  JConfMenu_bConfOk_actionAdapter(JConfMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bConfOk_actionPerformed(e);
  }
}
