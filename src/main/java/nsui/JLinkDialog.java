/*
 * Lets the user edit a link's map. loadValues fills the fields and takes copies of both queues and
 * the error model. The queue boxes and the Configure button edit only those copies, each through
 * its own dialog, and unloadValues writes the fields and the copies back. A caller is expected to
 * call loadValues, show the dialog modally, read exitValue, and call unloadValues only if the
 * result is not 3. The loading flag stops queue dialogs from opening while loadValues sets the
 * boxes.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 *  Class used to display the Link dialog: name, bandwidth, delay, simplex or duplex, the queue
 *  of each direction and the error model. Choosing a queue type opens that queue's dialog. The
 *  queues and the error model are edited on copies, which only OK puts into the link's map.
 */

public class JLinkDialog extends JDialog implements JnsDialog {

    /** Queue types offered and the class that configures each */
    static final String[][] queue_array =
    {{ "DropTail", "nsDroptailConfig" }, { "RED", "nsREDConfig" },
     { "FQ", "nsFQConfig" }, { "SFQ", "nsSFQConfig" }, { "DRR", "nsDRRConfig" },
     { "dsRED/edge", "nsDSEdgeConfig" }, { "dsRED/core", "nsDSCoreConfig" }};

    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JPanel jPanel1 = new JPanel();
    JLabel lNameNode = new JLabel();
    JTextField tNameNode = new JTextField();
    JLabel jBandwidthLabel = new JLabel();
    JTextField jBandwidthText = new JTextField();
    JLabel jDelayLabel = new JLabel();
    JTextField jDelayText = new JTextField();
    JRadioButton jsimplexRadioB = new JRadioButton();
    JRadioButton jduplexRadioB = new JRadioButton();
    ButtonGroup linkTypeGroup = new ButtonGroup();
    JLabel jQueueLabel = new JLabel();
    JComboBox jCombo = new JComboBox();
    JLabel jQueue2Label = new JLabel();
    JComboBox jCombo2 = new JComboBox();
    JCheckBox jErrorCheckBox = new JCheckBox();
    JButton jErrorButton = new JButton();
    /**
     * Starts at 5 for each dialog; only Cancel here sets 3, and setValue lets the caller reset it.
     */
    int exitCode = 5; // exit value, 3 means cancelled
    /** The copies being edited */
    nsQueue queue1, queue2;
    /**
     * Edited in place through its map by the error model dialog.
     */
    nsErrorModelConfig errorModel;
    /** Set while loadValues selects the queue types, so no queue dialog opens */
    boolean loading = false;

