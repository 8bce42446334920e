/*
 * Forwards OK button clicks on a JGroupDialog to its bOkNode_actionPerformed handler, holding the
 * dialog it was built with.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JGroupDialog_bOkNode_actionAdapter implements ActionListener {
    JGroupDialog adaptee;
    JGroupDialog_bOkNode_actionAdapter(JGroupDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.bOkNode_actionPerformed(e);
    }
}
