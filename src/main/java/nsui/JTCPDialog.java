package nsui;

import java.awt.event.ActionListener;

/**
 * Edits the properties of a TCP Tahoe agent: the same parameters and layout as TCP Reno's, with
 * its own title and button adapters.
 */
public class JTCPDialog extends JTCPRenoDialog {

  public JTCPDialog(String value) {
    super(value);
    this.setTitle("TCP Tahoe Properties");
    for (ActionListener l : bOkNode.getActionListeners())
      bOkNode.removeActionListener(l);
    for (ActionListener l : bCancelNode.getActionListeners())
      bCancelNode.removeActionListener(l);
    bOkNode.addActionListener(new JTCPDialog_bOkNode_actionAdapter(this));
    bCancelNode.addActionListener(new JTCPDialog_bCancelNode_actionAdapter(this));
  }
}
