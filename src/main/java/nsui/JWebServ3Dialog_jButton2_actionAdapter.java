/*
 * Forwards the OK button's click to jButton2_actionPerformed on the JWebServ3Dialog passed to the
 * constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServ3Dialog_jButton2_actionAdapter
 implements ActionListener {
  JWebServ3Dialog adaptee;
  JWebServ3Dialog_jButton2_actionAdapter(JWebServ3Dialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
