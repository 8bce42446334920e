/*
 * Modal Swing form that edits only a name. loadValues passes the map's "params" entry to an
 * nsParameters holder and shows the "Name" entry. unloadValues writes the name back with spaces
 * turned into underscores and leaves params untouched. OK hides the window; Cancel also sets the
 * class-wide exit code to 3 and disposes the window.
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

public class JFTPDialog extends JDialog implements JnsDialog
{
    // data members
    nsParameters params = new nsParameters();
    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JLabel lNameNode = new JLabel();
    JTextField tNameNode = new JTextField();
    /**
     * Static, so it is shared by every JFTPDialog: a Cancel in one is seen by exitValue in all of
     * them until setValue changes it.
     */
    static int exitCode = 5;
    JPanel jPanel1 = new JPanel();

    public JFTPDialog(String value)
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
        this.setSize(new Dimension(300, 164));
        bOkNode.setBounds(new Rectangle(78, 104, 73, 25));
        bOkNode.setMaximumSize(new Dimension(75, 25));
        bOkNode.setMinimumSize(new Dimension(75, 25));
        bOkNode.setPreferredSize(new Dimension(75, 25));
        bOkNode.setMnemonic('O');
        bOkNode.setText("Ok");
        bOkNode.addActionListener(new JFTPDialog_bOkNode_actionAdapter(this));
        this.getContentPane().setLayout(null);
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("FTP Properties");
        bCancelNode.setBounds(new Rectangle(153, 104, 73, 25));
        bCancelNode.setMaximumSize(new Dimension(75, 25));
        bCancelNode.setMinimumSize(new Dimension(75, 25));
        bCancelNode.setPreferredSize(new Dimension(75, 25));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(new JFTPDialog_bCancelNode_actionAdapter(this));
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setText("Name");
        lNameNode.setBounds(new Rectangle(14, 39, 75, 17));
        tNameNode.setBounds(new Rectangle(91, 35, 128, 22));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(2, 11, 289, 84));
        // The name field and label are added to the content pane before jPanel1, which overlaps
        // them. Earlier-added children are painted on top, so they stay visible over the panel's
        // border.
        this.getContentPane().add(tNameNode, null);
        this.getContentPane().add(lNameNode, null);
        this.getContentPane().add(jPanel1, null);
        this.getContentPane().add(bCancelNode, null);
        this.getContentPane().add(bOkNode, null);
    	this.setLocationRelativeTo(Editor.frame);
    }

    //function to load the values
    public void loadValues(Map map)
    {
        // The cast throws ClassCastException if the "params" entry is not a Map.
        params.setMap((Map)map.get("params"));
        tNameNode.setText((String)map.get("Name"));
    }

    //function to unload the values
    public void unloadValues(Map map)
    {
        String nodeName = tNameNode.getText();
        // For example, "ftp source" becomes "ftp_source".
        nodeName = nodeName.replace(' ','_');
        map.put("Name",nodeName);
    }

    void bOkNode_actionPerformed(ActionEvent e) {
    	Editor.debug("In Action Ok");
        // OK hides without dispose and keeps exitCode, so the instance can be shown again.
        this.setVisible(false);
    }

    void bCancelNode_actionPerformed(ActionEvent e) {
    	Editor.debug("In Action Cancel");
        exitCode = 3;
        Editor.debug("exit = "+exitCode);
        this.setVisible(false);
        // Cancel both hides and disposes the window, so the caller's modal setVisible(true)
        // returns.
        this.dispose();
    }
    //	 function to set the exit code
    public void setValue(int jValue) {
        exitCode = jValue;
    }
    //	function to return the exit code
    public  int exitValue() {
        // Returns 5 until some instance is cancelled or setValue runs, and 3 after a Cancel.
        return exitCode;
    }
    void bScheduleNode_actionPerformed(ActionEvent e) {
    	this.dispose();
    	Editor.debug("in action schedule");
    }

}
