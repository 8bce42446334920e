/*
 * Forwards the Cancel button's click to jButton2_actionPerformed on the JWebServ2Dialog given to
 * the constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServ2Dialog_jButton2_actionAdapter
 implements ActionListener {
  JWebServ2Dialog adaptee;
  JWebServ2Dialog_jButton2_actionAdapter(JWebServ2Dialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
