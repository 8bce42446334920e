/*
 * Forwards the OK button's click to jButton1_actionPerformed on the JWebServ2Dialog given to the
 * constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServ2Dialog_jButton1_actionAdapter
 implements ActionListener {
  JWebServ2Dialog adaptee;
  JWebServ2Dialog_jButton1_actionAdapter(JWebServ2Dialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
