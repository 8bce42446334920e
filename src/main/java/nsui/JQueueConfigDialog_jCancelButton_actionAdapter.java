/*
 * Forwards clicks on the Cancel button to jCancelButton_actionPerformed on the dialog it wraps.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JQueueConfigDialog_jCancelButton_actionAdapter implements ActionListener {
    JQueueConfigDialog adaptee;

    JQueueConfigDialog_jCancelButton_actionAdapter(JQueueConfigDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCancelButton_actionPerformed(e);
    }
}
