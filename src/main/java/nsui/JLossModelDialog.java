/*
 * Builds a fixed-size modal Swing dialog for editing a loss model's unit, random variable and
 * rate, with every component placed by absolute pixel bounds. loadValues copies the map entries
 * modelUnit, modelRandVar and modelRate into two combo boxes and a text field, and unloadValues
 * writes the current choices back under the same keys. Because the dialog is modal,
 * setVisible(true) blocks the caller until OK or Cancel hides it. OK only hides it, while Cancel
 * also sets exitCode to 3, so exitValue tells the two apart.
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

/**
 *  class used to display the dialog that generate the parameter for a network
 *  loss in ns.
 */
public class JLossModelDialog extends JDialog {

    Map myMap;
    /**
     * Exit state read through exitValue: it starts at 5, Cancel sets 3, and setValue can overwrite
     * it.
     */
    int exitCode = 5;

    JButton jlossOK = new JButton();
    JButton jlossCancel = new JButton();
    JPanel jPanel1 = new JPanel();
    JTextField jTextField1 = new JTextField();
    JComboBox jComboBox3 = new JComboBox();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    JTextField jRateText = new JTextField();
    JLabel jRandLabel = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jRateLabel = new JLabel();
    JLabel jUnitLabel = new JLabel();

    public JLossModelDialog() {

        // Any exception from jbInit is only printed, so the constructor still returns a dialog,
        // possibly only partly built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void jbInit() throws Exception {

        this.setSize(new Dimension(252, 232));
        // A null layout means each component is placed by its setBounds rectangle alone;
        // components added to jPanel1 use coordinates relative to that panel.
        this.getContentPane().setLayout(null);

        this.setTitle("Loss Model");

        jlossOK.setBounds(new Rectangle(39, 169, 73, 25));
        jlossOK.setText("OK");
        jlossOK.addActionListener(new
                JLossModelDialog_jlossOK_actionAdapter(this));


        jlossCancel.setBounds(new Rectangle(117, 169, 73, 25));
        jlossCancel.setText("Cancel");
        jlossCancel.addActionListener(new
                JLossModelDialog_jlossCancel_actionAdapter(this));

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setDebugGraphicsOptions(0);
        jPanel1.setDoubleBuffered(true);
        jPanel1.setBounds(new Rectangle(12, 18, 228, 128));
        jPanel1.setLayout(null);

        jTextField1.setText("jTextField1");
        jTextField1.setBounds(new Rectangle(102, 67, 68, 21));

        jComboBox3.setBounds(new Rectangle(102, 37, 98, 21));

        jLabel1.setText("jLabel1");
        jLabel1.setBounds(new Rectangle(27, 39, 64, 15));

        jLabel2.setText("jLabel2");
        jLabel2.setBounds(new Rectangle(25, 75, 34, 15));

        jComboBox2.setBounds(new Rectangle(84, 83, 99, 21));


        jRateText.setText("");
        jRateText.setBounds(new Rectangle(84, 48, 68, 21));


        jRandLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jRandLabel.setText("Random Var");
        jRandLabel.setBounds(new Rectangle(-10, 85, 88, 15));

        jComboBox1.setBounds(new Rectangle(84, 15, 98, 21));

        jRateLabel.setToolTipText("");
        jRateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jRateLabel.setText("Rate");
        jRateLabel.setBounds(new Rectangle(44, 52, 34, 15));

        jUnitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jUnitLabel.setText("Unit");
        jUnitLabel.setBounds(new Rectangle(14, 16, 64, 15));

        this.getContentPane().add(jlossOK, null);
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(jUnitLabel, null);
        jPanel1.add(jRateLabel, null);
        jPanel1.add(jRandLabel, null);
        jPanel1.add(jComboBox1, null);
        jPanel1.add(jComboBox2, null);
        jPanel1.add(jRateText, null);
        this.getContentPane().add(jTextField1, null);
        this.getContentPane().add(jComboBox3, null);
        this.getContentPane().add(jLabel1, null);
        this.getContentPane().add(jLabel2, null);
        this.getContentPane().add(jlossCancel, null);
        this.setModal(true);
        // Adding the first item to an empty combo box selects it, so before loadValues the unit
        // defaults to pkt and the random variable to Uniform.
        jComboBox2.addItem("Uniform");
        jComboBox1.addItem("pkt");
        jComboBox1.addItem("bytes");

        // Runs after setSize because centering uses the dialog's current size.
        this.setLocationRelativeTo(Editor.frame);
    }

    void jlossOK_actionPerformed(ActionEvent e) {
        // Leaves exitCode untouched and does not dispose, so the blocked caller resumes and can
        // still read the fields through unloadValues.
        this.setVisible(false);
    }

    void jlossCancel_actionPerformed(ActionEvent e) {
        Editor.debug("In Action Cancel");
        exitCode = 3;
        Editor.debug("exit = " + exitCode);
        // Hiding first releases the caller blocked in setVisible(true); dispose then frees the
        // window's native resources.
        this.setVisible(false);
        dispose();
    }


    /**
     * Modes 0 and 1 fill the same fields; any other mode leaves them unchanged. A unit or random
     * variable not among the combo items keeps the previous selection, and modelRate must be a
     * String or null or the cast throws ClassCastException.
     */
    public void loadValues(Map myMap, int mode) {

        if (mode == 0) {
            Editor.trace("Inside the Map: " + myMap.get("modelUnit"));
            jComboBox1.setSelectedItem(myMap.get("modelUnit"));
            jComboBox2.setSelectedItem(myMap.get("modelRandVar"));
            jRateText.setText((String) myMap.get("modelRate"));
        } else if (mode == 1) {
            jComboBox1.setSelectedItem(myMap.get("modelUnit"));
            jComboBox2.setSelectedItem(myMap.get("modelRandVar"));
            jRateText.setText((String) myMap.get("modelRate"));
        }
    }


    /**
     * Writes into the caller's map and returns that same object, using the keys and mode handling
     * of loadValues.
     */
    public Map unloadValues(Map myMap, int mode) {

        if (mode == 0) {
            myMap.put("modelUnit", jComboBox1.getSelectedItem());
            myMap.put("modelRandVar", jComboBox2.getSelectedItem());
            myMap.put("modelRate", jRateText.getText());
        } else if (mode == 1) {
            myMap.put("modelUnit", jComboBox1.getSelectedItem());
            myMap.put("modelRandVar", jComboBox2.getSelectedItem());
            myMap.put("modelRate", jRateText.getText());
        }
        return myMap;
    }

    /**
     * loadValues and unloadValues take their own map parameter, which shadows this field.
     */
    public Map setMyMap(Map myMap) {
        this.myMap = myMap;

        return this.myMap;
    }

    void setValue(int exitCode) {
        this.exitCode = exitCode;
    }

    int exitValue() {
        return this.exitCode;
    }
}
