/*
 * Forwards OK button clicks on a JExponentialDialog to its bOkNode_actionPerformed handler,
 * holding the dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JExponentialDialog_bOkNode_actionAdapter implements ActionListener {
    JExponentialDialog adaptee;
    JExponentialDialog_bOkNode_actionAdapter(JExponentialDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.bOkNode_actionPerformed(e);
    }
}
