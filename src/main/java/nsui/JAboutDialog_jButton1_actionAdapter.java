/*
 * Forwards each action event from the About dialog's OK button to jButton1_actionPerformed on the
 * dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JAboutDialog_jButton1_actionAdapter implements ActionListener {
  JAboutDialog adaptee;

  JAboutDialog_jButton1_actionAdapter(JAboutDialog adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
