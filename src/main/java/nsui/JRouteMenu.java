/*
 * A modal dialog for choosing the simulation's routing type, whether multicast is on, and the
 * number of multicast groups. The constructor sets the check box, the group-count field and the
 * routing choices from its arguments, then builds the layout. Afterwards getRouting, getMulticast
 * and getMCastGroups read the widgets back as strings. The routing list depends on multicast: with
 * it on the choices are ST, Centralized and DM, with it off only RIP, and the check box handler
 * rebuilds the list on every toggle. OK only hides the window so the getters still work, while
 * Cancel stores exit code 3 in a static field.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JRouteMenu extends JDialog {

  /**
   * Static, so one value is shared by every JRouteMenu: Cancel or setValue on any instance changes
   * what exitValue returns on all of them. It starts at 5.
   */
  static int exitCode=5;

  JLabel lSimName = new JLabel();
  JTextField tSimName = new JTextField();
  JLabel lSimTraceName = new JLabel();
  JTextField tSimTraceName = new JTextField();
  JLabel lSimNamFileName = new JLabel();
  JTextField tSimNamFileName = new JTextField();
  JButton bRouteOk = new JButton();
  JButton bRouteCancel = new JButton();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JPanel jPanel1 = new JPanel();
  JComboBox Routingtypebox = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JLabel lSimName1 = new JLabel();
  JCheckBox jCheckBox1 = new JCheckBox();

  /**
   * Returns the routing choice as shown. With multicast off this is always "RIP", because that is
   * the only item.
   */
  public String getRouting()
{
  return (String)this.Routingtypebox.getSelectedItem();

}

/**
 * The two checks are complementary, so the result is always "true" or "false" and matches the
 * check box.
 */
public String getMulticast()
{
  String multicast = new String();
  if (this.jCheckBox1.isSelected())
    multicast="true";
  if (!this.jCheckBox1.isSelected())
    multicast="false";
  return multicast;
}

/**
 * Returns the group-count text unparsed. It reads "0" whenever multicast is off, because both the
 * constructor and the check box handler write that value.
 */
