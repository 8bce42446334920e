/*
 * Forwards clicks on the OK button to jOKButton_actionPerformed on the dialog it wraps.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JQueueConfigDialog_jOKButton_actionAdapter implements ActionListener {
    JQueueConfigDialog adaptee;

    JQueueConfigDialog_jOKButton_actionAdapter(JQueueConfigDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jOKButton_actionPerformed(e);
    }
}
