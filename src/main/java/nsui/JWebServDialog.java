package nsui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Modal dialog for a web server node's name, log file and page pool generator. Configure opens the
 * matching generator dialog on a copy of the map passed to loadValues.
 */
public class JWebServDialog extends JDialog {
   /**
    * Exit code shared by every instance because it is static. Cancel sets it to 3.
    */
   static int exitCode = 5;
   JButton bOkNode = new JButton();
   JButton bCancelNode = new JButton();
   JLabel lNameNode = new JLabel();
   JLabel lLogfile = new JLabel();
   JTextField tlogfile = new JTextField();
   Map mymap;
   /**
    * Holds a copy of the map from the last loadValues call. Configure edits this copy in place.
    */
   Map localMap;
   /**
    * Static, so it holds the map from the most recently constructed instance.
    */
   static Map myMap1=null;
   JPanel jPanel1 = new JPanel();
   JTextField tNameNode = new JTextField();
   JButton jButton1 = new JButton();
   JComboBox jComboBox4 = new JComboBox();
   JLabel lPageGen = new JLabel();
   JLabel jLabel7 = new JLabel();
   JComboBox cPageGen = new JComboBox();

  public JWebServDialog(Map myMap) {
    try {
      jbInit(myMap);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit(Map mymap) throws Exception {
    this.setSize(new Dimension(428, 244));
    bOkNode.setBounds(new Rectangle(110, 184, 73, 25));
    bOkNode.setMaximumSize(new Dimension(75, 25));
    bOkNode.setMinimumSize(new Dimension(75, 25));
    bOkNode.setPreferredSize(new Dimension(75, 25));
    bOkNode.setMnemonic('O');
    bOkNode.setText("Ok");
    bOkNode.addActionListener(new JWebServDialog_bOkNode_actionAdapter(this));
    this.getContentPane().setLayout(null);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("WebServer Properties");
    bCancelNode.setBounds(new Rectangle(185, 184, 73, 25));
    bCancelNode.setMaximumSize(new Dimension(75, 25));
    bCancelNode.setMinimumSize(new Dimension(75, 25));
    bCancelNode.setPreferredSize(new Dimension(75, 25));
    bCancelNode.setText("Cancel");
    bCancelNode.addActionListener(new JWebServDialog_bCancelNode_actionAdapter(this));
    lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
    lNameNode.setText("Name");
    lNameNode.setBounds(new Rectangle(56, 19, 75, 17));
    lLogfile.setHorizontalAlignment(SwingConstants.RIGHT);
    lLogfile.setText("Log file");
    lLogfile.setBounds(new Rectangle(56, 49, 75, 17));
    tlogfile.setBounds(new Rectangle(135, 47, 128, 22));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setDebugGraphicsOptions(0);
    jPanel1.setBounds(new Rectangle(10, 7, 406, 164));
    jPanel1.setLayout(null);
    tNameNode.setBounds(new Rectangle(135, 17, 128, 22));
    jButton1.setBounds(new Rectangle(298, 74, 99, 25));
    jButton1.setText("Configure");
    jButton1.addActionListener(new JWebServDialog_jButton1_actionAdapter(this));
    jComboBox4.setBounds(new Rectangle(135, 107, 155, 21));
    // Disabled, so the user cannot pick the server type. jCombo_actionPerformed sets it from the
    // page pool choice.
    jComboBox4.setEnabled(false);
    lPageGen.setBounds(new Rectangle(2, 80, 129, 17));
    lPageGen.setForeground(Color.black);
    lPageGen.setHorizontalAlignment(SwingConstants.RIGHT);
    lPageGen.setText("Page Pool Generator");
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setText("HTTP server type");
    jLabel7.setBounds(new Rectangle(17, 110, 114, 17));
    cPageGen.setBounds(new Rectangle(135, 78, 155, 21));
    cPageGen.setSelectedItem("PagePool/Math");
    jPanel1.add(tNameNode, null);
    jPanel1.add(lPageGen, null);
    jPanel1.add(tlogfile, null);
    jPanel1.add(lNameNode, null);
    jPanel1.add(lLogfile, null);
    jPanel1.add(cPageGen, null);
    jPanel1.add(jComboBox4, null);
    jPanel1.add(jLabel7, null);
    jPanel1.add(jButton1, null);
    this.getContentPane().add(bOkNode, null);
    this.getContentPane().add(bCancelNode, null);
    this.getContentPane().add(jPanel1, null);
    setLocationRelativeTo(Editor.frame);
    jComboBox4.addItem("Http/Server");
    jComboBox4.addItem("Http/Server/Compound");
    cPageGen.addItem("PagePool/Math");
    cPageGen.addItem("PagePool/CompMath");
    cPageGen.addActionListener(new JWebServDialog_jCombo_actionAdapter(this));
    // Keeps the constructor map in myMap1, which cPageGen_actionPerformed reads.
    myMap1 = mymap;
    }

  /**
   * loadValues must run before Configure is pressed, because jButton1_actionPerformed passes
   * localMap on and localMap stays null until setLocalMap runs.
   */
  public void loadValues(Map map) {
    String nodeName = (String)map.get("Name");
    tNameNode.setText(nodeName);
     String Logfile = (String)map.get("logfile");
    tlogfile.setText(Logfile);
  
    String PageGen = (String)map.get("PageGen");
    cPageGen.setSelectedItem(PageGen);


    // Configure edits a copy, which unloadValues (OK) copies back.
    setLocalMap(new Hashtable(map));
  }

	/**
	 * Writes the Configure edits, the name, log file and generator choice into the given map in
	 * place. Nothing is returned.
	 */
	public void unloadValues(Map map) {
      map.putAll(localMap);
      String nodeName = tNameNode.getText();
      // Only spaces are replaced. For example, "web srv 1" becomes "web_srv_1", while tabs and
      // other whitespace are kept.
      nodeName = nodeName.replace(' ','_');
      Editor.debug("unloading "+nodeName);
      map.put("Name", nodeName);
  	  String Logfile = tlogfile.getText();
      map.put("logfile", Logfile);
	  

	  String PageGen = (String)cPageGen.getSelectedItem();
      map.put("PageGen", PageGen);

	 
  }

  /**
   * OK only hides the dialog, so the caller can still read the fields. exitCode keeps its current
   * value.
   */
  void bOkNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Ok");
    setVisible(false);
    }
  /**
   * Cancel sets exit code 3 and disposes the window.
   */
  void bCancelNode_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Cancel");
    exitCode = 3 ;
    Editor.debug("exit = "+exitCode);
    setVisible(false);
    dispose();
    }
  void setValue(int value) {
    exitCode = value;
	}
  int exitValue() {
    return(exitCode);
  }
  /**
   * Stores the reference itself, so later changes through localMap are visible to whoever holds the
   * map. loadValues hands it a copy of the element's map.
   */
  public Map setLocalMap(Map map) {
    localMap=map;
    return(localMap);
  }
  void bScheduleNode_actionPerformed(ActionEvent e) {
    dispose();
  }
  /**
   * Opens the generator dialog for the current choice but neither loads nor saves map values. Any
   * choice other than PagePool/Math opens the CompMath dialog.
   */
  void cPageGen_actionPerformed(ActionEvent e) {
	if(cPageGen.getSelectedItem() == "PagePool/Math")
	{
	   JWebServ2Dialog dlg2dialog = new JWebServ2Dialog();
	   dlg2dialog.show();
	   Editor.debug("What the Map "+myMap1.get("Name"));
	}
	else
	{ 
	   JWebServ3Dialog dlg3dialog = new JWebServ3Dialog();
	   dlg3dialog.show();
	}


  }
 // Keeps the HTTP server type in step with the chosen page pool generator.
 void jCombo_actionPerformed(ActionEvent e) {
   String val=(String)cPageGen.getSelectedItem();
   // Any other value leaves jComboBox4 unchanged.
   if(val.compareTo("PagePool/Math")==0) {
	jComboBox4.setSelectedItem("Http/Server");
   }else if(val.compareTo("PagePool/CompMath")==0){
	jComboBox4.setSelectedItem("Http/Server/Compound");
   }
  }

  /**
   * The sub-dialog is modal, so show() blocks and unloadValues runs only after the dialog closes.
   * Unless it was cancelled, it then copies the fields back into localMap.
   */
  void jButton1_actionPerformed(ActionEvent e) {
	if(cPageGen.getSelectedItem() == "PagePool/Math")
	{
	   JWebServ2Dialog dlg2dialog = new JWebServ2Dialog();
	   dlg2dialog.loadValues(localMap);
	   dlg2dialog.show();
	   if (dlg2dialog.exitValue() != 3)
	     dlg2dialog.unloadValues(localMap);
	   else
	     dlg2dialog.setValue(5);
	}
	else
	{ 
	   JWebServ3Dialog dlg3dialog = new JWebServ3Dialog();
	   dlg3dialog.loadValues(localMap);
	   dlg3dialog.show();
	   if (dlg3dialog.exitValue() != 3)
	     dlg3dialog.unloadValues(localMap);
	   else
	     dlg3dialog.setValue(5);
	}

  }
}
