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

public class JLossmonitorDialog extends JDialog implements JnsDialog{

  /**
   * Static, so all instances share it. A Cancel in one dialog leaves 3 for later ones until
   * setValue resets it.
   */
  static int exitCode = 5;
  nsParameters params = new nsParameters();

  JButton   bOkNode = new JButton();
  JButton   bCancelNode = new JButton();
  JPanel    jPanel1 = new JPanel();
  JTextField    tNameNode = new JTextField();
  JLabel  lNameNode = new JLabel();

  /**
   * Constructor for the JLossmonitorDialog.
   * @param title Not used.
   */
  public JLossmonitorDialog(String title) {

    try
    {
      jbInit();
     }
    catch(Exception e)
    {
     	e.printStackTrace();
    }
  }

  /**
   *  Method that initializes some of the values for the GUI.
   */
  private void jbInit() throws Exception {

    this.setSize(new Dimension(280, 168));
    bOkNode.setBounds(new Rectangle(75, 108, 73, 25));
    bOkNode.setMaximumSize(new Dimension(75, 25));
    bOkNode.setMinimumSize(new Dimension(75, 25));
    bOkNode.setPreferredSize(new Dimension(75, 25));
    bOkNode.setMnemonic('O');
    bOkNode.setText("Ok");
    bOkNode.addActionListener(new JLossmonitorDialog_bOkNode_actionAdapter(this));
    this.getContentPane().setLayout(null);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("Loss Monitor Properties");
    bCancelNode.setBounds(new Rectangle(148, 108, 73, 25));
    bCancelNode.setMaximumSize(new Dimension(75, 25));
    bCancelNode.setMinimumSize(new Dimension(75, 25));
    bCancelNode.setPreferredSize(new Dimension(75, 25));
    bCancelNode.setText("Cancel");
    bCancelNode.addActionListener(new JLossmonitorDialog_bCancelNode_actionAdapter(this));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(6, 7, 268, 86));
    jPanel1.setLayout(null);
    tNameNode.setBounds(new Rectangle(89, 29, 128, 22));
    lNameNode.setText("Name");
    lNameNode.setBounds(new Rectangle(26, 32, 75, 17));
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(tNameNode, null);
    jPanel1.add(lNameNode, null);
    this.getContentPane().add(bOkNode, null);
    this.getContentPane().add(bCancelNode, null);
    
    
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
		params.setMap((Map)myMap.get("params"));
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
		// Replace spaces with underscores.
		nodeName = nodeName.replace(' ','_');
		// Only the space character is replaced, so "loss mon" is stored as "loss_mon". Tabs and
		// other whitespace pass through.
		myMap.put("Name",nodeName);		
  }
	
  void bOkNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Ok");
    // Hides without disposing, so unloadValues can still read the name field.
    this.setVisible(false);
  }

  void bCancelNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Cancel");
    exitCode= 3;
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
  
  void bScheduleNode_actionPerformed(ActionEvent e) {
    dispose();
    Editor.debug("in action schedule");
  }

}
