/*
 * Forwards the Cancel button's click to jButton1_actionPerformed on the JWebServ3Dialog passed to
 * the constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServ3Dialog_jButton1_actionAdapter
 implements ActionListener {
  JWebServ3Dialog adaptee;
  JWebServ3Dialog_jButton1_actionAdapter(JWebServ3Dialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
