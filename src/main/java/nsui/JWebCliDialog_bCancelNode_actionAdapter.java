/*
 * Forwards Cancel button clicks to the JWebCliDialog it was built for, by calling that dialog's
 * package-private cancel handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWebCliDialog_bCancelNode_actionAdapter implements ActionListener {
     JWebCliDialog adaptee;

     JWebCliDialog_bCancelNode_actionAdapter(JWebCliDialog adaptee) {
         this.adaptee = adaptee;
     }

     public void actionPerformed(ActionEvent e) {
         adaptee.bCancelNode_actionPerformed(e);
     }
 }
