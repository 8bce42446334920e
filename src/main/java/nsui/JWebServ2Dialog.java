/*
 * Modal Swing form for the simple page pool model: two distribution choosers (page size and page
 * age), each with an average text field beside it. loadValues copies the map keys PageSGen,
 * AvePageS, PageAgeGen and AvePageAge into the controls, and after show() returns, unloadValues
 * writes the same four keys back. OK only hides the dialog, while Cancel sets the static exitCode
 * to 3 and disposes it. JWebServDialog reads exitValue to decide whether to unload, and resets the
 * code to 5 after a cancel.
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

public class JWebServ2Dialog extends JDialog {
   /**
    * Shared by every instance because it is static. 5 is the starting value and 3 marks a cancel,
    * which JWebServDialog tests with exitValue.
    */
   static int exitCode = 5;
   JComboBox cPageAgeGen = new JComboBox();
   JTextField tAvePageAge = new JTextField();
   JLabel lPageSGen = new JLabel();
   JLabel lPageAgeGen = new JLabel();
   JTextField tAvePageS = new JTextField();
   JPanel jPanel2 = new JPanel();
   JComboBox cPageSGen = new JComboBox();
   JButton jButton1 = new JButton();
   JButton jButton2 = new JButton();

  public JWebServ2Dialog() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    this.setSize(new Dimension(388, 190));
    // With a null layout each component keeps the rectangle given by setBounds, so resizing the
    // dialog does not reflow anything.
    this.getContentPane().setLayout(null);
    // Modal, so show() blocks the caller until OK or Cancel hides the dialog.
    this.setModal(true);
    this.setTitle("WebServer Math Properties");
    cPageAgeGen.setBounds(new Rectangle(132, 50, 124, 21));
    tAvePageAge.setBounds(new Rectangle(265, 49, 75, 22));
    lPageSGen.setBounds(new Rectangle(13, 26, 115, 17));
    lPageSGen.setHorizontalAlignment(SwingConstants.RIGHT);
    lPageSGen.setText("Page Size Generator");
    lPageAgeGen.setHorizontalAlignment(SwingConstants.RIGHT);
    lPageAgeGen.setText("Page Age Generator");
    lPageAgeGen.setBounds(new Rectangle(13, 53, 114, 17));
    tAvePageS.setBounds(new Rectangle(262, 19, 75, 22));
    jPanel2.setBorder(BorderFactory.createEtchedBorder());
    jPanel2.setBounds(new Rectangle(6, 12, 374, 106));
    jPanel2.setLayout(null);
    cPageSGen.setBounds(new Rectangle(130, 21, 124, 21));
    jButton1.setBounds(new Rectangle(120, 136, 79, 25));
    jButton1.setText("OK");
    jButton1.addActionListener(new JWebServ2Dialog_jButton1_actionAdapter(this));
    jButton2.setBounds(new Rectangle(202, 136, 80, 25));
    jButton2.setText("Cancel");
    jButton2.addActionListener(new JWebServ2Dialog_jButton2_actionAdapter(this));
    jPanel2.add(lPageAgeGen, null);
    jPanel2.add(cPageAgeGen, null);
    jPanel2.add(tAvePageAge, null);
    jPanel2.add(lPageSGen, null);
    jPanel2.add(tAvePageS, null);
    jPanel2.add(cPageSGen, null);
    this.getContentPane().add(jButton1, null);
    this.getContentPane().add(jButton2, null);
    this.getContentPane().add(jPanel2, null);
		// Both choosers get the same five names. loadValues selects by value, so a stored value
		// matching none of them leaves the non-editable combo's selection unchanged.
		cPageAgeGen.addItem("Exponential");
		cPageAgeGen.addItem("Pareto");
		cPageAgeGen.addItem("Constant");
		cPageAgeGen.addItem("CBR");
		cPageAgeGen.addItem("Trace");
		cPageSGen.addItem("Exponential");
		cPageSGen.addItem("Pareto");
		cPageSGen.addItem("Constant");
		cPageSGen.addItem("CBR");
		cPageSGen.addItem("Trace");

		setLocationRelativeTo(Editor.frame);
  }
	public void loadValues(Map map) {
		// A missing key yields null, and setText(null) then empties the matching text field. A
		// non-String value fails the cast with ClassCastException.
		String PageSGen = (String)map.get("PageSGen"); 
	    	cPageSGen.setSelectedItem(PageSGen);

		String AvePageS= (String)map.get("AvePageS");
		tAvePageS.setText(AvePageS);

		String PageAgeGen = (String)map.get("PageAgeGen"); 
	    	cPageAgeGen.setSelectedItem(PageAgeGen);

		String AvePageAge = (String)map.get("AvePageAge");
		tAvePageAge.setText(AvePageAge);
	}

	/**
	 * Overwrites the four keys in the given map and returns that same map, not a copy.
	 */
	public Map unloadValues(Map map) {
		String PageSGen = (String)cPageSGen.getSelectedItem();
		map.put("PageSGen",PageSGen);

		String AvePageS = tAvePageS.getText();
	map.put("AvePageS",AvePageS);

		String PageAgeGen = (String)cPageAgeGen.getSelectedItem();
	map.put("PageAgeGen",PageAgeGen);

		String AvePageAge = tAvePageAge.getText();
	map.put("AvePageAge",AvePageAge);
		return(map);
	}

  /**
   * OK only hides the dialog, so the caller can still read the fields. exitCode keeps its current
   * value.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    Editor.debug("In Action Ok");
    setVisible(false);
    }
  void jButton2_actionPerformed(ActionEvent e) {
    // 3 tells JWebServDialog not to copy the fields back into its map.
    exitCode = 3 ;
    Editor.debug("exit = "+exitCode);
    setVisible(false);
    // show() in the caller has already returned once the dialog is hidden. dispose also releases
    // the native window.
    dispose();
    }
  /**
   * JWebServDialog calls this with 5 after a cancel, so a stale 3 in the static field does not
   * mark the next dialog as cancelled.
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
}
