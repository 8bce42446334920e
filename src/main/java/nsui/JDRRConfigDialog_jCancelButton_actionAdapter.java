/*
 * Forwards the Cancel button's action events to JDRRConfigDialog.jCancelButton_actionPerformed,
 * which sets exit code 3 and disposes the dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JDRRConfigDialog_jCancelButton_actionAdapter implements ActionListener {
    JDRRConfigDialog adaptee;
    
    JDRRConfigDialog_jCancelButton_actionAdapter(JDRRConfigDialog adaptee) {
      this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
      adaptee.jCancelButton_actionPerformed(e);
    }
}
