/*
 * Forwards clicks on the About dialog's contact label to jLabel4_mouseClicked; other mouse events
 * fall to MouseAdapter's empty methods.
 */
package nsui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JAboutDialog_jLabel4_mouseAdapter extends MouseAdapter {
  JAboutDialog adaptee;

  JAboutDialog_jLabel4_mouseAdapter(JAboutDialog adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void mouseClicked(MouseEvent e) {
    adaptee.jLabel4_mouseClicked(e);
  }
}
