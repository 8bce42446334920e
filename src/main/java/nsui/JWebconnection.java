/*
 * Modal, fixed-size Swing dialog that edits only the name of a web connection. loadValues puts the
 * map's "Name" into the text field. unloadValues writes the field back under "Name" with spaces
 * changed to underscores. OK only hides the dialog. Cancel sets the exit code to 3 and disposes
 * the dialog, and exitValue returns that code.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JWebconnection extends JDialog implements JnsDialog
{
  JButton bOkNode = new JButton();
  JButton bCancelNode = new JButton();
  JPanel jPanel1 = new JPanel();
  JLabel lNameNode = new JLabel();
  JTextField tNameNode = new JTextField();
  /**
   * Because exitCode is static, all JWebconnection dialogs share one exit value, and setValue on
   * any of them changes it for all.
   */
  static int exitCode=5;


    /**
     * Any exception from setup is printed and swallowed, so a partly built dialog can still be
     * returned.
     */
    public JWebconnection()
    {
            try
                {
                        jbInit();
                }
                catch(Exception e)
                {
                        e.printStackTrace();
                }
    }

    private void jbInit() throws Exception
    {
    this.setSize(new Dimension(273, 156));
    bOkNode.setBounds(new Rectangle(63, 97, 73, 26));
    bOkNode.setMaximumSize(new Dimension(75, 25));
    bOkNode.setMinimumSize(new Dimension(75, 25));
    bOkNode.setPreferredSize(new Dimension(75, 25));
    bOkNode.setMnemonic('O');
    bOkNode.setText("Ok");
    bOkNode.addActionListener(new JWebconnection_bOkNode_actionAdapter(this));
    // Null layout: every component is placed by its setBounds rectangle.
    this.getContentPane().setLayout(null);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("Web connection Properties");
    bCancelNode.setBounds(new Rectangle(136, 97, 73, 26));
    bCancelNode.setMaximumSize(new Dimension(75, 25));
    bCancelNode.setMinimumSize(new Dimension(75, 25));
    bCancelNode.setPreferredSize(new Dimension(75, 25));
    bCancelNode.setText("Cancel");
    bCancelNode.addActionListener(new JWebconnection_bCancelNode_actionAdapter(this));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(7, 10, 259, 83));
    jPanel1.setLayout(null);
    lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
    lNameNode.setText("Name");
    lNameNode.setBounds(new Rectangle(13, 23, 69, 17));
    tNameNode.setBounds(new Rectangle(84, 19, 128, 22));
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(tNameNode, null);
    jPanel1.add(lNameNode, null);
    this.getContentPane().add(bOkNode, null);
    this.getContentPane().add(bCancelNode, null);

    // Called after setSize so that centering on the editor frame uses the dialog's final size.
    this.setLocationRelativeTo(Editor.frame);
    }

    public void loadValues(Map map)
   {
      String nodeName = (String)map.get("Name");
      tNameNode.setText(nodeName);
    }

    public void unloadValues(Map map)
    {
      String nodeName = tNameNode.getText();
      // Only space characters are replaced, so "web link 1" is stored as "web_link_1", while tabs
      // and other whitespace are kept.
      nodeName= nodeName.replace(' ','_');
      Editor.debug("unloading "+nodeName);
      map.put("Name",nodeName);



    }


    /**
     * Hides the dialog but leaves exitCode as it was, so the caller can still read the values back
     * with unloadValues.
     */
    void bOkNode_actionPerformed(ActionEvent e)
    {
      Editor.debug("In Action Ok");
      this.setVisible(false);
    }

    void bCancelNode_actionPerformed(ActionEvent e)
    {
      Editor.debug("In Action Cancel");
      exitCode= 3;
      Editor.debug("exit = "+exitCode);
      this.setVisible(false);
      this.dispose();
    }
  /**
   * Writes the static field, so the new value is seen through every instance.
   */
  public void setValue(int value)
  {
    exitCode= value;
  }



  public int exitValue()
  {
  return(exitCode);
  }

    /**
     * Disposes the dialog first and then writes the debug line.
     */
    void bScheduleNode_actionPerformed(ActionEvent e)
    {
      this.dispose();
      Editor.debug("in action schedule");
    }

}
