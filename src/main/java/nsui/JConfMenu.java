/*
 * Modal dialog that edits a simulation's run settings: the TCL, trace and NAM file names, the
 * simulator name, the NAM on/off flag, the multicast flag and the routing type. The constructor
 * copies the caller's strings into the widgets and then lays them out in jbInit. The caller shows
 * the dialog, which blocks until Ok or Cancel hides it, then reads the live widget state back
 * through the getters. The multicast button decides which routing names the combo box offers, and
 * the static exitCode records a Cancel.
 */
package nsui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JConfMenu extends JDialog {
  JButton bConfOk = new JButton();
  JButton bConfCancel = new JButton();
  
  /**
   * Written only by the checkbox handler, as "true" or "false"; it stays null until the box is
   * clicked, and getNamOn reads the checkbox itself rather than this field.
   */
  public String namon;
  
  private boolean traceon = false;
  
  JComboBox Routingtypebox = new JComboBox();
  JLabel lSimName1 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JLabel jLabel2 = new JLabel();
  /**
   * Static, so every JConfMenu shares one value and it outlives a dialog. It starts at 5 and
   * Cancel sets 3, but Ok never resets it, so after one Cancel a later Ok still reports 3 unless
   * setValue is called first.
   */
  static int exitCode=5;
  JPanel jPanel1 = new JPanel();
  JLabel lSimNamFileName = new JLabel();
  JTextField tSimName = new JTextField();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField tSimNamFileName = new JTextField();
  JCheckBox jCheckBox1 = new JCheckBox();
  JTextField tSimTraceName = new JTextField();
  JLabel lSimName = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  
  public boolean getTraceon(){
      return traceon;
  }
  
  public String getTclFile(){
      return jTextField1.getText();
  }
  
  public String getTraceFile(){
      return tSimTraceName.getText();
  }
  
  /**
   * After construction the box is never empty: it holds ST, Centralized and DM with multicast on,
   * or only RIP with it off.
   */
  public String getRouting(){
      return (String) Routingtypebox.getSelectedItem();
  }
  
  
  public String getNamFile(){
      return tSimNamFileName.getText();
  }
  
  public String getSimName(){
      return tSimName.getText();
  }
  
  /**
   * Produces the same "true"/"false" strings that the constructor's last argument is compared
   * against, so a value read here can be passed straight back into a new dialog.
   */
  public String getNamOn() {
      String option = new String();
      if (jCheckBox1.isSelected()) option = "true";
      if (!jCheckBox1.isSelected()) option = "false";
      return option;
  }
  
  /**
   * Matches the "true".equals test on simMulticast in the constructor, so the flag round-trips.
   */
  public String getMulticast() {
      String multicast = new String();
      if (jRadioButton1.isSelected()) multicast = "true";
      if (!jRadioButton1.isSelected()) multicast = "false";
      return multicast;
  }
  
  /**
   * simText2 is only logged. getNamOn must be non-null because it is compared with compareTo,
   * while a null simMulticast simply counts as off.
   */
  public JConfMenu(String simName,String simTraceName,String simNamTrace,String tclFile,String simMulticast,
    String simText2,String simRouting, String getNamOn)
  {
    
    tSimName.setText(simName);
    tSimTraceName.setText(simTraceName);
    tSimNamFileName.setText(simNamTrace);
    jTextField1.setText(tclFile);
	Editor.debug("Namon=1huh "+getNamOn);
	if (getNamOn.compareTo("true") == 0){
		Editor.debug("At nam time3"+ getNamOn);
		jCheckBox1.setSelected( true );
	}
	else {
		jCheckBox1.setSelected( false );
	}
    // The first addItem after removeAllItems selects "ST", and setSelectedItem leaves that choice
    // when simRouting is not in the list; for example, simRouting "RIP" with multicast on ends up
    // as "ST".
    if("true".equals(simMulticast))
    {
	jRadioButton1.setSelected(true);
	jLabel2.setEnabled(true);
	Editor.debug("\nKOD6 "+ simText2);
	Routingtypebox.removeAllItems();
            Routingtypebox.addItem("ST");
	    Routingtypebox.addItem("Centralized");
            Routingtypebox.addItem("DM");
	    
	Routingtypebox.setSelectedItem(simRouting);
    }
    else
    {
	jRadioButton1.setSelected(false);
	jLabel2.setEnabled(false);
	Routingtypebox.removeAllItems();
            Routingtypebox.addItem("RIP");
	Routingtypebox.setSelectedItem("RIP");
    }
    // Runs after the fields are filled, and a failure is only printed, so the dialog is still
    // constructed.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

    /**
     * The null layouts mean each component is placed only by its setBounds rectangle. Modal means
     * setVisible(true) blocks the caller until a button hides the dialog.
     */
    private void jbInit() throws Exception {
      this.setSize(new Dimension(304, 243));
      this.setModal(true);
      this.setTitle("Code Configuration");
      this.getContentPane().setLayout(null);
      bConfOk.setBounds(new Rectangle(79, 184, 73, 25));
      bConfOk.setText("Ok");
      bConfOk.addActionListener(new nsui.JConfMenu_bConfOk_actionAdapter(this));
      bConfCancel.setBounds(new Rectangle(154, 184, 73, 25));
      bConfCancel.setRequestFocusEnabled(true);
      bConfCancel.setText("Cancel");
      bConfCancel.addActionListener(new
        nsui.JConfMenu_bConfCancel_actionAdapter(this));
      Routingtypebox.setBounds(new Rectangle(179, 178, 125, 21));
      lSimName1.setBounds(new Rectangle(72, 182, 96, 16));
      lSimName1.setText("Routing Type");
      lSimName1.setToolTipText("");
      jRadioButton1.setText("Multicast on/off");
      jRadioButton1.setBounds(new Rectangle(66, 226, 116, 23));
      jRadioButton1.addActionListener(new
        nsui.JConfMenu_jRadioButton1_actionAdapter(this));
      jLabel2.setText("Num of Groups");
      jLabel2.setBounds(new Rectangle(195, 230, 88, 15));
      jPanel1.setBorder(BorderFactory.createEtchedBorder());
      jPanel1.setBounds(new Rectangle(8, 16, 287, 160));
      jPanel1.setLayout(null);
      lSimNamFileName.setHorizontalAlignment(SwingConstants.RIGHT);
      lSimNamFileName.setText("Trace File Name");
      lSimNamFileName.setBounds(new Rectangle(32, 45, 101, 18));
      tSimName.setToolTipText("");
      tSimName.setHorizontalAlignment(SwingConstants.RIGHT);
      tSimName.setBounds(new Rectangle(137, 99, 92, 25));
      jLabel1.setForeground(Color.black);
      jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel1.setText("TCL File Name");
      jLabel1.setBounds(new Rectangle(32, 21, 101, 15));
      jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
      jTextField1.setBounds(new Rectangle(137, 15, 92, 26));
      tSimNamFileName.setHorizontalAlignment(SwingConstants.RIGHT);
      tSimNamFileName.setBounds(new Rectangle(137, 71, 92, 25));
      jCheckBox1.setHorizontalAlignment(SwingConstants.RIGHT);
      jCheckBox1.setText("NAM File Name");
      jCheckBox1.setBounds(new Rectangle(13, 72, 120, 21));
      jCheckBox1.addActionListener(new
          nsui.JConfMenu_jCheckBox1_actionAdapter(this));
      tSimTraceName.setHorizontalAlignment(SwingConstants.RIGHT);
      tSimTraceName.setBounds(new Rectangle(137, 44, 92, 25));
      lSimName.setToolTipText("");
      lSimName.setHorizontalAlignment(SwingConstants.RIGHT);
      lSimName.setText("Simulator Name");
      lSimName.setBounds(new Rectangle(29, 102, 104, 16));
      jLabel3.setToolTipText("");
      jLabel3.setText(".tcl");
      jLabel3.setBounds(new Rectangle(230, 15, 28, 26));
      jLabel4.setBounds(new Rectangle(230, 44, 28, 26));
      jLabel4.setText(".tr");
      jLabel4.setToolTipText("");
      jLabel5.setBounds(new Rectangle(230, 70, 28, 26));
      jLabel5.setText(".nam");
      jLabel5.setToolTipText("");
      jPanel1.add(jTextField1, null);
      jPanel1.add(jLabel1, null);
      jPanel1.add(lSimNamFileName, null);
      jPanel1.add(jCheckBox1, null);
      jPanel1.add(lSimName, null);
      jPanel1.add(tSimName, null);
      jPanel1.add(tSimTraceName, null);
      jPanel1.add(tSimNamFileName, null);
      jPanel1.add(jLabel3, null);
      jPanel1.add(jLabel4, null);
      jPanel1.add(jLabel5, null);
      this.getContentPane().add(bConfCancel, null);
      this.getContentPane().add(bConfOk, null);
      this.getContentPane().add(jPanel1, null);
      
      // Placed after setSize because centring on Editor.frame uses the dialog's current size.
      this.setLocationRelativeTo(Editor.frame);
    }
  
  /**
   * Ok only hides the dialog and leaves exitCode alone. The caller can still read the fields, and
   * exitValue() tells Ok apart from Cancel.
   */
  void bConfOk_actionPerformed(ActionEvent e) {
    setVisible(false);
  }
  /**
   * Unlike Ok, this marks the exit as cancelled and also disposes the window.
   */
  void bConfCancel_actionPerformed(ActionEvent e) {
      exitCode=3;
        Editor.debug("exit = " + exitCode);
        setVisible(false);
        dispose();
  }
    /**
     * Because exitCode is static, a caller can reset it here before showing a new dialog.
     */
    void setValue(int value)
    {exitCode=value;}
    int exitValue()
    {return exitCode;}
    /**
     * Rebuilds the routing list just as the constructor does, except that turning multicast on
     * selects "DM" rather than a caller-supplied routing.
     */
    void jRadioButton1_actionPerformed(ActionEvent e) {
     if(jRadioButton1.isSelected())
    {
        Editor.debug(" \nthe radiobutton");
      jLabel2.setEnabled(true);
      Routingtypebox.removeAllItems();
        Routingtypebox.addItem("ST");
	Routingtypebox.addItem("Centralized");
        Routingtypebox.addItem("DM");
	 Routingtypebox.setSelectedItem("DM");
		}
    else
    {
        Editor.debug(" \nthe radiobutton1");
      jLabel2.setEnabled(false);
      Routingtypebox.removeAllItems();
      Routingtypebox.addItem("RIP");
      Routingtypebox.setSelectedItem("RIP");
  }

}
  void jCheckBox1_actionPerformed(ActionEvent e) {

    if(jCheckBox1.isSelected())
      namon = "true";
    else
      namon = "false";
  }

  
}
