/*
 * Forwards the NAM checkbox's action events to JConfMenu.jCheckBox1_actionPerformed, which records
 * the box state in namon.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JConfMenu_jCheckBox1_actionAdapter implements ActionListener {
  JConfMenu adaptee;

  JConfMenu_jCheckBox1_actionAdapter(JConfMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
