/*
 * Forwards Cancel button clicks to the JWCacheDialog it was built for, by calling that dialog's
 * package-private cancel handler.
 */
package nsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JWCacheDialog_bCancelNode_actionAdapter implements ActionListener {
     JWCacheDialog adaptee;

     JWCacheDialog_bCancelNode_actionAdapter(JWCacheDialog adaptee) {
         this.adaptee = adaptee;
     }

     public void actionPerformed(ActionEvent e) {
         adaptee.bCancelNode_actionPerformed(e);
     }
 }
