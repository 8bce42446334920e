/*
 * Modal dialog for the four DRR queue parameters: buckets, buffer limit, quantum and mask. The
 * values live in an nsParameters object whose defaults are registered before the layout is built.
 * Through the JnsDialog methods, loadValues takes the "params" entry of the caller's map and
 * copies it into the fields. After the modal dialog closes, exitValue tells OK from Cancel and
 * unloadValues writes the field contents back into params.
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

public class JDRRConfigDialog extends JDialog implements JnsDialog {
    JButton jOKButton = new JButton();
    JButton jCancelButton = new JButton();
    /**
     * Per instance, unlike JConfMenu's. It starts at 5, Cancel sets 3 and OK leaves it unchanged.
     */
    int exitCode=5;
    JPanel jPanel1 = new JPanel();
    JComboBox jMaskComboBox = new JComboBox();
    JLabel jbLimitLabel = new JLabel();
    JLabel jBucketsLabel = new JLabel();
    JLabel jMaskLabel = new JLabel();
    JTextField jQuantumText = new JTextField();
    JTextField jBLimitText = new JTextField();
    JTextField jBucketsText = new JTextField();
    JLabel jQuantumLabel = new JLabel();
    /**
     * All values are kept as strings and keyed by "buckets", "blimit", "quantum" and "mask"; the
     * text fields are not validated as numbers.
     */
    nsParameters params = new nsParameters();
    
    public JDRRConfigDialog() { 
    	try {
            // Defaults: 1 bucket, a 500-byte buffer limit, a 200-byte quantum and mask "0".
            params.setDefault("buckets", "1");
            params.setDefault("blimit", "500");
            params.setDefault("quantum", "200");
            params.setDefault("mask", "0");
    	jbInit();
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    private void jbInit() throws Exception {
         this.setSize(new Dimension(277, 236));
         this.setModal(true);
         this.setTitle("DRR Configuration Parameters");
         this.getContentPane().setLayout(null);
         jOKButton.setBounds(new Rectangle(51, 165, 73, 25));
         jOKButton.setText("OK");
         jOKButton.addActionListener(new nsui.JDRRConfigDialog_jOKButton_actionAdapter(this));
         jCancelButton.setBounds(new Rectangle(128, 165, 73, 25));
         jCancelButton.setText("Cancel");
         jCancelButton.addActionListener(new nsui.JDRRConfigDialog_jCancelButton_actionAdapter(this));
         jPanel1.setBorder(BorderFactory.createEtchedBorder());
         jPanel1.setBounds(new Rectangle(7, 10, 251, 144));
         jPanel1.setLayout(null);
         jMaskComboBox.setBounds(new Rectangle(124, 101, 74, 21));
         jbLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jbLimitLabel.setText("Buffer Limit (bytes)");
         jbLimitLabel.setBounds(new Rectangle(13, 48, 109, 15));
         jBucketsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jBucketsLabel.setText("Buckets");
         jBucketsLabel.setBounds(new Rectangle(40, 20, 82, 15));
         jMaskLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jMaskLabel.setText("Mask");
         jMaskLabel.setBounds(new Rectangle(48, 105, 74, 15));
         jQuantumText.setText("");
         jQuantumText.setBounds(new Rectangle(124, 74, 74, 21));
         jBLimitText.setText("");
         jBLimitText.setBounds(new Rectangle(124, 44, 74, 21));
         jBucketsText.setSelectionStart(11);
         jBucketsText.setText("");
         jBucketsText.setBounds(new Rectangle(124, 16, 74, 21));
         jQuantumLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jQuantumLabel.setText("Quantum (bytes)");
         jQuantumLabel.setBounds(new Rectangle(12, 78, 110, 15));
         this.getContentPane().add(jPanel1, null);
         jPanel1.add(jMaskComboBox, null);
         jPanel1.add(jQuantumText, null);
         jPanel1.add(jBLimitText, null);
         jPanel1.add(jBucketsText, null);
         jPanel1.add(jMaskLabel, null);
         jPanel1.add(jBucketsLabel, null);
         jPanel1.add(jbLimitLabel, null);
         jPanel1.add(jQuantumLabel, null);
         this.getContentPane().add(jOKButton, null);
         this.getContentPane().add(jCancelButton, null);
            // Mask choices are added last; the first addItem selects "0", so that is the choice
            // until loadValues picks another.
            jMaskComboBox.addItem("0");
         jMaskComboBox.addItem("1");
        
           this.setLocationRelativeTo(Editor.frame);
     }
 
    /**
     * OK leaves exitCode at its current value. The text and combo values stay readable for
     * unloadValues after dispose.
     */
    void jOKButton_actionPerformed(ActionEvent e) {
         setVisible(false);
         dispose();
     }
    
    /**
     * Sets 3 so that exitValue lets the caller tell a cancelled edit apart from OK.
     */
    void jCancelButton_actionPerformed(ActionEvent e) {
         exitCode=3;
         Editor.debug("exit = " + exitCode);
         setVisible(false);
         dispose();
     }
    
        /**
         * Lets a caller reset the exit code before showing the dialog again.
         */
        public void setValue(int value) {
         exitCode=value;
     }
     
        public int exitValue()
     {return exitCode;}
         
        /**
         * The map must hold a "params" entry, which params takes over before the fields are
         * filled. A mask other than "0" or "1" leaves the combo's current choice in place.
         */
        public void loadValues(Map map) {
		params.setMap((Map) map.get("params"));
                jBucketsText.setText(params.get("buckets"));
                jBLimitText.setText(params.get("blimit"));
                jQuantumText.setText(params.get("quantum"));
                jMaskComboBox.setSelectedItem(params.get("mask"));
	}

	/**
	 * Copies each field's raw text into params under the same keys loadValues reads, so a load
	 * followed by an unload with no edits writes the same strings back.
	 */
	public void unloadValues(Map map) {
                params.set("buckets", jBucketsText.getText());
                params.set("blimit", jBLimitText.getText());
                params.set("quantum", jQuantumText.getText());
                params.set("mask", (String)jMaskComboBox.getSelectedItem());
	}  
}
