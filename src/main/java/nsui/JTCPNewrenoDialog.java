/*
 * Presents a dialog for editing a TCP New Reno agent, where each text field is bound to one string
 * key of an nsParameters store and a separate Name field is bound to the caller's map. Fields sit
 * on four tabs whose panels are positioned by absolute pixel bounds in jbInit, which the
 * constructor runs once after registering a value for every key. A caller passes loadValues a map
 * whose "params" entry becomes the store and whose "Name" entry fills the name field. The user
 * then edits the fields. unloadValues copies every field back through params.set and writes the
 * cleaned name into the map. The buttons hide the window, and the caller reads the outcome
 * afterwards through exitValue, which reports the class-wide exitCode.
 */
package nsui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Every widget is built by a field initializer, so all of them exist before the constructor body
 * runs; jbInit only sizes, labels and attaches them.
 */
public class JTCPNewrenoDialog extends JDialog implements JnsDialog{
    /**
     * Being static, this is one slot shared by every instance of the dialog, so a value set
     * through one dialog is what exitValue reports on any other until setValue or Cancel writes it
     * again; it starts at 5 once for the whole class, not per dialog.
     */
    static int exitCode=5;
    /**
     * Store that all fields except the name read from and write to; the constructor registers
     * values on this instance, and loadValues then hands it the caller's "params" map through
     * setMap.
     */
    nsParameters params=new nsParameters();
    /**
     * Each t-prefixed field pairs with an l-prefixed label and with exactly one key in loadValues
     * and unloadValues; this one carries "type_" on the Packet tab.
     */
    JTextField ttype = new JTextField(); 
    JTextField tdupacks = new JTextField(); 
    JTextField tfid = new JTextField(); 
    JTextField tseqno = new JTextField(); 
    JTextField tdestinationport = new JTextField(); 
    JTextField tagentaddress = new JTextField(); 
    /**
     * Label text is "t_seqno", matching the key of ttseqno rather than tseqno.
     */
    JLabel ltseqno = new JLabel(); 
    JTextField tawnd = new JTextField(); 
    JTextField tbugfix = new JTextField(); 
    JLabel lwindow = new JLabel(); 
    JTextField tprio = new JTextField(); 
    JTextField twinInit = new JTextField();
    JTextField tmaxburst = new JTextField(); 
    JTextField tbackoff = new JTextField(); 
    JTextField tsize = new JTextField(); 
    JLabel lssthresh = new JLabel(); 
    JLabel lflags = new JLabel(); 
    JTextField tsrtt = new JTextField(); 
    JLabel lssrestart = new JLabel(); 
    JLabel lbugfix = new JLabel(); 
    /**
     * Carries "dst_addr_" on the General tab, a different key from tdestaddr, which carries
     * "dst_".
     */
    JTextField tdestinationaddr = new JTextField(); 
    JLabel lMWS = new JLabel(); 
    /**
     * Carries "defttl_" on the Packet tab, while tttl carries "ttl_" on the General tab.
     */
    JTextField tdefttl = new JTextField(); 
    JLabel lwinOption = new JLabel(); 
    JLabel lmaxcwnd = new JLabel(); 
    JTextField trtt = new JTextField(); 
    /**
     * Carries "dst_" on the Packet tab; it is separate from tdestinationaddr and both are written
     * back independently.
     */
    JTextField tdestaddr = new JTextField(); 
    JTextField tssthresh = new JTextField(); 
    JTextField ttcpTick = new JTextField(); 
    JLabel lbackoff = new JLabel(); 
    JLabel ltype = new JLabel(); 
    /**
     * Holds plain text: no field in this class is parsed or range-checked, so "0.002", an empty
     * string or a typo all go back to params unchanged.
     */
    JTextField twinThresh = new JTextField(); 
    /**
     * Carries "addr_", shown on the Packet tab beside the nodeAddr label.
     */
    JTextField tnodeAddr = new JTextField(); 
    JTextField tecn = new JTextField(); 
    /**
     * Holds the four tab panels, which share its area of 496 by 255 pixels.
     */
    JTabbedPane jTabbedPane1 = new JTabbedPane(); 
    JLabel lsize = new JLabel(); 
    JLabel lprio = new JLabel(); 
    JLabel lagentport = new JLabel(); 
    JLabel lsrtt = new JLabel(); 
    JLabel lseqno = new JLabel(); 
    JLabel ldestinationport = new JLabel(); 
    JTextField tflags = new JTextField(); 
    /**
     * Despite its name, a plain JPanel used as the Window tab.
     */
    JPanel window = new JPanel(); 
    JLabel loverhead = new JLabel(); 
    JLabel lnodeAddr = new JLabel(); 
    JLabel lttl = new JLabel(); 
    JLabel lagentaddress = new JLabel(); 
    JLabel lecn = new JLabel(); 
    JTextField twindow = new JTextField(); 
    JTextField tack = new JTextField(); 
    JPanel general = new JPanel(); 
    JLabel ldestaddr = new JLabel(); 
    JTextField tmaxcwnd = new JTextField(); 
    JLabel lawnd = new JLabel(); 
    JPanel packet = new JPanel(); 
    JPanel state = new JPanel(); 
    JTextField tMWS = new JTextField(); 
    JTextField tttl = new JTextField(); 
    JTextField tssrestart = new JTextField(); 
    JLabel lwinThresh = new JLabel(); 
    JTextField trttvar = new JTextField(); 
    JLabel ldestinationaddr = new JLabel(); 
    JLabel lfid = new JLabel(); 
    JLabel lmaxburst = new JLabel(); 
    JLabel lack = new JLabel(); 
    JTextField twinOption = new JTextField(); 
    JLabel ldupacks = new JLabel(); 
    JLabel lrttvar = new JLabel(); 
    /**
     * Carries "t_seqno_", while tseqno carries "seqno_"; both sit on the State tab.
     */
    JTextField ttseqno = new JTextField(); 
    JLabel lrtt = new JLabel(); 
    JLabel ltcpTick = new JLabel(); 
    JLabel lwinInit = new JLabel(); 
    JTextField tagentport = new JTextField(); 
    JLabel ldefttl = new JLabel(); 
    JTextField toverhead = new JTextField(); 
    /**
     * Both buttons go straight onto the content pane below the tab pane, so they stay visible
     * whichever tab is selected.
     */
    JButton bOkNode = new JButton(); 
    JButton bCancelNode = new JButton(); 
    JLabel lNameNode = new JLabel(); 
    /**
     * Not bound to any params key: its text goes to the caller's map under "Name", with spaces
     * turned into underscores by unloadValues.
     */
    JTextField tNameNode = new JTextField();
    JLabel lwinConst = new JLabel();
    JTextField twinConst = new JTextField();
    JLabel lpcktsize1 = new JLabel();
    /**
     * Carries "packetSize_", distinct from tsize, which carries "size_"; both are on the Packet
     * tab.
     */
    JTextField tpcktsize = new JTextField();
    JLabel lmaxseq = new JLabel();
    JTextField tmaxseq = new JTextField();
    JTextField tcwnd = new JTextField();
    JLabel lcwnd = new JLabel();
    JLabel lmaxrto = new JLabel();
    JTextField tmaxrto = new JTextField();
    JLabel lrenochanges = new JLabel();
    /**
     * Carries "newreno_changes_", shown on the General tab under the label "new changes".
     */
    JTextField trenochanges = new JTextField();

