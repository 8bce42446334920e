/*
 * Forwards OK button clicks on a JFQConfigDialog to its jOKButton_actionPerformed handler, holding
 * the dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFQConfigDialog_jOKButton_actionAdapter implements ActionListener {
    JFQConfigDialog adaptee;
    JFQConfigDialog_jOKButton_actionAdapter(JFQConfigDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jOKButton_actionPerformed(e);
    }
}
