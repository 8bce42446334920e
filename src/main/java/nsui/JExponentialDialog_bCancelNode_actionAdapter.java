/*
 * Forwards Cancel button clicks on a JExponentialDialog to its bCancelNode_actionPerformed
 * handler, holding the dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JExponentialDialog_bCancelNode_actionAdapter implements ActionListener {
    JExponentialDialog adaptee;
    JExponentialDialog_bCancelNode_actionAdapter(JExponentialDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.bCancelNode_actionPerformed(e);
    }
}
