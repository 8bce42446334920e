/*
 * Forwards Ok button clicks to the owning JWebCliDialog's package-private Ok handler, which only
 * hides the dialog.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebCliDialog_bOkNode_actionAdapter implements ActionListener {
    JWebCliDialog adaptee;

    JWebCliDialog_bOkNode_actionAdapter(JWebCliDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
				adaptee.bOkNode_actionPerformed(e);
    }
}
