/*
 * Forwards the OK button's action events to JDRRConfigDialog.jOKButton_actionPerformed, which
 * hides and disposes the dialog without changing exitCode.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JDRRConfigDialog_jOKButton_actionAdapter implements ActionListener {
    JDRRConfigDialog adaptee;

    JDRRConfigDialog_jOKButton_actionAdapter(JDRRConfigDialog adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jOKButton_actionPerformed(e);
    }
}
