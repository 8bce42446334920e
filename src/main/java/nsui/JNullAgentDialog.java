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

public class JNullAgentDialog extends JDialog implements JnsDialog {

	/**
	 * Static exit value shared by all instances. It starts at 5, Cancel sets it to 3, and only
	 * setValue changes it back.
	 */
	static int exitCode = 5; 
	nsParameters params = new nsParameters();
  
	JButton   bOkNode = new JButton();
	JButton   bCancelNode = new JButton();
	JPanel    jPanel1 = new JPanel();
	JLabel  ldport = new JLabel();
	JTextField    tdport = new JTextField();
	JLabel  lsport = new JLabel();
	JTextField    tsport = new JTextField();
    JTextField    tNameNode = new JTextField();
    JLabel lNameNode = new JLabel();


    public JNullAgentDialog(String title) {
	// Empty defaults for the two port keys that loadValues reads and unloadValues writes through
	// params.
	params.setDefault("dport_","");
	params.setDefault("sport_","");

	try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setSize(new Dimension(209, 200));
        this.getContentPane().setLayout(null);
        bOkNode.setBounds(new Rectangle(35, 138, 73, 25));
        bOkNode.setText("Ok");
        bCancelNode.setBounds(new Rectangle(108, 138, 73, 25));
        bCancelNode.setText("Cancel");
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setDoubleBuffered(true);
        jPanel1.setBounds(new Rectangle(13, 13, 181, 106));
        jPanel1.setLayout(null);
        lsport.setRequestFocusEnabled(true);
        lsport.setHorizontalAlignment(SwingConstants.RIGHT);
        lsport.setText("sport");
        lsport.setBounds(new Rectangle(29, 44, 49, 15));
        ldport.setRequestFocusEnabled(true);
        ldport.setHorizontalAlignment(SwingConstants.RIGHT);
        ldport.setText("dport");
        ldport.setBounds(new Rectangle(29, 76, 49, 15));
        tdport.setText("");
        tdport.setBounds(new Rectangle(83, 73, 63, 21));
        tsport.setText("");
        tsport.setBounds(new Rectangle(83, 41, 63, 21));
        tNameNode.setBounds(new Rectangle(83, 8, 63, 21));
        tNameNode.setText("");
        lNameNode.setBounds(new Rectangle(30, 13, 49, 15));
        lNameNode.setText("Name");
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setRequestFocusEnabled(true);
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(tdport, null);
        jPanel1.add(lsport, null);
        jPanel1.add(tsport, null);
        jPanel1.add(ldport, null);
        jPanel1.add(tNameNode, null);
        jPanel1.add(lNameNode, null);
        this.getContentPane().add(bOkNode, null);
        this.getContentPane().add(bCancelNode, null);
        this.setTitle("Null Properties");
        bOkNode.addActionListener(new
                JNullAgentDialog_bOkNode_actionAdapter(this));
        bCancelNode.addActionListener(new
                JNullAgentDialog_bCancelNode_actionAdapter(this));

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
        // params is pointed at this map's "params" entry on every load, and both port fields are
        // filled from it.
        params.setMap((Map)myMap.get("params"));

        // A missing "Name" entry gives null, and setText treats null as empty text.
        tNameNode.setText((String)myMap.get("Name"));
        tdport.setText(params.get("dport_"));
        tsport.setText(params.get("sport_"));
    }


    /*
     * (Javadoc not needed)
     *
     * @see JnsDialog#unloadValues(Map)
     * Method that unloads the name of the node into the Map.
     */
    public void unloadValues(Map myMap) {
        String nodeName = tNameNode.getText();
        // Replace spaces with underscores.
        nodeName = nodeName.replace(' ', '_');
        // Only spaces are replaced, so "null 1" is stored as "null_1".
        myMap.put("Name", nodeName);

        // Ports go through params, not into myMap itself. They end up wherever the last loadValues
        // call pointed params.
        params.set("dport_",tdport.getText());
        params.set("sport_",tsport.getText());

    }


    /*
     * Method that performs the operation of the ok button
     * @param e Action event
     */
    void bOkNode_actionPerformed(ActionEvent e) {
        Editor.debug("In Action Ok");
        // Hides without disposing, so unloadValues can still read the fields.
        this.setVisible(false);
    }


    /*
     * Method that performs the operation related to the cancel button.
     * @param e Action event
     */

    void bCancelNode_actionPerformed(ActionEvent e) {
        Editor.debug("In Action Cancel");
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
