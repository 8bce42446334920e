/*
 * Modal Swing form that edits one seconds-per-byte value. The constructor gives an nsParameters
 * holder the default text "0.1" under secsPerByte and builds the form. loadValues passes the map's
 * "params" entry to that holder and shows the value, and unloadValues sets the typed text back on
 * it. OK and Cancel both hide and dispose the window; only Cancel changes the exit code.
 */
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

public class JFQConfigDialog extends JDialog implements JnsDialog {
    JButton jOKButton = new JButton();
    JButton jCancelButton = new JButton();
    /**
     * Kept per instance here, unlike the static codes in the other dialogs; it starts at 5, and
     * Cancel sets it to 3.
     */
    int exitCode = 5;
    Map myMap = null;
    JPanel jPanel1 = new JPanel();
    JLabel secPerByteLabel = new JLabel();
    JTextField jSecPerByteText = new JTextField();
    nsParameters params;

    public JFQConfigDialog() {
        params = new nsParameters();
        params.setDefault("secsPerByte","0.1");
        try
        {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Null layouts mean each component is placed by its setBounds rectangle; the dialog opens
        // at 281 by 118.
        this.setSize(new Dimension(281, 118));
        this.getContentPane().setLayout(null);
        jOKButton.setBounds(new Rectangle(49, 60, 73, 25));
        jOKButton.setToolTipText("");
        jOKButton.setText("OK");
        jOKButton.addActionListener(new JFQConfigDialog_jOKButton_actionAdapter(this));
        jCancelButton.setBounds(new Rectangle(125, 60, 73, 25));
        jCancelButton.setText("Cancel");
        jCancelButton.addActionListener(new JFQConfigDialog_jCancelButton_actionAdapter(this));
        this.setModal(true);
        this.setTitle("FQ Configuration Parameters");
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(12, 8, 257, 49));
        jPanel1.setLayout(null);
        secPerByteLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        secPerByteLabel.setText("Seconds per Byte");
        secPerByteLabel.setBounds(new Rectangle(5, 10, 118, 17));
        jSecPerByteText.setText("");
        jSecPerByteText.setBounds(new Rectangle(125, 8, 91, 21));
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(jSecPerByteText, null);
        jPanel1.add(secPerByteLabel, null);
        this.getContentPane().add(jOKButton, null);
        this.getContentPane().add(jCancelButton, null);
    	// Called after setSize, so centring over Editor.frame uses the final size.
    	this.setLocationRelativeTo(Editor.frame);
	}

    /**
     * OK leaves exitCode unchanged, so exitValue still returns 5 unless setValue changed it.
     */
    void jOKButton_actionPerformed(ActionEvent e) {
        this.setVisible(false);
        this.dispose();
    }

    void jCancelButton_actionPerformed(ActionEvent e) {
        exitCode = 3;
        Editor.debug("exit = "+exitCode);
        this.setVisible(false);
        this.dispose();
   }

//  function to set the exit code
    public void setValue(int jValue) {
        exitCode = jValue;
    }
//  function to return the exit code
    public  int exitValue() {
        return exitCode;
    }

    //function to load the values
    public void loadValues(Map map) {
        // The cast throws ClassCastException if the "params" entry is not a Map.
        params.setMap((Map)map.get("params"));
        jSecPerByteText.setText(params.get("secsPerByte"));
    }

    //function to unload the values
    public void unloadValues(Map map) {
        // Stores the text as typed, without parsing; this dialog writes no Name entry to map.
        params.set("secsPerByte",jSecPerByteText.getText());
    }
}
