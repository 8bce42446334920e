/*
 * Forwards the main page size field's Enter action to jTextField1_actionPerformed on the
 * JWebServ3Dialog passed to the constructor.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebServ3Dialog_jTextField1_actionAdapter
 implements ActionListener {
  JWebServ3Dialog adaptee;
  JWebServ3Dialog_jTextField1_actionAdapter(JWebServ3Dialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jTextField1_actionPerformed(e);
  }
}
