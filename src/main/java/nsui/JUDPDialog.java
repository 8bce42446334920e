/*
 * Modal Swing dialog for editing a UDP agent's properties. The constructor first seeds
 * nsParameters with defaults. It then fills the destination combo from Editor.simMCastGroups and
 * builds the fixed-position layout. A caller loads a config map with loadValues, shows the dialog,
 * reads exitValue and, if not cancelled, copies the fields back with unloadValues. Ok and Cancel
 * reach their handlers through two small adapter classes: Ok only hides the dialog, while Cancel
 * also sets exitCode to 3 and disposes it.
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

public class JUDPDialog extends JDialog implements JnsDialog {
    // exit code read back by the caller; cancel sets it to 3
    static int exitCode = 5;
    public int a;
    /**
     * Keyed store of the UDP settings that the text fields mirror; loadValues binds it to the
     * caller's params map and unloadValues writes the fields back into it.
     */
    nsParameters params = new nsParameters();
    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JPanel jPanel1 = new JPanel();
    JLabel lfid = new JLabel();
    JTextField tNameNode = new JTextField();
    JLabel lNameNode = new JLabel();
    JLabel lDestAddr = new JLabel();
    JLabel lTTL = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JTextField tDestPort = new JTextField();
    JTextField tPacketsize = new JTextField();
    JTextField tTTL = new JTextField();
    JLabel lClass = new JLabel();
    JLabel lDestPort = new JLabel();
    JTextField tClass = new JTextField();
    JLabel lPacketsize = new JLabel();
    JTextField tfid = new JTextField();
    public JUDPDialog(String mgroup) {
      params.setDefault("packetSize_","210");
      params.setDefault("ttl_","255");
      params.setDefault("class_","0");
      params.setDefault("dst_addr_", "0.0.0.0");
      params.setDefault("dst_port_","0");
      params.setDefault("fid_","");

         // Any exception while filling or laying out is printed and swallowed, which leaves the
         // dialog partly built rather than failing the caller.
         try  {

            getValue();
            jbInit();
            Editor.debug("In Dialog: "+mgroup);


        }
        catch(Exception e){e.printStackTrace();}
    }

	/**
	 * Fills the combo with one entry per simulated multicast group plus a final "Unicast", which
	 * is preselected. With simMCastGroups "2" the items are $group0, $group1, Unicast. A zero,
	 * negative or unreadable count yields only Unicast.
	 */
	public void getValue() {
		String groupCountStr = Editor.simMCastGroups;
		// A setting that is no decimal integer, such as an empty one, counts as no groups.
		int groupCount = 0;
		try {
			groupCount = Integer.parseInt(groupCountStr);
		}
		catch (NumberFormatException e) {
			Editor.debug("No group count: " + groupCountStr);
		}
		for (int k=0; k<groupCount; k++) {
      		String str = "$group";
        	str += k;
        	Editor.debug(str);
			jComboBox1.addItem(str);
		}
		jComboBox1.addItem("Unicast");
	    jComboBox1.setSelectedItem("Unicast");
      }


    /**
     * Both the content pane and jPanel1 use a null layout, so every component sits at the absolute
     * pixel bounds set here. The right-aligned labels end near x=131, just left of the fields at
     * x=137, so moving a field means moving its label too.
     */
    private void jbInit() throws Exception  {
        setSize(new Dimension(308, 320));
        bOkNode.setBounds(new Rectangle(54, 262, 73, 26));
        bOkNode.setMaximumSize(new Dimension(75, 25));
        bOkNode.setMinimumSize(new Dimension(75, 25));
        bOkNode.setPreferredSize(new Dimension(75, 25));
        bOkNode.setMnemonic('O');
        bOkNode.setText("Ok");
        bOkNode.addActionListener(new JUDPDialog_bOkNode_actionAdapter(this));
        getContentPane().setLayout(null);
        // Modal, so the caller's setVisible(true) blocks until Ok or Cancel hides the dialog;
        // exitValue and unloadValues are read after that call returns.
        setModal(true);
        setResizable(false);
        setTitle("UDP Properties");
        bCancelNode.setBounds(new Rectangle(127, 262, 74, 26));
        bCancelNode.setMaximumSize(new Dimension(75, 25));
        bCancelNode.setMinimumSize(new Dimension(75, 25));
        bCancelNode.setPreferredSize(new Dimension(75, 25));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(
              new JUDPDialog_bCancelNode_actionAdapter(this));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(12, 10, 284, 240));
        jPanel1.setLayout(null);
        lfid.setHorizontalAlignment(SwingConstants.RIGHT);
        lfid.setText("fid");
        lfid.setBounds(new Rectangle(54, 169, 75, 15));
        tNameNode.setBounds(new Rectangle(137, 19, 103, 22));
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setText("Name");
        lNameNode.setBounds(new Rectangle(14, 21, 117, 17));
        lDestAddr.setBounds(new Rectangle(5, 200, 126, 17));
        lDestAddr.setHorizontalAlignment(SwingConstants.RIGHT);
        lDestAddr.setText("Dest Address");
        lTTL.setHorizontalAlignment(SwingConstants.RIGHT);
        lTTL.setText("TTL[hop count]");
        lTTL.setBounds(new Rectangle(12, 143, 119, 17));
        jComboBox1.setBounds(new Rectangle(137, 195, 102, 21));
        tDestPort.setBounds(new Rectangle(137, 80, 103, 22));
        tPacketsize.setBounds(new Rectangle(137, 49, 103, 22));
        tTTL.setBounds(new Rectangle(137, 140, 103, 22));
        lClass.setBounds(new Rectangle(14, 113, 117, 17));
        lClass.setHorizontalAlignment(SwingConstants.RIGHT);
        lClass.setText("Class[type]");
        lDestPort.setBounds(new Rectangle(11, 82, 120, 17));
        lDestPort.setHorizontalAlignment(SwingConstants.RIGHT);
        lDestPort.setText("Destination Port");
        tClass.setBounds(new Rectangle(137, 110, 103, 22));
        lPacketsize.setBounds(new Rectangle(13, 52, 118, 17));
        lPacketsize.setHorizontalAlignment(SwingConstants.RIGHT);
        lPacketsize.setText("PacketSize[bytes]");
        tfid.setBounds(new Rectangle(137, 167, 103, 22));
        getContentPane().add(bCancelNode, null);
        getContentPane().add(bOkNode, null);
        getContentPane().add(jPanel1, null);
        jPanel1.add(tDestPort, null);
        jPanel1.add(tNameNode, null);
        jPanel1.add(lNameNode, null);
        jPanel1.add(lDestAddr, null);
        jPanel1.add(lTTL, null);
        jPanel1.add(jComboBox1, null);
        jPanel1.add(tPacketsize, null);
        jPanel1.add(tTTL, null);
        jPanel1.add(lClass, null);
        jPanel1.add(lDestPort, null);
        jPanel1.add(tClass, null);
        jPanel1.add(lPacketsize, null);
        jPanel1.add(lfid, null);
        jPanel1.add(tfid, null);

	    // Centers the dialog on the editor's main frame; a null frame centers it on the screen
	    // instead.
	    setLocationRelativeTo(Editor.frame);

    }

	/**
	 * Expects map to hold a "params" map, a "Name" and a "MultiFlag". A missing Name clears the
	 * name field.
	 */
	public void loadValues(Map map) {
		// Must come first, because the five text fields below read their values from the map just
		// bound here.
		params.setMap((Map)map.get("params"));
		tNameNode.setText((String)map.get("Name"));
		tPacketsize.setText(params.get("packetSize_"));
		tTTL.setText(params.get("ttl_"));
		tClass.setText(params.get("class_"));
		tDestPort.setText(params.get("dst_port_"));
		tfid.setText(params.get("fid_"));
		// A value not among the combo items leaves the current selection, normally Unicast, in
		// place.
		jComboBox1.setSelectedItem(map.get("MultiFlag"));
	}


	/**
	 * Name goes into map with spaces turned to underscores, so "udp 1" becomes "udp_1". The combo
	 * choice is stored twice: as MultiFlag in map and as dst_addr_ in params. Choosing $group0
	 * therefore sets the destination address to the text $group0. Numeric fields are stored
	 * exactly as typed, with no validation.
	 */
	public void unloadValues(Map map) {
    	String nodeName = tNameNode.getText();
		nodeName = nodeName.replace(' ','_');

        String mcastFlag = (String)jComboBox1.getSelectedItem();
    	map.put("Name",nodeName);
    	map.put("MultiFlag",mcastFlag);
    	params.set("packetSize_",tPacketsize.getText());
    	params.set("ttl_",tTTL.getText());
    	params.set("class_",tClass.getText());
    	params.set("dst_port_",tDestPort.getText());
    	params.set("fid_",tfid.getText());
    	params.set("dst_addr_",(String)jComboBox1.getSelectedItem());
    }

    /**
     * Hides the dialog without disposing it or changing exitCode, so the caller sees whatever code
     * was last stored and the dialog can be shown again.
     */
    void bOkNode_actionPerformed(ActionEvent e) {

        Editor.debug("In Action Ok");
        this.setVisible(false);
    }

    /**
     * Sets the cancel code before hiding, so a caller woken from the modal show already sees 3.
     */
    void bCancelNode_actionPerformed(ActionEvent e) {

        Editor.debug("In Action Cancel");
        exitCode = 3;
        Editor.debug("exit = " + exitCode);

        this.setVisible(false);
        dispose();
    }

    /**
     * Lets the caller reset the shared code, for example back to 5, before showing a dialog, so an
     * earlier cancel is not misread.
     */
    public void setValue(int choice){
        exitCode = choice;
    }

    public int exitValue(){
        return exitCode;
    }

    void bScheduleNode_actionPerformed(ActionEvent e) {
        this.dispose();
        Editor.debug("in action schedule");

    }
   }
