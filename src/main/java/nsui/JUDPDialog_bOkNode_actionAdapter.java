/*
 * Forwards Ok button clicks to the owning JUDPDialog's package-private Ok handler, which only
 * hides the dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JUDPDialog_bOkNode_actionAdapter implements ActionListener {
    JUDPDialog adaptee;

    JUDPDialog_bOkNode_actionAdapter(JUDPDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
				adaptee.bOkNode_actionPerformed(e);
    }
}