  /**
   * Registers a string for every key the fields use, then lays out the widgets; loading real
   * values is left to a later loadValues call.
   */
  public JTCPNewrenoDialog(String value) {
	  // Numbers are registered as text, e.g. "20" for window_ and "0.002" for windowThresh_, and
	  // many keys get an empty string.
	  params.setDefault("window_","20");
	  params.setDefault("windowInit_","1");
	  params.setDefault("windowOption_","1");
	  params.setDefault("windowConstant_","4");
	  params.setDefault("windowThresh_","0.002");
	  params.setDefault("overhead_","0");
	  params.setDefault("ecn_","0");
	  params.setDefault("packetSize_","1000");
	  params.setDefault("bugFix_","true");
	  params.setDefault("slow_start_restart_","true");
	  params.setDefault("tcpTick_","0.1");
	  params.setDefault("maxrto_","64");
	  params.setDefault("dupacks_","0");
	  params.setDefault("ack_","0");
	  params.setDefault("cwnd_","0");
	  params.setDefault("awnd_","0");
	  params.setDefault("ssthresh_","0");
	  params.setDefault("rtt_","0");
	  params.setDefault("srtt_","0");
	  params.setDefault("rttvar_","0");
	  params.setDefault("backoff_","0");
	  params.setDefault("maxseq_","0");
	  params.setDefault("addr_","");
	  params.setDefault("agent_addr_","");
	  params.setDefault("agent_port_","");
	  params.setDefault("dst_port_","");
	  params.setDefault("dst_addr_","");
	  params.setDefault("dst_","");
	  params.setDefault("size_","");
	  params.setDefault("type_","");
	  params.setDefault("fid_","");
	  params.setDefault("prio_","");
	  params.setDefault("flags_","");
	  params.setDefault("ttl_","32");
	  params.setDefault("maxcwnd_","");
	  params.setDefault("maxburst_","");
	  params.setDefault("MWS_","");
	  params.setDefault("seqno_","");
	  params.setDefault("t_seqno_","");
	  params.setDefault("newreno_changes_","");
      // An exception from jbInit is printed and not rethrown, so the constructor still returns a
      // dialog, holding whatever components were placed before the exception.
      try {
         jbInit();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }
   //Component initialization
    private void jbInit() throws Exception  {
        // 510 by 340 pixels; the tab pane starts at (2,1) and is 255 high, so it ends at y=256 and
        // the buttons placed at y=262 fit beneath it.
        setSize(new Dimension(510, 340));
        // With a null layout nothing is sized automatically: a component added without setBounds
        // keeps a zero size and never shows, which is why every widget below gets explicit bounds.
        getContentPane().setLayout(null);
        // Bounds are relative to the panel a component is later added to, not to the dialog, so
        // ttype's x=90 is measured inside the Packet tab.
        ttype.setBounds(new Rectangle(90, 165, 77, 21));
        tdupacks.setBounds(new Rectangle(98, 24, 63, 21));
        tdupacks.setText("");
        tfid.setBounds(new Rectangle(402, 38, 77, 21));
        tseqno.setBounds(new Rectangle(98, 57, 63, 21));
        tseqno.setText("");
        tdestinationport.setText("");
        tdestinationport.setBounds(new Rectangle(123, 117, 57, 21));
        tagentaddress.setBounds(new Rectangle(123, 19, 57, 21));
        tagentaddress.setText("");
        ltseqno.setBounds(new Rectangle(29, 94, 64, 15));
        ltseqno.setText("t_seqno");
        ltseqno.setHorizontalAlignment(SwingConstants.RIGHT);
        tawnd.setBounds(new Rectangle(98, 156, 63, 21));
        tawnd.setText("");
        tbugfix.setText("");
        tbugfix.setBounds(new Rectangle(279, 87, 63, 21));
        lwindow.setBounds(new Rectangle(57, 33, 53, 15));
        lwindow.setText("win");
        lwindow.setHorizontalAlignment(SwingConstants.RIGHT);
        tprio.setBounds(new Rectangle(254, 70, 77, 21));
        twinInit.setBounds(new Rectangle(115, 89, 63, 21));
        twinInit.setText("");
        tmaxburst.setText("");
        tmaxburst.setBounds(new Rectangle(279, 117, 63, 21));
        tbackoff.setBounds(new Rectangle(255, 156, 63, 21));
        tbackoff.setText("");
        tsize.setBounds(new Rectangle(90, 133, 77, 21));
        lssthresh.setBounds(new Rectangle(178, 28, 70, 15));
        lssthresh.setText("ssthresh");
        lssthresh.setHorizontalAlignment(SwingConstants.RIGHT);
        lflags.setText("flags");
        lflags.setHorizontalAlignment(SwingConstants.RIGHT);
        lflags.setRequestFocusEnabled(true);
        lflags.setBounds(new Rectangle(194, 107, 58, 15));
        tsrtt.setBounds(new Rectangle(255, 89, 63, 21));
        tsrtt.setText("");
        lssrestart.setText("ssrestart");
        lssrestart.setHorizontalAlignment(SwingConstants.RIGHT);
        lssrestart.setBounds(new Rectangle(209, 150, 65, 15));
        lbugfix.setText("bugfix");
        lbugfix.setHorizontalAlignment(SwingConstants.RIGHT);
        lbugfix.setBounds(new Rectangle(216, 91, 58, 15));
        tdestinationaddr.setText("");
        tdestinationaddr.setBounds(new Rectangle(123, 85, 57, 21));
        lMWS.setText("MWS");
        lMWS.setHorizontalAlignment(SwingConstants.RIGHT);
        lMWS.setForeground(Color.black);
        lMWS.setToolTipText("");
        lMWS.setBounds(new Rectangle(213, 179, 61, 15));
        tdefttl.setBounds(new Rectangle(254, 136, 77, 21));
        lwinOption.setText("winOption");
        lwinOption.setHorizontalAlignment(SwingConstants.RIGHT);
        lwinOption.setBounds(new Rectangle(32, 119, 78, 15));
        lmaxcwnd.setText("maxcwnd");
        lmaxcwnd.setHorizontalAlignment(SwingConstants.RIGHT);
        lmaxcwnd.setBounds(new Rectangle(28, 62, 82, 15));
        trtt.setBounds(new Rectangle(255, 56, 63, 21));
        trtt.setText("");
        tdestaddr.setBounds(new Rectangle(90, 101, 77, 21));
        tssthresh.setText("");
        tssthresh.setBounds(new Rectangle(255, 22, 63, 21));
        ttcpTick.setBounds(new Rectangle(279, 58, 63, 21));
        ttcpTick.setText("");
        lbackoff.setHorizontalAlignment(SwingConstants.RIGHT);
        lbackoff.setText("backoff");
        lbackoff.setBounds(new Rectangle(184, 160, 64, 15));
        ltype.setBounds(new Rectangle(26, 169, 58, 15));
        ltype.setHorizontalAlignment(SwingConstants.RIGHT);
        ltype.setText("type");
        twinThresh.setText("");
        twinThresh.setBounds(new Rectangle(115, 147, 63, 21));
        tnodeAddr.setText("");
        tnodeAddr.setBounds(new Rectangle(258, 37, 77, 21));
        tecn.setBounds(new Rectangle(279, 29, 63, 21));
        tecn.setText("");
        // Tabs run along the top; the pane itself is placed by absolute bounds like everything
        // else.
        jTabbedPane1.setTabPlacement(SwingConstants.TOP);
        jTabbedPane1.setBounds(new Rectangle(2, 1, 496, 255));
        lsize.setBounds(new Rectangle(26, 137, 58, 15));
        lsize.setHorizontalAlignment(SwingConstants.RIGHT);
        lsize.setText("size");
        lprio.setBounds(new Rectangle(194, 74, 58, 15));
        lprio.setHorizontalAlignment(SwingConstants.RIGHT);
        lprio.setText("prio");
        lagentport.setHorizontalAlignment(SwingConstants.RIGHT);
        lagentport.setText("agent port");
        lagentport.setBounds(new Rectangle(36, 55, 81, 15));
        lsrtt.setHorizontalAlignment(SwingConstants.RIGHT);
        lsrtt.setText("srtt");
        lsrtt.setBounds(new Rectangle(187, 94, 61, 15));
        lseqno.setHorizontalAlignment(SwingConstants.RIGHT);
        lseqno.setText("seqno");
        lseqno.setBounds(new Rectangle(22, 61, 71, 15));
        ldestinationport.setBounds(new Rectangle(1, 120, 116, 15));
        ldestinationport.setHorizontalAlignment(SwingConstants.RIGHT);
        ldestinationport.setText("destination port");
        tflags.setBounds(new Rectangle(254, 103, 77, 21));
        window.setLayout(null);
        loverhead.setText("overhead");
        loverhead.setHorizontalAlignment(SwingConstants.RIGHT);
        loverhead.setBounds(new Rectangle(196, 172, 56, 15));
        lnodeAddr.setHorizontalAlignment(SwingConstants.RIGHT);
        lnodeAddr.setText("nodeAddr");
        lnodeAddr.setBounds(new Rectangle(182, 41, 70, 15));
        lttl.setBounds(new Rectangle(29, 153, 88, 15));
        lttl.setHorizontalAlignment(SwingConstants.RIGHT);
        lttl.setText("ttl");
        lagentaddress.setHorizontalAlignment(SwingConstants.RIGHT);
        lagentaddress.setText("agent address");
        lagentaddress.setBounds(new Rectangle(31, 22, 86, 15));
        lecn.setBounds(new Rectangle(223, 33, 51, 15));
        lecn.setHorizontalAlignment(SwingConstants.RIGHT);
        lecn.setText("ecn");
        twindow.setText("");
        twindow.setBounds(new Rectangle(115, 31, 63, 21));
        tack.setText("");
        tack.setBounds(new Rectangle(98, 123, 63, 21));
        general.setLayout(null);
        ldestaddr.setHorizontalAlignment(SwingConstants.RIGHT);
        ldestaddr.setText("dest addr");
        ldestaddr.setBounds(new Rectangle(15, 104, 70, 15));
        tmaxcwnd.setText("");
        tmaxcwnd.setBounds(new Rectangle(115, 60, 63, 21));
        lawnd.setHorizontalAlignment(SwingConstants.RIGHT);
        lawnd.setText("awnd");
        lawnd.setBounds(new Rectangle(15, 160, 78, 15));
        packet.setLayout(null);
        state.setLayout(null);
        tMWS.setBounds(new Rectangle(279, 175, 63, 21));
        tMWS.setText("");
        tttl.setBounds(new Rectangle(123, 150, 57, 21));
        tttl.setText("");
        tssrestart.setBounds(new Rectangle(279, 146, 63, 21));
        tssrestart.setText("");
        lwinThresh.setBounds(new Rectangle(34, 148, 76, 15));
        lwinThresh.setHorizontalAlignment(SwingConstants.RIGHT);
        lwinThresh.setIconTextGap(4);
        lwinThresh.setText("winThresh");
        trttvar.setText("");
        trttvar.setBounds(new Rectangle(255, 123, 63, 21));
        ldestinationaddr.setBounds(new Rectangle(22, 88, 95, 15));
        ldestinationaddr.setHorizontalAlignment(SwingConstants.RIGHT);
        ldestinationaddr.setText("destination addr");
        lfid.setBounds(new Rectangle(336, 41, 58, 15));
        lfid.setHorizontalAlignment(SwingConstants.RIGHT);
        lfid.setText("fid");
        lmaxburst.setBounds(new Rectangle(209, 121, 65, 15));
        lmaxburst.setHorizontalAlignment(SwingConstants.RIGHT);
        lmaxburst.setText("maxburst");
        lack.setHorizontalAlignment(SwingConstants.RIGHT);
        lack.setText("ack");
        lack.setBounds(new Rectangle(36, 127, 57, 15));
        twinOption.setText("");
        twinOption.setBounds(new Rectangle(115, 118, 63, 21));
        ldupacks.setHorizontalAlignment(SwingConstants.RIGHT);
        ldupacks.setText("dupacks");
        ldupacks.setBounds(new Rectangle(26, 28, 67, 15));
        lrttvar.setHorizontalAlignment(SwingConstants.RIGHT);
        lrttvar.setText("rttvar");
        lrttvar.setBounds(new Rectangle(167, 127, 81, 15));
        ttseqno.setText("");
        ttseqno.setBounds(new Rectangle(98, 90, 63, 21));
        lrtt.setHorizontalAlignment(SwingConstants.RIGHT);
        lrtt.setText("rtt");
        lrtt.setBounds(new Rectangle(179, 61, 69, 15));
        ltcpTick.setBounds(new Rectangle(216, 62, 58, 15));
        ltcpTick.setHorizontalAlignment(SwingConstants.RIGHT);
        ltcpTick.setText("tcpTick");
        lwinInit.setBounds(new Rectangle(45, 91, 65, 15));
        lwinInit.setHorizontalAlignment(SwingConstants.RIGHT);
        lwinInit.setText("winInit");
        tagentport.setText("");
        tagentport.setBounds(new Rectangle(123, 52, 57, 21));
        ldefttl.setBounds(new Rectangle(194, 139, 58, 15));
        ldefttl.setHorizontalAlignment(SwingConstants.RIGHT);
        ldefttl.setText("defttl");
        toverhead.setBounds(new Rectangle(254, 169, 77, 21));
        toverhead.setText("");
        // Ok and Cancel are each 73 wide, side by side: Ok spans x=137 to 210 and Cancel starts at
        // 210.
        bOkNode.setBounds(new Rectangle(137, 262, 73, 25));
        bOkNode.setText("Ok");
        bCancelNode.setBounds(new Rectangle(210, 262, 73, 25));
        bCancelNode.setText("Cancel");
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setText("Name");
        lNameNode.setBounds(new Rectangle(33, 39, 52, 15));
        tNameNode.setBounds(new Rectangle(90, 37, 77, 21));
        tNameNode.setText("");
        lwinConst.setHorizontalAlignment(SwingConstants.RIGHT);
        lwinConst.setText("winConst");
        lwinConst.setBounds(new Rectangle(43, 180, 66, 15));
        twinConst.setText("");
        twinConst.setBounds(new Rectangle(115, 178, 63, 21));
        lpcktsize1.setBounds(new Rectangle(18, 70, 68, 15));
        lpcktsize1.setHorizontalAlignment(SwingConstants.RIGHT);
        lpcktsize1.setText("pcktsize");
        tpcktsize.setText("");
        tpcktsize.setBounds(new Rectangle(90, 68, 77, 21));
        lmaxseq.setText("maxseq");
        lmaxseq.setHorizontalAlignment(SwingConstants.RIGHT);
        lmaxseq.setBounds(new Rectangle(336, 74, 58, 15));
        tmaxseq.setBounds(new Rectangle(402, 68, 77, 21));
        tcwnd.setBounds(new Rectangle(393, 20, 63, 21));
        tcwnd.setText("");
        lcwnd.setRequestFocusEnabled(true);
        lcwnd.setHorizontalAlignment(SwingConstants.RIGHT);
        lcwnd.setText("cwnd");
        lcwnd.setBounds(new Rectangle(332, 24, 57, 15));
        lmaxrto.setBounds(new Rectangle(334, 60, 56, 15));
        lmaxrto.setText("maxrto");
        lmaxrto.setHorizontalAlignment(SwingConstants.RIGHT);
        lmaxrto.setRequestFocusEnabled(true);
        tmaxrto.setText("");
        tmaxrto.setBounds(new Rectangle(394, 57, 63, 21));
        lrenochanges.setBounds(new Rectangle(232, 23, 86, 15));
        lrenochanges.setText("new changes");
        lrenochanges.setHorizontalAlignment(SwingConstants.RIGHT);
        trenochanges.setText("");
        trenochanges.setBounds(new Rectangle(324, 19, 57, 21));
        // Tab indexes follow add order: Packet 0, General 1, State 2 and Window 3, even though
        // some panels are filled after their tab exists.
        jTabbedPane1.add(packet, "Packet");
        jTabbedPane1.add(general,  "General");
        // State tab: runtime variables such as backoff, ssthresh, rtt, srtt, rttvar, awnd,
        // dupacks, seqno, t_seqno, ack, cwnd and maxrto.
        state.add(tbackoff, null);
        state.add(tssthresh, null);
        state.add(trtt, null);
        state.add(tsrtt, null);
        state.add(trttvar, null);
        state.add(tawnd, null);
        state.add(tdupacks, null);
        state.add(tseqno, null);
        state.add(ttseqno, null);
        state.add(tack, null);
        state.add(tcwnd, null);
        state.add(tmaxrto, null);
        state.add(lawnd, null);
        state.add(ldupacks, null);
        state.add(lseqno, null);
        state.add(ltseqno, null);
        state.add(lack, null);
        state.add(lbackoff, null);
        state.add(lssthresh, null);
        state.add(lrtt, null);
        state.add(lsrtt, null);
        state.add(lrttvar, null);
        state.add(lmaxrto, null);
        state.add(lcwnd, null);
        getContentPane().add(bOkNode, null);
        getContentPane().add(bCancelNode, null);
        // General tab: agent and destination address and port, ttl and the new changes field.
        general.add(tagentaddress, null);
        general.add(tttl, null);
        general.add(tdestinationport, null);
        general.add(tdestinationaddr, null);
        general.add(tagentport, null);
        general.add(lrenochanges, null);
        general.add(trenochanges, null);
        general.add(lttl, null);
        general.add(lagentaddress, null);
        general.add(lagentport, null);
        general.add(ldestinationaddr, null);
        general.add(ldestinationport, null);
        // Packet tab: overhead, defttl, flags, prio, name, destination, size, type, fid, node
        // address, packet size and maxseq.
        packet.add(toverhead, null);
        packet.add(tdefttl, null);
        packet.add(tflags, null);
        packet.add(tprio, null);
        packet.add(loverhead, null);
        packet.add(ldefttl, null);
        packet.add(lflags, null);
        packet.add(lprio, null);
        packet.add(tNameNode, null);
        packet.add(tdestaddr, null);
        packet.add(tsize, null);
        packet.add(ttype, null);
        packet.add(tfid, null);
        packet.add(lfid, null);
        packet.add(tnodeAddr, null);
        packet.add(lnodeAddr, null);
        packet.add(tpcktsize, null);
        packet.add(lmaxseq, null);
        // Added after the buttons; their bounds do not overlap the tab pane's, so this order has
        // no visible effect.
        getContentPane().add(jTabbedPane1, null);
        // Window tab: window sizes and thresholds, MWS, ecn, tcpTick, bugfix, maxburst and
        // slow-start restart.
        window.add(twindow, null);
        window.add(tmaxcwnd, null);
        window.add(twinInit, null);
        window.add(twinOption, null);
        window.add(twinThresh, null);
        window.add(twinConst, null);
        window.add(tMWS, null);
        window.add(tecn, null);
        window.add(ttcpTick, null);
        window.add(tbugfix, null);
        window.add(tmaxburst, null);
        window.add(tssrestart, null);
        window.add(lwinConst, null);
        window.add(lwindow, null);
        window.add(lmaxcwnd, null);
        window.add(lwinInit, null);
        window.add(lwinOption, null);
        window.add(lwinThresh, null);
        window.add(lMWS, null);
        window.add(lecn, null);
        window.add(ltcpTick, null);
        window.add(lbugfix, null);
        window.add(lmaxburst, null);
        window.add(lssrestart, null);
        jTabbedPane1.add(state,  "State");
        // These Packet-tab components are added after the panel already sits in the tab pane; they
        // still show, because the tab pane holds the panel itself and not a copy of its children.
        packet.add(tmaxseq, null);
        packet.add(ltype, null);
        packet.add(lNameNode, null);
        packet.add(lpcktsize1, null);
        packet.add(ldestaddr, null);
        packet.add(lsize, null);
        jTabbedPane1.add(window,  "Window");
        // Opens on the State tab (index 2) rather than the first tab, Packet.
        jTabbedPane1.setSelectedComponent(state);
        this.setTitle("TCP New Reno Properties");
        // Each adapter is given this dialog so that a button event can reach it.
        bOkNode.addActionListener(new JTCPNewrenoDialog_bOkNode_actionAdapter(this));
	bCancelNode.addActionListener(new JTCPNewrenoDialog_bCancelNode_actionAdapter(this));
      // Placement runs last, after setSize, because setLocationRelativeTo uses the dialog's
      // current size; if Editor.frame is null, Swing centres the dialog on the screen.
      setLocationRelativeTo(Editor.frame);
    }

    /**
     * Expects map to hold a Map under "params" and a String under "Name"; any other type fails its
     * cast with ClassCastException. The store is switched first so that every params.get below
     * reads the supplied map, then each field's text is overwritten in turn.
     */
    public void loadValues(Map map) {
	// The raw Map cast accepts any Map; its keys and values are not checked here.
	params.setMap((Map)map.get("params"));

	// Set display from common values
	tNameNode.setText((String)map.get("Name"));

	// set display from tcp-specific values
	tMWS.setText(params.get("MWS_"));
	// If params.get returns null for a key, setText(null) simply clears the field rather than
	// failing.
	tbugfix.setText(params.get("bugFix_"));
	ttcpTick.setText(params.get("tcpTick_"));
	tmaxrto.setText(params.get("maxrto_"));
	tmaxburst.setText(params.get("maxburst_"));
	tssrestart.setText(params.get("slow_start_restart_"));
	tecn.setText(params.get("ecn_"));
	tpcktsize.setText(params.get("packetSize_"));
	twinThresh.setText(params.get("windowThresh_"));
	twinOption.setText(params.get("windowOption_"));
	twinConst.setText(params.get("windowConstant_"));
	twinInit.setText(params.get("windowInit_"));
	tmaxcwnd.setText(params.get("maxcwnd_"));
	// Fills the first field of the Window tab from "window_".
	twindow.setText(params.get("window_"));
	tbackoff.setText(params.get("backoff_"));
	tmaxseq.setText(params.get("maxseq_"));
	tssthresh.setText(params.get("ssthresh_"));
	trtt.setText(params.get("rtt_"));
	tsrtt.setText(params.get("srtt_"));
	trttvar.setText(params.get("rttvar_"));
	tawnd.setText(params.get("awnd_"));
	tdupacks.setText(params.get("dupacks_"));
	tseqno.setText(params.get("seqno_"));
	ttseqno.setText(params.get("t_seqno_"));
	tack.setText(params.get("ack_"));
	tcwnd.setText(params.get("cwnd_"));
	tagentaddress.setText(params.get("agent_addr_"));
	tttl.setText(params.get("ttl_"));
	tdestinationport.setText(params.get("dst_port_"));
	tdestinationaddr.setText(params.get("dst_addr_"));
	tagentport.setText(params.get("agent_port_"));
	tfid.setText(params.get("fid_"));
	tnodeAddr.setText(params.get("addr_"));
	tdestaddr.setText(params.get("dst_"));
	tsize.setText(params.get("size_"));
	ttype.setText(params.get("type_"));
	toverhead.setText(params.get("overhead_"));
	tprio.setText(params.get("prio_"));
	tflags.setText(params.get("flags_"));
	// Read under the same key that unloadValues writes for tdefttl, so a value round-trips through
	// the store.
	tdefttl.setText(params.get("defttl_"));
	trenochanges.setText(params.get("newreno_changes_"));
    }

    /**
     * Mirror of loadValues: every field is written back under the same key, so the two methods
     * must list the same key-to-field pairs. The only direct change to the caller's map is "Name";
     * every other value goes through params.set on the store given to the last loadValues.
     */
    public void unloadValues(Map map) {

	// transform node name into $ns node compatible variable name
	// ie replace spaces with "_"
	String name = tNameNode.getText();
	// Only the space character is replaced: "my node 1" becomes "my_node_1", while tabs and other
	// characters pass through unchanged, and an empty field gives an empty name.
	name = name.replace(' ','_');

	// Overwrites any earlier "Name" entry in the caller's map.
	map.put("Name",name);
	// Text is stored verbatim, including empty strings and surrounding spaces, and nothing is
	// trimmed or validated.
	params.set("MWS_",tMWS.getText());
	params.set("bugFix_",tbugfix.getText());
	params.set("tcpTick_",ttcpTick.getText());
	params.set("maxrto_",tmaxrto.getText());
	params.set("maxburst_",tmaxburst.getText());
	params.set("slow_start_restart_",tssrestart.getText());
	params.set("ecn_",tecn.getText());
	params.set("packetSize_",tpcktsize.getText());
	params.set("windowThresh_",twinThresh.getText());
	params.set("windowOption_",twinOption.getText());
	params.set("windowConstant_",twinConst.getText());
	params.set("windowInit_",twinInit.getText());
	params.set("maxcwnd_",tmaxcwnd.getText());
	params.set("window_",twindow.getText());
	params.set("backoff_",tbackoff.getText());
	params.set("maxseq_",tmaxseq.getText());
	params.set("ssthresh_",tssthresh.getText());
	params.set("rtt_",trtt.getText());
	params.set("srtt_",tsrtt.getText());
	params.set("rttvar_",trttvar.getText());
	params.set("awnd_",tawnd.getText());
	params.set("dupacks_",tdupacks.getText());
	params.set("seqno_",tseqno.getText());
	params.set("t_seqno_",ttseqno.getText());
	params.set("ack_",tack.getText());
	params.set("cwnd_",tcwnd.getText());
	params.set("agent_addr_",tagentaddress.getText());
	params.set("ttl_",tttl.getText());
	params.set("dst_port_",tdestinationport.getText());
	params.set("dst_addr_",tdestinationaddr.getText());
	params.set("agent_port_",tagentport.getText());
	params.set("fid_",tfid.getText());
	params.set("addr_",tnodeAddr.getText());
	params.set("dst_",tdestaddr.getText());
	params.set("size_",tsize.getText());
	params.set("type_",ttype.getText());
	params.set("overhead_",toverhead.getText());
	params.set("prio_",tprio.getText());
	params.set("flags_",tflags.getText());
	params.set("defttl_",tdefttl.getText());
	// Last key written; after this every field has been copied, whatever the dialog's visibility.
	params.set("newreno_changes_",trenochanges.getText());
    }

    /**
     * Ok only hides the dialog. It does not dispose it and does not change exitCode, so the text
     * fields keep their contents for unloadValues to read afterwards.
     */
    void bOkNode_actionPerformed(ActionEvent e) {
	Editor.debug("In Action Ok");
	setVisible(false);
    }

    /**
     * Unlike Ok, Cancel both hides and disposes the window.
     */
    void bCancelNode_actionPerformed(ActionEvent e) {
	Editor.debug("In Action Cancel");
	// This is the only place in this class that assigns a fixed value to exitCode.
	exitCode=3;
	// Logged after the assignment, so the message always reads "exit = 3".
	Editor.debug("exit = "+exitCode);
        setVisible(false);
        // dispose frees the native window resources, but the Java fields and their text stay in
        // memory, and showing the dialog again recreates the native window.
        dispose();
    }

    /**
     * Writes the shared static code, so it changes what exitValue returns on every instance; a
     * caller can store a known value before showing the dialog and later see whether Cancel
     * replaced it with 3.
     */
    public void setValue(int value) {
	exitCode=value;
    }

    /**
     * Returns the class-wide code, which is 5 until anything writes it, 3 after any Cancel, or the
     * last setValue argument, whichever happened last across all instances.
     */
    public int exitValue() {
	return exitCode;
    }

    /**
     * Disposes the window first and logs afterwards; it changes neither exitCode nor params.
     */
    void bScheduleNode_actionPerformed(ActionEvent e) {
        dispose();
	Editor.debug("in action schedule");
    }


}
