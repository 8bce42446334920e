/*
 * Modal Swing form that edits a named element's packet size, burst time, idle time and rate. The
 * constructor gives an nsParameters holder default text for the four keys and builds the form.
 * loadValues passes the map's "params" entry to that holder and copies the name and the four
 * values into text fields. unloadValues puts the edited name back into the map and sets the four
 * keys on params. exitValue returns a code that Cancel sets to 3 and OK leaves alone.
 */
package nsui;

import java.awt.Color;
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

/**
 * Implements JnsDialog through loadValues, unloadValues, setValue and exitValue. exitCode,
 * declared just below, is static, so a Cancel in any instance sets 3 for all of them until
 * setValue stores another value.
 */
public class JExponentialDialog extends JDialog implements JnsDialog
{
    // data members
    static int exitCode = 5;
    /**
     * Holds the four parameter strings. The constructor gives it defaults, and loadValues later
     * gives it the caller's "params" map.
     */
    nsParameters params;

    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JLabel lNameNode = new JLabel();
    JTextField tNameNode = new JTextField();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * jTextField4 sits at y 111 beside Idle time and jTextField3 at y 139 beside Rate, so the
     * numbers do not follow screen order. loadValues and unloadValues pair them the same way.
     */
    JTextField jTextField4 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JPanel jPanel1 = new JPanel();

    public JExponentialDialog(String value)
    {
        // The four defaults are registered on params before the form is built. They are plain text
        // such as "210" and are not parsed here.
        params = new nsParameters();
        params.setDefault("packetSize_","210");
        params.setDefault("burst_time_","500ms");
        params.setDefault("idle_time_","500ms");
        params.setDefault("rate_","64Kb");
        // jbInit is declared to throw Exception; a failure is only printed, and the dialog is
        // still constructed, possibly only partly laid out.
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        // The content pane and jPanel1 use null layouts, so each component's place comes from its
        // setBounds rectangle, not from the size hints set on the buttons.
        this.setSize(new Dimension(313, 289));
        bOkNode.setBounds(new Rectangle(85, 233, 75, 27));
        bOkNode.setMaximumSize(new Dimension(75, 25));
        bOkNode.setMinimumSize(new Dimension(75, 25));
        bOkNode.setPreferredSize(new Dimension(75, 25));
        bOkNode.setMnemonic('O');
        bOkNode.setText("Ok");
        bOkNode.addActionListener(new JExponentialDialog_bOkNode_actionAdapter(this));
        this.getContentPane().setLayout(null);
        // Being modal, a setVisible(true) call on this dialog blocks its caller until OK or Cancel
        // hides it.
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("Exponential Properties");
        bCancelNode.setBounds(new Rectangle(169, 232, 75, 27));
        bCancelNode.setMaximumSize(new Dimension(75, 25));
        bCancelNode.setMinimumSize(new Dimension(75, 25));
        bCancelNode.setPreferredSize(new Dimension(75, 25));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(new JExponentialDialog_bCancelNode_actionAdapter(this));
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setHorizontalTextPosition(SwingConstants.TRAILING);
        lNameNode.setText("Name");
        lNameNode.setBounds(new Rectangle(80, 29, 75, 17));
        tNameNode.setBounds(new Rectangle(174, 27, 85, 22));
        jTextField1.setText("");
        jTextField1.setBounds(new Rectangle(174, 55, 85, 22));
        jTextField2.setText("");
        jTextField2.setBounds(new Rectangle(174, 83, 85, 22));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Packet Size");
        jLabel1.setBounds(new Rectangle(40, 59, 115, 15));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Burst time");
        jLabel2.setBounds(new Rectangle(55, 88, 100, 15));
        jTextField4.setBounds(new Rectangle(174, 111, 85, 22));
        jTextField4.setText("");
        jTextField3.setBounds(new Rectangle(174, 139, 85, 22));
        jTextField3.setText("");
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Idle time");
        jLabel4.setBounds(new Rectangle(81, 116, 74, 15));
        jLabel5.setBounds(new Rectangle(76, 144, 79, 15));
        jLabel5.setForeground(Color.black);
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Rate");
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setDebugGraphicsOptions(0);
        jPanel1.setBounds(new Rectangle(4, 10, 296, 203));
        jPanel1.setLayout(null);
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(jTextField3, null);
        jPanel1.add(tNameNode, null);
        jPanel1.add(jTextField1, null);
        jPanel1.add(jTextField2, null);
        jPanel1.add(jTextField4, null);
        jPanel1.add(jLabel5, null);
        jPanel1.add(lNameNode, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jLabel4, null);
        this.getContentPane().add(bCancelNode, null);
        this.getContentPane().add(bOkNode, null);
    	// Runs after setSize, so centring over Editor.frame uses the final 313 by 289 size.
    	this.setLocationRelativeTo(Editor.frame);
    }

    //function to load the values
    public void loadValues(Map map)
    {
        // The "params" entry must be a Map or null, or the cast throws ClassCastException; the
        // "Name" entry is cast to String the same way.
        params.setMap((Map)map.get("params"));
        tNameNode.setText((String)map.get("Name"));
        // The fields read through params after setMap, so they show whatever params returns for
        // each key once the caller's map is in place.
        jTextField1.setText(params.get("packetSize_"));
        jTextField2.setText(params.get("burst_time_"));
        jTextField4.setText(params.get("idle_time_"));
        jTextField3.setText(params.get("rate_"));
    }

    //function to unload the values
    public void unloadValues(Map map)
    {
        String nodeName = tNameNode.getText();

        // Spaces become underscores before storing, e.g. "edge node 1" is saved as "edge_node_1";
        // other characters pass through unchanged.
        nodeName = nodeName.replace(' ','_');
        map.put("Name",nodeName);
        // The four values go to params, not straight into map; only Name is put into map here.
        // Text is stored as typed, without checks.
        params.set("packetSize_",jTextField1.getText());
        params.set("burst_time_",jTextField2.getText());
        params.set("idle_time_",jTextField4.getText());
        params.set("rate_",jTextField3.getText());
    }

    /**
     * OK leaves exitCode as it is and only hides the dialog, without dispose, so the same instance
     * can be shown again.
     */
    void bOkNode_actionPerformed(ActionEvent e) {
    	Editor.debug("In Action Ok");
        this.setVisible(false);
    }

    void bCancelNode_actionPerformed(ActionEvent e) {
    	Editor.debug("In Action Cancel");
        // Cancel is the only place this class sets a code itself, and because exitCode is static
        // it stays 3 for every instance until setValue changes it.
        exitCode = 3;
        Editor.debug("exit = "+exitCode);
        this.setVisible(false);
        // Unlike OK, Cancel also disposes the window, releasing its native resources.
        this.dispose();
    }
    //	 function to set the exit code
    public void setValue(int jValue) {
        // Lets the caller reset the shared code, for example back to 5 before showing a dialog
        // again.
        exitCode = jValue;
    }
    //	function to return the exit code
    public  int exitValue() {
        // Returns 5 if neither Cancel nor setValue has run since the class was loaded, and 3 after
        // a Cancel.
        return exitCode;
    }
    void bScheduleNode_actionPerformed(ActionEvent e) {
    	this.dispose();
    	Editor.debug("in action schedule");
    }

}