    /**
     *  Constructor for the JLinkDialog.
     */
    public JLinkDialog() {

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  Method that initializes some of the values for the GUI.
     */
    private void jbInit() throws Exception {
        // The null layout means every component is placed by its setBounds rectangle in absolute
        // pixels.
        this.setSize(new Dimension(320, 330));
        this.getContentPane().setLayout(null);
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("Link Properties");
        bOkNode.setBounds(new Rectangle(72, 262, 85, 26));
        bOkNode.setText("Ok");
        bOkNode.addActionListener(new JLinkDialog_bOkNode_actionAdapter(this));
        bCancelNode.setBounds(new Rectangle(159, 262, 85, 26));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(new JLinkDialog_bCancelNode_actionAdapter(this));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(5, 8, 302, 244));
        jPanel1.setLayout(null);
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setText("Name");
        lNameNode.setBounds(new Rectangle(10, 12, 120, 15));
        tNameNode.setBounds(new Rectangle(138, 10, 120, 20));
        jBandwidthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jBandwidthLabel.setText("Bandwidth[Mb]");
        jBandwidthLabel.setBounds(new Rectangle(10, 40, 120, 15));
        jBandwidthText.setBounds(new Rectangle(138, 38, 60, 20));
        jDelayLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jDelayLabel.setText("Delay[ms]");
        jDelayLabel.setBounds(new Rectangle(10, 68, 120, 15));
        jDelayText.setBounds(new Rectangle(138, 66, 60, 20));
        jsimplexRadioB.setText("Simplex");
        jsimplexRadioB.setBounds(new Rectangle(60, 98, 90, 20));
        jsimplexRadioB.addItemListener(new JLinkDialog_jsimplexRadioB_itemAdapter(this));
        jduplexRadioB.setText("Duplex");
        jduplexRadioB.setBounds(new Rectangle(160, 98, 90, 20));
        jduplexRadioB.addItemListener(new JLinkDialog_jduplexRadioB_itemAdapter(this));
        linkTypeGroup.add(jsimplexRadioB);
        linkTypeGroup.add(jduplexRadioB);
        jQueueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jQueueLabel.setText("Queue to target");
        jQueueLabel.setBounds(new Rectangle(10, 134, 120, 15));
        jCombo.setBounds(new Rectangle(138, 131, 120, 21));
        jQueue2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        jQueue2Label.setText("Queue to source");
        jQueue2Label.setBounds(new Rectangle(10, 164, 120, 15));
        jCombo2.setBounds(new Rectangle(138, 161, 120, 21));
        // Both boxes list the types in queue_array order, so a box index i always matches
        // queue_array[i], which configureQueue relies on.
        for (int i = 0; i < queue_array.length; i++) {
            jCombo.addItem(queue_array[i][0]);
            jCombo2.addItem(queue_array[i][0]);
        }
        // Added after the items, so filling the boxes opens no queue dialog
        jCombo.addActionListener(new JLinkDialog_jCombo_actionAdapter(this));
        jCombo2.addActionListener(new JLinkDialog_jCombo2_actionAdapter(this));
        jErrorCheckBox.setText("Error Model");
        jErrorCheckBox.setBounds(new Rectangle(30, 200, 110, 20));
        jErrorButton.setText("Configure");
        jErrorButton.setBounds(new Rectangle(138, 198, 120, 25));
        jErrorButton.addActionListener(new JLinkDialog_jErrorButton_actionAdapter(this));
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(lNameNode, null);
        jPanel1.add(tNameNode, null);
        jPanel1.add(jBandwidthLabel, null);
        jPanel1.add(jBandwidthText, null);
        jPanel1.add(jDelayLabel, null);
        jPanel1.add(jDelayText, null);
        jPanel1.add(jsimplexRadioB, null);
        jPanel1.add(jduplexRadioB, null);
        jPanel1.add(jQueueLabel, null);
        jPanel1.add(jCombo, null);
        jPanel1.add(jQueue2Label, null);
        jPanel1.add(jCombo2, null);
        jPanel1.add(jErrorCheckBox, null);
        jPanel1.add(jErrorButton, null);
        this.getContentPane().add(bOkNode, null);
        this.getContentPane().add(bCancelNode, null);

        // Placed after setSize, because centring on the editor frame uses the dialog's size.
        this.setLocationRelativeTo(Editor.frame);
    }

    public void loadValues(Map myMap) {
        tNameNode.setText((String) myMap.get("Name"));
        jBandwidthText.setText((String) myMap.get("Bandwidth"));
        jDelayText.setText((String) myMap.get("Delay"));
        // Copies, so that edits made during a cancelled session never reach the map's own queue
        // objects.
        queue1 = (nsQueue) nsEdge.copy(myMap.get("Queue1"));
        queue2 = (nsQueue) nsEdge.copy(myMap.get("Queue2"));
        errorModel = (nsErrorModelConfig) nsEdge.copy(myMap.get("ErrorModel"));
        // Only the string "true" checks the box; any other value, or none, leaves it clear.
        jErrorCheckBox.setSelected("true".equals(myMap.get("ErrorModelOn")));
        // Selecting an item fires the box's action listener, and the flag makes those handlers
        // skip configureQueue.
        loading = true;
        jCombo.setSelectedItem(queue1.getTCLClass());
        jCombo2.setSelectedItem(queue2.getTCLClass());
        loading = false;
        // Any value but "simplex", including a missing one, selects Duplex; the radio listeners
        // then enable or disable the second queue box.
        if ("simplex".equals(myMap.get("LinkType")))
            jsimplexRadioB.setSelected(true);
        else
            jduplexRadioB.setSelected(true);
    }

