/*
 * Forwards clicks on the Configure Queues button to QueueConfigButton_actionPerformed on the
 * dialog it was given.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JQueueConfigDialog_QueueConfigButton_actionAdapter implements ActionListener 
{
    JQueueConfigDialog adaptee;
   
    JQueueConfigDialog_QueueConfigButton_actionAdapter(JQueueConfigDialog adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.QueueConfigButton_actionPerformed(e);
    }
}
