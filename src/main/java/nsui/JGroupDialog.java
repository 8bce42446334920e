/*
 * Modal Swing form that edits a group's name and its number of nodes, kept as plain strings in the
 * caller's map under "Name" and "NumOfNodes". loadValues copies both entries into text fields, and
 * unloadValues puts the edited text back, changing spaces in the name to underscores.
 * getNumOfNodes reads the count straight from a map, not from the form. OK hides the window;
 * Cancel sets the class-wide exit code to 3 and disposes the window.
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

public class JGroupDialog extends JDialog implements JnsDialog
{
    // data members
    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    /**
     * Static, so it is shared by all JGroupDialog instances: a Cancel in one stays visible to the
     * others until setValue runs.
     */
    static int exitCode = 5;
    JPanel jPanel1 = new JPanel();
    JTextField tNodeCount = new JTextField();
    JLabel lName = new JLabel();
    JTextField tName = new JTextField();
    JLabel lNodeCount = new JLabel();

    public JGroupDialog()
    {
        try
        {
            jbInit();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        this.setSize(new Dimension(315, 165));
        bCancelNode.setBounds(new Rectangle(144, 107, 73, 25));
        bCancelNode.setText("Cancel");
        bOkNode.setBounds(new Rectangle(67, 107, 73, 25));
        bOkNode.setText("OK");
        this.getContentPane().setLayout(null);
        this.setModal(true);
        this.setTitle("Group Configuration");
        // Each button gets its own adapter, which calls back into the matching handler below.
        bOkNode.addActionListener(new JGroupDialog_bOkNode_actionAdapter(this));
        bCancelNode.addActionListener(new JGroupDialog_bCancelNode_actionAdapter(this));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(7, 6, 296, 87));
        jPanel1.setLayout(null);
        tNodeCount.setText("");
        tNodeCount.setBounds(new Rectangle(133, 41, 108, 21));
        lName.setBounds(new Rectangle(42, 12, 86, 21));
        lName.setHorizontalAlignment(SwingConstants.TRAILING);
        lName.setText("Name");
        tName.setBounds(new Rectangle(133, 13, 107, 21));
        lNodeCount.setHorizontalAlignment(SwingConstants.TRAILING);
        lNodeCount.setHorizontalTextPosition(SwingConstants.TRAILING);
        lNodeCount.setText("Number of nodes");
        lNodeCount.setBounds(new Rectangle(26, 39, 102, 22));
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(lNodeCount, null);
        jPanel1.add(lName, null);
        jPanel1.add(tName, null);
        jPanel1.add(tNodeCount, null);
        this.getContentPane().add(bOkNode, null);
        this.getContentPane().add(bCancelNode, null);
     	// Runs last, after setSize, so centring over Editor.frame uses the final 315 by 165 size.
     	this.setLocationRelativeTo(Editor.frame);
    }

    //function to load the values
    public void loadValues(Map map)
    {

        // Both casts throw ClassCastException if the entries are not Strings.
        tName.setText((String)map.get("Name"));
        tNodeCount.setText((String)map.get("NumOfNodes"));
    }

    public String getNumOfNodes(Map map)
    {
        // Reads the map, not tNodeCount, so it returns the stored value even while the field holds
        // unsaved edits, and null if the key is absent.
        return (String)map.get("NumOfNodes");
    }

    //function to unload the values

    public void unloadValues(Map map)
    {
        String nodeName = tName.getText();
        nodeName = nodeName.replace(' ','_');
        map.put("Name",nodeName);
        // The count is stored as typed, with no check that it is a number; e.g. "1 0" keeps its
        // space, since only the name is rewritten.
        map.put("NumOfNodes",tNodeCount.getText());
    }

    void bOkNode_actionPerformed(ActionEvent e) {
    	Editor.debug("In Action Ok");
        // OK leaves exitCode unchanged and hides the window without dispose.
        this.setVisible(false);
    }

    void bCancelNode_actionPerformed(ActionEvent e) {
        exitCode = 3;
        Editor.debug("exit = "+exitCode);
        this.setVisible(false);
        this.dispose();
    }

    //	 function to set the exit code
    public void setValue(int jValue) {
        exitCode = jValue;
    }

    //	function to return the exit code
    public  int exitValue() {
        return exitCode;
    }
}
