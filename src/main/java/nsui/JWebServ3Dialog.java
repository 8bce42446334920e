/*
 * Modal Swing form for the compound page model. It has text fields for main page size, embedded
 * object size and objects per page, plus three rows pairing a distribution combo with a value
 * field: component age, main page age and inter-page time. loadValues fills all nine controls from
 * map keys, and unloadValues writes the same nine keys back after show() returns. OK only hides
 * the dialog, while Cancel stores 3 in the static exitCode and disposes it. JWebServDialog checks
 * exitValue before unloading and resets the code to 5 after a cancel.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JWebServ3Dialog extends JDialog {
   /**
    * Static, so one value is shared by all instances. 5 is the start value and 3 means cancelled.
    */
   static int exitCode = 5;
   JPanel jPanel1 = new JPanel();
   JTextField jTextField6 = new JTextField();
   JLabel jLabel4 = new JLabel();
   JLabel jLabel1 = new JLabel();
   JLabel jLabel3 = new JLabel();
   JTextField jTextField3 = new JTextField();
   JComboBox jComboBox3 = new JComboBox();
   JLabel jLabel2 = new JLabel();
   JComboBox jComboBox2 = new JComboBox();
   JTextField jTextField2 = new JTextField();
   JLabel jLabel6 = new JLabel();
   JComboBox jComboBox1 = new JComboBox();
   JTextField jTextField1 = new JTextField();
   JTextField jTextField5 = new JTextField();
   JTextField jTextField4 = new JTextField();
   JLabel jLabel5 = new JLabel();
   JButton jButton2 = new JButton();
   JButton jButton1 = new JButton();

  public JWebServ3Dialog() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    this.setSize(new Dimension(430, 344));
    // Null layout: every component is placed only by its setBounds rectangle.
    this.getContentPane().setLayout(null);
    this.setModal(true);
    this.setTitle("WebServer CompMath Properties");
    jPanel1.setLayout(null);
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setBounds(new Rectangle(10, 10, 410, 250));
    jTextField6.setText("");
    jTextField6.setBounds(new Rectangle(303, 188, 57, 21));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setText("Age Component obj");
    jLabel4.setBounds(new Rectangle(30, 121, 114, 25));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setText("main page size");
    jLabel1.setBounds(new Rectangle(32, 14, 111, 21));
    jLabel3.setBounds(new Rectangle(21, 80, 122, 21));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setText("num of objects/page");
    jTextField3.setText("");
    jTextField3.setBounds(new Rectangle(154, 84, 107, 27));
    jComboBox3.setBounds(new Rectangle(154, 187, 128, 21));
    jLabel2.setBounds(new Rectangle(28, 47, 115, 21));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("embed object size");
    jComboBox2.setBounds(new Rectangle(154, 155, 128, 21));
    // The parent panel also has a null layout, so this preferred size has no effect, and the
    // setBounds call below sets the real size.
    jTextField2.setPreferredSize(new Dimension(6, 21));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(154, 45, 107, 27));
    jLabel6.setBounds(new Rectangle(30, 155, 114, 25));
    jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setText("Age main page");
    jComboBox1.setBounds(new Rectangle(154, 122, 128, 21));
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(154, 4, 107, 27));
    // Pressing Enter in the main page size field is routed through this adapter to
    // jTextField1_actionPerformed.
    jTextField1.addActionListener(new JWebServ3Dialog_jTextField1_actionAdapter(this));
    jTextField5.setText("");
    jTextField5.setBounds(new Rectangle(303, 154, 57, 21));
    jTextField4.setText("");
    jTextField4.setBounds(new Rectangle(303, 119, 57, 21));
    jLabel5.setBounds(new Rectangle(29, 187, 114, 25));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setText("Inter-page time");
    jButton2.setBounds(new Rectangle(120, 279, 73, 25));
    // Here jButton2 is OK and jButton1 is Cancel, the reverse of JWebServ2Dialog, so check which
    // handler goes with which button before editing.
    jButton2.setText("OK");
    jButton2.addActionListener(new JWebServ3Dialog_jButton2_actionAdapter(this));
    jButton1.setBounds(new Rectangle(196, 279, 73, 25));
    jButton1.setText("Cancel");
    jButton1.addActionListener(new JWebServ3Dialog_jButton1_actionAdapter(this));
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(jTextField1, null);
    jPanel1.add(jTextField2, null);
    jPanel1.add(jTextField3, null);
    jPanel1.add(jComboBox1, null);
    jPanel1.add(jComboBox2, null);
    jPanel1.add(jComboBox3, null);
    jPanel1.add(jTextField4, null);
    jPanel1.add(jTextField5, null);
    jPanel1.add(jTextField6, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jLabel6, null);
    this.getContentPane().add(jButton2, null);
    this.getContentPane().add(jButton1, null);
		// jComboBox3 and jComboBox1 list Constant twice. jComboBox2 has no CBR, so a stored CBR
		// value for cAgePage leaves that combo's selection unchanged.
		jComboBox3.addItem("Exponential");
		jComboBox3.addItem("Pareto");
		jComboBox3.addItem("Constant");
		jComboBox3.addItem("CBR");
		jComboBox3.addItem("Trace");
		jComboBox3.addItem("Constant");
		jComboBox2.addItem("Exponential");
		jComboBox2.addItem("Pareto");
		jComboBox2.addItem("Constant");
		jComboBox2.addItem("Trace");
		jComboBox2.addItem("Constant");
		jComboBox1.addItem("Exponential");
		jComboBox1.addItem("Pareto");
		jComboBox1.addItem("Constant");
		jComboBox1.addItem("CBR");
		jComboBox1.addItem("Trace");
		jComboBox1.addItem("Constant");
		setLocationRelativeTo(Editor.frame);
  }

	/**
	 * Each key maps to one control. A missing key yields null, which empties the text fields. A
	 * non-String value throws ClassCastException at the cast.
	 */
	public void loadValues(Map map) {
		String Mainsize= (String)map.get("Mainsize"); 
	    	jTextField1.setText(Mainsize);

		String Objsize= (String)map.get("Objsize"); 
	    	jTextField2.setText(Objsize);

		String Objcnt= (String)map.get("Objcnt"); 
	    	jTextField3.setText(Objcnt);

		String AgeComp= (String)map.get("AgeComp");
		jTextField4.setText(AgeComp);

		String AgePage= (String)map.get("AgePage");
		jTextField5.setText(AgePage);

		// The text key is spelled Interpage, unlike cInterpage for the combo. unloadValues uses
		// the same spelling, so a stored value round-trips.
		String InterPage= (String)map.get("Interpage");
		jTextField6.setText(InterPage);

		// jComboBox1 is the Age Component obj row, paired with jTextField4. jComboBox2 pairs with
		// jTextField5 for main page age, and jComboBox3 pairs with jTextField6 for inter-page
		// time.
		String cAgeComp= (String)map.get("cAgeComp");
		jComboBox1.setSelectedItem(cAgeComp);

		String cAgePage= (String)map.get("cAgePage");
		jComboBox2.setSelectedItem(cAgePage);

		String cInterpage= (String)map.get("cInterpage");
		jComboBox3.setSelectedItem(cInterpage);
	}
	
	
	/**
	 * Overwrites the nine keys in the given map and returns that same map.
	 */
	public Map unloadValues(Map map) {
		String Mainsize= jTextField1.getText(); 
	    	map.put("Mainsize",Mainsize);
		String Objsize= jTextField2.getText(); 
	    	map.put("Objsize",Objsize);
		String Objcnt= jTextField3.getText(); 
	    	map.put("Objcnt",Objcnt);
		String AgeComp= jTextField4.getText();
		map.put("AgeComp",AgeComp);
		String AgePage= jTextField5.getText();
		map.put("AgePage",AgePage);
		String InterPage= jTextField6.getText();
		map.put("Interpage",InterPage);
		String cAgeComp= (String)jComboBox1.getSelectedItem();
		map.put("cAgeComp",cAgeComp);
		String cAgePage= (String)jComboBox2.getSelectedItem();
		map.put("cAgePage",cAgePage);
		String cInterpage= (String)jComboBox3.getSelectedItem();
		map.put("cInterpage",cInterpage);
		return(map);
	}

  /**
   * OK only hides the dialog, so the caller can still read the fields. exitCode keeps its current
   * value.
   */
  void jButton2_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Ok");
    setVisible(false);
  }
  void jButton1_actionPerformed(ActionEvent e) {
    // 3 makes JWebServDialog skip unloadValues, so the map keeps its earlier values.
    exitCode = 3 ;
    Editor.debug("exit = "+exitCode);
    setVisible(false);
    dispose();
    }
  /**
   * JWebServDialog calls this with 5 after a cancel, so the next dialog does not inherit the
   * shared 3.
   */
  void setValue(int value) {
    exitCode = value;
	}
  /**
   * Because exitCode is static, this reports the last Cancel or setValue of any instance.
   */
  int exitValue() {
    return(exitCode);
  }

  void jTextField1_actionPerformed(ActionEvent e) {
  }
}
