/*
 * Forwards OK button clicks on a JFTPDialog to its bOkNode_actionPerformed handler, holding the
 * dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFTPDialog_bOkNode_actionAdapter implements ActionListener {
    JFTPDialog adaptee;
    JFTPDialog_bOkNode_actionAdapter(JFTPDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.bOkNode_actionPerformed(e);
    }
}
