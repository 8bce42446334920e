/*
 * Forwards Cancel button clicks on a JFTPDialog to its bCancelNode_actionPerformed handler,
 * holding the dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFTPDialog_bCancelNode_actionAdapter implements ActionListener {
    JFTPDialog adaptee;
    JFTPDialog_bCancelNode_actionAdapter(JFTPDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.bCancelNode_actionPerformed(e);
    }
}
