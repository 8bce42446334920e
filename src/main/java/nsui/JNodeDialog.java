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
import javax.swing.border.TitledBorder;

/**
 *  Class used to display the Node dialog that generates the parameter for a
 *  node in ns.
 */

public class JNodeDialog extends JDialog implements JnsDialog {

    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JLabel lNameNode = new JLabel();
    JTextField tNameNode = new JTextField();
    /**
     * Static, so all instances share it. A Cancel in one dialog leaves 3 for later ones until
     * setValue resets it.
     */
    static int exitCode = 5;
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;

    /**
     *  Constructor for the JNodeDialog.
     */
    public JNodeDialog() {

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  Method that initializes some of the values for the GUI.
     */
    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");

        this.setSize(new Dimension(300, 158));
        bOkNode.setBounds(new Rectangle(69, 97, 73, 26));
        bOkNode.setMaximumSize(new Dimension(75, 25));
        bOkNode.setMinimumSize(new Dimension(75, 25));
        bOkNode.setPreferredSize(new Dimension(75, 25));
        bOkNode.setMnemonic('O');
        bOkNode.setText("Ok");
        bOkNode.addActionListener(
                new JNodeDialog_bOkNode_actionAdapter(this));
        this.getContentPane().setLayout(null);
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("Node Properties");
        bCancelNode.setBounds(new Rectangle(144, 97, 73, 26));
        bCancelNode.setMaximumSize(new Dimension(75, 25));
        bCancelNode.setMinimumSize(new Dimension(75, 25));
        bCancelNode.setPreferredSize(new Dimension(75, 25));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(
                new JNodeDialog_bCancelNode_actionAdapter(this));
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setText("Name");
        lNameNode.setBounds(new Rectangle(11, 15, 53, 17));
        tNameNode.setBounds(new Rectangle(69, 14, 128, 22));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(3, 13, 290, 70));
        jPanel1.setLayout(null);
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(tNameNode, null);
        jPanel1.add(lNameNode, null);
        this.getContentPane().add(bCancelNode, null);
        this.getContentPane().add(bOkNode, null);

        // Placed after setSize, because centring on the editor frame uses the dialog's size.
        this.setLocationRelativeTo(Editor.frame);

    }


    /*
     * (Javadoc not needed)
     *
     * @see JnsDialog#loadValues(Map)
     * Values that load into the Map are the name of the node.
     */

    public void loadValues(Map myMap) {
        String nodeName = (String)myMap.get("Name");
        // A missing "Name" entry gives null, and setText treats null as empty text.
        tNameNode.setText(nodeName);
    }


    /*
     * (Javadoc not needed)
     *
     * @see JnsDialog#unloadValues(Map)
     * Method that unloads the name of the node into the Map.
     */

    public void unloadValues(Map myMap) {
        String nodeName = tNameNode.getText();
        Editor.debug("unloading " + nodeName);
        // Replace spaces with underscores.
        nodeName = nodeName.replace(' ', '_');
        Editor.debug("nodeName new : " + nodeName);
        // Only the space character is replaced, so "node 1" is stored as "node_1". Other
        // whitespace is kept.
        myMap.put("Name", nodeName);
    }


    /*
     * Method that performs the operation of the ok button
     * @param e Action event
     */

    void bOkNode_actionPerformed(ActionEvent e) {
        Editor.debug("In Action Ok");
        // Hides without disposing, so unloadValues can still read the name field.
        this.setVisible(false);
    }


    /*
     * Method that performs the operation related to the cancel button.
     * @param e Action event
     */

    void bCancelNode_actionPerformed(ActionEvent e) {
        Editor.debug("In Action Cancel");
        // Writes the static field, so every JNodeDialog will report 3 until setValue is called.
        exitCode = 3;
        Editor.debug("exit = " + exitCode);
        this.setVisible(false);
        dispose();
    }


    /*
     * (Javadoc not needed)
     *
     * @see JnsDialog#setValue(int)
     * Sets the exit value of the dialog box.
     */

    public void setValue(int exitCode) {
        // Writes the static field, so this resets the exit value for every instance.
        this.exitCode = exitCode;
    }


    /*
     * (Javadoc not needed)
     *
     * see JnsDialog#exitValue()
     * Returns the exit value of the dialog box.
     */

    public int exitValue() {
        return this.exitCode;
    }


    /*
     * Closes the dialog.
     * @param e Action event
     */
    void bScheduleNode_actionPerformed(ActionEvent e) {
        dispose();
        Editor.debug("in action schedule");
    }

}
