/*
 * Forwards Cancel button clicks on a JFQConfigDialog to its jCancelButton_actionPerformed handler,
 * holding the dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFQConfigDialog_jCancelButton_actionAdapter implements ActionListener {
    JFQConfigDialog adaptee;
    JFQConfigDialog_jCancelButton_actionAdapter(JFQConfigDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jCancelButton_actionPerformed(e);
    }
}