    /**
     * Stores the copies themselves, so the map ends up holding the objects edited in this dialog.
     */
    public void unloadValues(Map myMap) {
        // Replace spaces with underscores, as for node names.
        myMap.put("Name", tNameNode.getText().replace(' ', '_'));
        myMap.put("Bandwidth", jBandwidthText.getText());
        myMap.put("Delay", jDelayText.getText());
        myMap.put("LinkType", jsimplexRadioB.isSelected() ? "simplex" : "duplex");
        myMap.put("Queue1", queue1);
        myMap.put("Queue2", queue2);
        myMap.put("ErrorModel", errorModel);
        // Concatenation gives "true" or "false", the form loadValues reads back.
        myMap.put("ErrorModelOn", "" + jErrorCheckBox.isSelected());
    }

    /**
     * The queue of the type chosen in a box (the same one if its type did not change), after
     * its dialog has been shown; DropTail has nothing to configure.
     */
    nsQueue configureQueue(JComboBox combo, nsQueue queue) {
        // For example, index 2 means "FQ" with class nsFQConfig.
        int i = combo.getSelectedIndex();
        try {
            // A new instance is made only when the type changed, and it starts with default
            // settings. Choosing the current type again keeps the same object, so its dialog opens
            // with the values it already had.
            if (!queue.getTCLClass().equals(queue_array[i][0]))
                queue = (nsQueue) Class.forName("nsui." + queue_array[i][1]).newInstance();
        } catch (Exception e) {
            // If the class cannot be created, the old queue is returned unchanged.
            Editor.reportError("Error creating queue", e);
            return queue;
        }
        // Every other type's dialog is shown on the queue's own map, which that dialog edits.
        if (!(queue instanceof nsDroptailConfig))
            nsVertex.showDialog(queue.createDialog(), queue.getMap());
        return queue;
    }

    void jCombo_actionPerformed(ActionEvent e) {
        // Runs for user choices only; during loadValues the flag is set.
        if (!loading)
            queue1 = configureQueue(jCombo, queue1);
    }

    void jCombo2_actionPerformed(ActionEvent e) {
        if (!loading)
            queue2 = configureQueue(jCombo2, queue2);
    }

    /**
     * A simplex link has no queue back to the source.
     */
    void jsimplexRadioB_itemStateChanged(ItemEvent e) {
        // Switching the selection fires both radio listeners, and both give the same enabled
        // state: the box is off exactly when Simplex is selected.
        jCombo2.setEnabled(!jsimplexRadioB.isSelected());
    }

    void jduplexRadioB_itemStateChanged(ItemEvent e) {
        jCombo2.setEnabled(jduplexRadioB.isSelected());
    }

    void jErrorButton_actionPerformed(ActionEvent e) {
        // The dialog is filled from the copy's map and writes back into that map only when it was
        // not cancelled (3), so the link's own Cancel still discards these edits.
        JErrorModelDialog dlg = new JErrorModelDialog();
        dlg.loadValues(errorModel.getMap());
        dlg.setVisible(true);
        if (dlg.exitValue() != 3)
            dlg.unloadValues(errorModel.getMap());
    }

    /**
     * exitCode is left unchanged, normally 5, which callers treat as accepted.
     */
    void bOkNode_actionPerformed(ActionEvent e) {
        Editor.debug("In Action Ok");
        // Hides without disposing, so unloadValues can still read the fields.
        this.setVisible(false);
    }

    void bCancelNode_actionPerformed(ActionEvent e) {
        Editor.debug("In Action Cancel");
        // 3 is the value callers test for a cancelled dialog.
        exitCode = 3;
        Editor.debug("exit = " + exitCode);
        this.setVisible(false);
        dispose();
    }

    /**
     * Lets the caller reset the result, for example before the dialog is shown again.
     */
    public void setValue(int exitCode) {
        this.exitCode = exitCode;
    }

    public int exitValue() {
        return this.exitCode;
    }
}
