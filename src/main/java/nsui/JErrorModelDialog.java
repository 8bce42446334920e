/*
 * Modal dialog for a link error model: a unit ("pkt" or "bytes"), a random variable ("Uniform")
 * and a rate typed as text. loadValues fills the widgets from the keys "modelUnit", "modelRandVar"
 * and "modelRate". After the dialog closes, unloadValues writes the widget values back under the
 * same keys. exitCode starts at 5 and becomes 3 only on Cancel, so the caller checks exitValue
 * before unloading.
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

public class JErrorModelDialog extends JDialog {
   /**
    * Set only by setMyMap; unloadValues' parameter of the same name shadows it, so unloadValues
    * writes into whatever map it is given.
    */
   Map myMap;
   int exitCode=5;
    JButton jlossOK = new JButton();
    JButton jlossCancel = new JButton();
    JPanel jPanel1 = new JPanel();
    JComboBox jComboBox2 = new JComboBox();
    JTextField jRateText = new JTextField();
    JLabel jRandLabel = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jRateLabel = new JLabel();
    JLabel jUnitLabel = new JLabel();

   public JErrorModelDialog() {
        try {
         jbInit();
        } catch (Exception e) {
         e.printStackTrace();
        }
    }

   private void jbInit() throws Exception {
      this.setSize(new Dimension(280, 240));
      this.getContentPane().setLayout(null);
      jlossOK.setBounds(new Rectangle(44, 167, 73, 25));
      jlossOK.setText("OK");
      this.setTitle("Error Model");
      jlossOK.addActionListener(new nsui.JErrorModelDialog_jErrorOK_actionAdapter(this));
      jlossCancel.setBounds(new Rectangle(122, 167, 73, 25));
      jlossCancel.setText("Cancel");
		jlossCancel.addActionListener(new nsui.JErrorModelDialog_jErrorCancel_actionAdapter(this));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
      jPanel1.setDebugGraphicsOptions(0);
      jPanel1.setBounds(new Rectangle(17, 16, 238, 123));
      jPanel1.setLayout(null);
      jRateText.setText("");
      jRateText.setBounds(new Rectangle(107, 45, 99, 21));
      jRandLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      jRandLabel.setText("Random Var");
      jRandLabel.setBounds(new Rectangle(17, 85, 85, 15));
      jRateLabel.setToolTipText("");
      jRateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      jRateLabel.setText("Rate");
      jRateLabel.setBounds(new Rectangle(31, 49, 71, 15));
      jUnitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      jUnitLabel.setText("Unit");
      jUnitLabel.setBounds(new Rectangle(51, 12, 51, 15));
      jComboBox1.setBorder(BorderFactory.createEtchedBorder());
      jComboBox1.setDebugGraphicsOptions(0);
      jComboBox1.setBounds(new Rectangle(107, 8, 98, 21));
      jComboBox2.setBounds(new Rectangle(107, 82, 98, 21));
      this.getContentPane().add(jPanel1, null);
      this.setLocationRelativeTo(Editor.frame);
        jPanel1.add(jRandLabel, null);
      jPanel1.add(jComboBox2, null);
      jPanel1.add(jComboBox1, null);
      jPanel1.add(jRateText, null);
      jPanel1.add(jUnitLabel, null);
        jPanel1.add(jRateLabel, null);
        this.getContentPane().add(jlossCancel, null);
      this.getContentPane().add(jlossOK, null);
        this.setModal(true);
// The first addItem on each box selects it, so before loadValues the choices are "Uniform" and
// "pkt".
jComboBox2.addItem("Uniform");
      jComboBox1.addItem("pkt");
      jComboBox1.addItem("bytes");
		
   }
	/**
	 * OK only hides the dialog, leaving exitCode unchanged, so the fields can still be unloaded.
	 */
	void jErrorOK_actionPerformed(ActionEvent e) {
        setVisible(false);
	}
	/**
	 * Only Cancel changes exitCode, so 3 is how the caller tells that the edit was abandoned.
	 */
	void jErrorCancel_actionPerformed(ActionEvent e) {
		Editor.debug("In Action Cancel");
		exitCode=3;
        Editor.debug("exit = " + exitCode);
        setVisible(false);
		  dispose();
		}


    /**
     * A unit or random variable that is not in its combo's list leaves the current choice.
     * "modelRate" is cast to String, so any other type throws ClassCastException.
     */
    public void loadValues(Map map) {
      jComboBox1.setSelectedItem( map.get("modelUnit") );
      jComboBox2.setSelectedItem( map.get("modelRandVar") );
      jRateText.setText((String) map.get("modelRate"));
    }

    /**
     * Writes the selected combo items as they are (the strings added in jbInit) and the rate as
     * raw text, then returns the same map so the call can be chained.
     */
    public Map unloadValues(Map myMap) {
    	myMap.put("modelUnit", jComboBox1.getSelectedItem());
    	myMap.put("modelRandVar", jComboBox2.getSelectedItem());
    	myMap.put("modelRate", jRateText.getText());
        return myMap;
    }  
	
    
    /**
     * Stores the map and returns it unchanged.
     */
    public Map setMyMap(Map map) {
        myMap=map;
        return myMap;
}
    /**
     * Lets the caller reset the exit code before showing the dialog again.
     */
    void setValue(int value)
    {exitCode=value;}
    int exitValue()
    {return exitCode;}
}
