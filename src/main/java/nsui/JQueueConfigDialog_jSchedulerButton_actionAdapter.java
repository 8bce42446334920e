/*
 * Forwards clicks on the Configure RED button to jSchedulerButton_actionPerformed on the dialog it
 * wraps.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JQueueConfigDialog_jSchedulerButton_actionAdapter implements ActionListener {
    JQueueConfigDialog adaptee;

    JQueueConfigDialog_jSchedulerButton_actionAdapter(JQueueConfigDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jSchedulerButton_actionPerformed(e);
    }
}
