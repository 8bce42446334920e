/*
 * Forwards Cancel button clicks to the JUDPDialog it was built for, by calling that dialog's
 * package-private cancel handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JUDPDialog_bCancelNode_actionAdapter implements ActionListener {
    JUDPDialog adaptee;

     JUDPDialog_bCancelNode_actionAdapter(JUDPDialog adaptee) {
         this.adaptee = adaptee;
     }

     public void actionPerformed(ActionEvent e) {
         adaptee.bCancelNode_actionPerformed(e);
     }
 }