public String getMCastGroups()
{
   Editor.debug("getText2 Routemenu\n");
return this.jTextField2.getText();
}


  /**
   * Sets the widgets from the arguments before jbInit runs. jbInit only positions the widgets and
   * adds listeners, so these values survive. simMulticast must be non-null, since compareTo is
   * called on it.
   */
  public JRouteMenu(String simName, String simTraceName, String simNamTrace, String tclFile, String simMulticast, String simText2, String simRouting) {

    tSimName.setText(simName);
    tSimTraceName.setText(simTraceName);
    tSimNamFileName.setText(simNamTrace);
    jTextField1.setText(tclFile);
    // Only the exact string "true" turns multicast on. "TRUE" or "yes" fall through to the RIP
    // branch.
    if (simMulticast.compareTo("true")==0 )

    {
      jCheckBox1.setSelected(true);
      this.jTextField2.setEditable(true);
      this.jTextField2.setEnabled(true);
      this.jLabel2.setEnabled(true);
      this.jTextField2.setText(simText2);
      Editor.debug("\nKOD6 "+simText2);
      Routingtypebox.removeAllItems();
      Routingtypebox.addItem("ST");

      Routingtypebox.addItem("Centralized");

      Routingtypebox.addItem("DM");

      // If simRouting is not one of the three items, the non-editable box keeps "ST", which it
      // selected when that first item was added.
      Routingtypebox.setSelectedItem(simRouting);
    }

    else{

      jCheckBox1.setSelected(false);

      this.jTextField2.setEditable(false);
      this.jTextField2.setEnabled(false);
      this.jLabel2.setEnabled(false);
      // No groups, as the check box gives when turned off
      this.jTextField2.setText("0");
      Routingtypebox.removeAllItems();

      // simRouting is ignored here: with multicast off the list always holds just RIP.
      Routingtypebox.addItem("RIP");

      Routingtypebox.setSelectedItem("RIP");
    }
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {

    this.setSize(new Dimension(344, 219));
    lSimName.setToolTipText("");
    lSimName.setText("Simulator Name");
    lSimName.setBounds(new Rectangle(68, 120, 96, 16));
    // Modal, so the caller's setVisible(true) blocks until OK or Cancel hides the dialog.
    this.setModal(true);
    this.setTitle("Routing Configuration");
    // With a null layout, each component added below is placed only by its setBounds rectangle.
    this.getContentPane().setLayout(null);
    tSimName.setToolTipText("");
    tSimName.setBounds(new Rectangle(180, 115, 111, 25));
    lSimTraceName.setText("Trace File Name");
    lSimTraceName.setBounds(new Rectangle(68, 49, 100, 19));
    tSimTraceName.setBounds(new Rectangle(178, 44, 111, 25));
    lSimNamFileName.setText("NAM File Name");
    lSimNamFileName.setBounds(new Rectangle(69, 86, 101, 18));
    tSimNamFileName.setBounds(new Rectangle(178, 80, 111, 25));
    bRouteOk.setBounds(new Rectangle(110, 151, 73, 25));
    bRouteOk.setText("Ok");
    bRouteOk.addActionListener(new JRouteMenu_bRouteOk_actionAdapter(this));
    bRouteCancel.setBounds(new Rectangle(186, 151, 73, 25));
    bRouteCancel.setRequestFocusEnabled(true);
    bRouteCancel.setText("Cancel");
    bRouteCancel.addActionListener(new JRouteMenu_bRouteCancel_actionAdapter(this));
    jLabel1.setText("TCL File Name");
    jLabel1.setBounds(new Rectangle(66, 19, 101, 15));
    jTextField1.setSelectionStart(1);
    jTextField1.setBounds(new Rectangle(177, 10, 110, 26));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(8, 12, 327, 127));
    jPanel1.setLayout(null);
    Routingtypebox.setBounds(new Rectangle(121, 17, 125, 21));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("Num of Groups");
    jLabel2.setBounds(new Rectangle(152, 62, 88, 15));
    // Keeps the "0" shown in the disabled field readable in gray.
    jTextField2.setDisabledTextColor(Color.gray);
    jTextField2.setSelectionStart(0);
    jTextField2.setBounds(new Rectangle(245, 56, 60, 21));
    lSimName1.setBounds(new Rectangle(17, 21, 98, 16));
    lSimName1.setText("Routing Type");
    lSimName1.setToolTipText("");
    lSimName1.setHorizontalAlignment(SwingConstants.RIGHT);
    jCheckBox1.setText("Multicast on/off");
    jCheckBox1.setBounds(new Rectangle(36, 58, 112, 23));
    // Each toggle rebuilds the routing list and resets the group count through
    // jCheckBox1_actionPerformed.
    jCheckBox1.addActionListener(new JRouteMenu_jCheckBox1_actionAdapter(this));
    jCheckBox1.setToolTipText("");
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(jTextField2, null);
    jPanel1.add(Routingtypebox, null);
    jPanel1.add(lSimName1, null);
    jPanel1.add(jCheckBox1, null);
    jPanel1.add(jLabel2, null);
    this.getContentPane().add(bRouteCancel, null);
    this.getContentPane().add(bRouteOk, null);
    // Centres the dialog on the editor frame using the size set at the top of this method.
    this.setLocationRelativeTo(Editor.frame);
  }




  /**
   * Only hides the dialog, leaving exitCode unchanged and the widgets readable by the caller
   * afterwards.
   */
  void bRouteOk_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }

  /**
   * Records 3 before closing, so exitValue can tell Cancel from OK. Unlike OK, this also disposes
   * the window.
   */
  void bRouteCancel_actionPerformed(ActionEvent e) {
    exitCode=3;
    Editor.debug("exit = "+exitCode);
    this.setVisible(false);
    this.dispose();
  }
  /**
   * Writes the shared static code, so the change is seen by every JRouteMenu.
   */
  void setValue(int value){
    exitCode=value;
  }

  int exitValue(){
    return exitCode;
  }

  /**
   * Rebuilds the routing list to match the new check box state. Turning multicast on resets the
   * group count to "1" and selects DM, whatever was chosen before. Turning it off sets the count
   * to "0" and leaves RIP as the only choice. For example, multicast on with 4 groups and ST
   * chosen, toggled off and on again, ends with 1 group and DM. removeAllItems runs first so the
   * old choices never mix with the new ones.
   */
  void jCheckBox1_actionPerformed(ActionEvent e) {
    if (jCheckBox1.isSelected())
    {
      Editor.debug(" \nthe radiobutton");
      this.jTextField2.setEnabled(true);
      this.jLabel2.setEnabled(true);
      this.jTextField2.setEditable(true);
      this.jTextField2.setText("1");

      Routingtypebox.removeAllItems();

      Routingtypebox.addItem("ST");

      Routingtypebox.addItem("Centralized");

      Routingtypebox.addItem("DM");

      Routingtypebox.setSelectedItem("DM");
    }
    else
    {
      Editor.debug(" \nthe radiobutton1");
      this.jTextField2.setEnabled(false);
      this.jLabel2.setEnabled(false);
      this.jTextField2.setEditable(false);
      this.jTextField2.setText("0");

      Routingtypebox.removeAllItems();

      Routingtypebox.addItem("RIP");

      Routingtypebox.setSelectedItem("RIP");

    }

  }

}
