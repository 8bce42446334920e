/*
 * Forwards clicks on the Configure Policy button to jPolicerButton_actionPerformed on the dialog
 * it was given.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JQueueConfigDialog_jPolicerButton_actionAdapter implements ActionListener {
        JQueueConfigDialog adaptee;

        JQueueConfigDialog_jPolicerButton_actionAdapter(JQueueConfigDialog adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jPolicerButton_actionPerformed(e);
        }

}
