/*
 * Builds a Swing dialog that shows a TCP Sack1 agent's settings as text fields spread over four
 * tabs, and copies those settings between the fields and a caller's map. The constructor registers
 * a default string for each parameter key in params, then jbInit places every label and field by
 * absolute coordinates and wires the two buttons. loadValues installs the map's "params" entry
 * into params and fills each field from it. unloadValues copies the field texts back under the
 * same keys and writes the node name into the map. The button handlers hide the dialog, and
 * exitValue reports the shared static exitCode, which Cancel sets to 3.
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
 * Implements JnsDialog; loadValues, unloadValues, setValue and exitValue are the public methods a
 * caller uses to fill the dialog, read it back and learn how it was closed.
 */
public class JTCPSack1Dialog extends JDialog
    implements JnsDialog
{
    //We define exit code numerically
    static int exitCode = 5;
    /**
     * Holds the agent's parameter values as strings keyed by names ending in an underscore; the
     * constructor registers defaults and loadValues hands it the caller's map through setMap.
     */
    nsParameters params = new nsParameters();
    /**
     * Each t-prefixed field edits one params key and each l-prefixed label captions it; the
     * pairing exists only through the positions set in jbInit, and the key for each field is fixed
     * by loadValues and unloadValues.
     */
    JTextField ttype = new JTextField();
    JTextField tdupacks = new JTextField();
    JTextField tfid = new JTextField();
    JTextField tseqno = new JTextField();
    JTextField tdestinationport = new JTextField();
    JTextField tagentaddress = new JTextField();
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
    JTextField tdestinationaddr = new JTextField();
    JLabel lMWS = new JLabel();
    JTextField tdefttl = new JTextField();
    JLabel lwinOption = new JLabel();
    JLabel lmaxcwnd = new JLabel();
    JTextField trtt = new JTextField();
    JTextField tdestaddr = new JTextField();
    JTextField tssthresh = new JTextField();
    JTextField ttcpTick = new JTextField();
    JLabel lbackoff = new JLabel();
    JLabel ltype = new JLabel();
    JTextField twinThresh = new JTextField();
    JTextField tnodeAddr = new JTextField();
    JTextField tecn = new JTextField();
    /**
     * Holds the four tab panels; its bounds in jbInit leave room below it for the Ok and Cancel
     * buttons.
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
     * Tab panel for the window and congestion-control settings such as win, winInit, maxcwnd and
     * tcpTick.
     */
    JPanel window = new JPanel();
    JLabel loverhead = new JLabel();
    JLabel lnodeAddr = new JLabel();
    JLabel lttl = new JLabel();
    JLabel lagentaddress = new JLabel();
    JLabel lecn = new JLabel();
    JTextField twindow = new JTextField();
    JTextField tack = new JTextField();
    /**
     * Tab panel for agent and destination addresses and ports plus ttl.
     */
    JPanel general = new JPanel();
    JLabel ldestaddr = new JLabel();
    JTextField tmaxcwnd = new JTextField();
    JLabel lawnd = new JLabel();
    /**
     * Tab panel for per-packet fields and the node name, packet size and node address.
     */
    JPanel packet = new JPanel();
    /**
     * Tab panel for the agent's running state such as rtt, srtt, ssthresh, cwnd and seqno.
     */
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
    JTextField ttseqno = new JTextField();
    JLabel lrtt = new JLabel();
    JLabel ltcpTick = new JLabel();
    JLabel lwinInit = new JLabel();
    JTextField tagentport = new JTextField();
    JLabel ldefttl = new JLabel();
    JTextField toverhead = new JTextField();
    /**
     * Ok only hides the dialog and Cancel also disposes it; both sit on the content pane outside
     * the tabs.
     */
    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JLabel lNameNode = new JLabel();
    JTextField tNameNode = new JTextField();
    JLabel lwinConst = new JLabel();
    JTextField twinConst = new JTextField();
    JLabel lpcktsize1 = new JLabel();
    JTextField tpcktsize = new JTextField();
    JLabel lmaxseq = new JLabel();
    JTextField tmaxseq = new JTextField();
    JTextField tcwnd = new JTextField();
    JLabel lcwnd = new JLabel();
    JLabel lmaxrto = new JLabel();
    JTextField tmaxrto = new JTextField();

    /**
     * Registers every default before the layout is built; all values are strings, so numbers and
     * flags are stored as text such as "0.002" for windowThresh_ and "true" for bugFix_, and many
     * keys default to the empty string.
     */
    public JTCPSack1Dialog(String value)
    {
      params.setDefault("window_", "20");
      params.setDefault("windowInit_", "1");
      params.setDefault("windowOption_", "1");
      params.setDefault("windowConstant_", "4");
      params.setDefault("windowThresh_", "0.002");
      params.setDefault("overhead_", "0");
      params.setDefault("ecn_", "0");
      params.setDefault("packetSize_", "1000");
      params.setDefault("bugFix_", "true");
      params.setDefault("slow_start_restart_", "true");
      params.setDefault("tcpTick_", "0.1");
      params.setDefault("maxrto_", "64");
      params.setDefault("dupacks_", "0");
      params.setDefault("ack_", "0");
      params.setDefault("cwnd_", "0");
      params.setDefault("awnd_", "0");
      params.setDefault("ssthresh_", "0");
      params.setDefault("rtt_", "0");
      params.setDefault("srtt_", "0");
      params.setDefault("rttvar_", "0");
      params.setDefault("backoff_", "0");
      params.setDefault("maxseq_", "0");
      params.setDefault("addr_", "");
      params.setDefault("agent_addr_", "");
      params.setDefault("agent_port_", "");
      params.setDefault("dst_port_", "");
      params.setDefault("dst_addr_", "");
      params.setDefault("dst_", "");
      params.setDefault("size_", "");
      params.setDefault("type_", "");
      params.setDefault("fid_", "");
      params.setDefault("prio_", "");
      params.setDefault("flags_", "");
      // ttl_ is the only address- or packet-header key here with a non-empty default, 32.
      params.setDefault("ttl_", "32");
      params.setDefault("maxcwnd_", "");
      params.setDefault("maxburst_", "");
      params.setDefault("MWS_", "");
      params.setDefault("seqno_", "");
      params.setDefault("t_seqno_", "");
      // A failure inside jbInit is printed rather than thrown, so the constructor still returns a
      // dialog, possibly with only part of its layout done.
      try {
        jbInit();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Every container uses a null layout, so the Rectangle given to setBounds is the only thing
     * that positions a component. A new field needs both explicit bounds and an add call on one of
     * the four panels, or it will not appear.
     */
    private void jbInit() throws Exception {
      // The tabbed pane's bounds below start at y=1 with height 255, ending at y=256. The buttons
      // start at y=262 and end at y=287, so they fit under it inside this 495 by 340 window.
      setSize(new Dimension(495, 340));
      // With no layout manager on the content pane, resizing the dialog does not move or stretch
      // the tabs or buttons.
      getContentPane().setLayout(null);
      ttype.setBounds(new Rectangle(90, 165, 57, 21));
      tdupacks.setBounds(new Rectangle(98, 24, 63, 21));
      tdupacks.setText("");
      tfid.setBounds(new Rectangle(402, 38, 57, 21));
      tseqno.setBounds(new Rectangle(98, 57, 63, 21));
      tseqno.setText("");
      tdestinationport.setText("");
      tdestinationport.setBounds(new Rectangle(123, 117, 57, 21));
      tagentaddress.setBounds(new Rectangle(123, 19, 57, 21));
      tagentaddress.setText("");
      ltseqno.setBounds(new Rectangle(34, 94, 59, 15));
      ltseqno.setText("t_seqno");
      ltseqno.setHorizontalAlignment(SwingConstants.RIGHT);
      tawnd.setBounds(new Rectangle(98, 156, 63, 21));
      tawnd.setText("");
      tbugfix.setText("");
      tbugfix.setBounds(new Rectangle(279, 87, 63, 21));
      lwindow.setBounds(new Rectangle(58, 34, 52, 15));
      lwindow.setText("win");
      lwindow.setHorizontalAlignment(SwingConstants.RIGHT);
      tprio.setBounds(new Rectangle(254, 70, 57, 21));
      twinInit.setBounds(new Rectangle(115, 89, 63, 21));
      twinInit.setText("");
      tmaxburst.setText("");
      tmaxburst.setBounds(new Rectangle(279, 117, 63, 21));
      tbackoff.setBounds(new Rectangle(255, 156, 63, 21));
      tbackoff.setText("");
      tsize.setBounds(new Rectangle(90, 133, 57, 21));
      lssthresh.setBounds(new Rectangle(170, 26, 83, 15));
      lssthresh.setText("ssthresh");
      lssthresh.setHorizontalAlignment(SwingConstants.RIGHT);
      lflags.setText("flags");
      lflags.setHorizontalAlignment(SwingConstants.RIGHT);
      lflags.setRequestFocusEnabled(true);
      lflags.setBounds(new Rectangle(189, 107, 58, 15));
      tsrtt.setBounds(new Rectangle(255, 89, 63, 21));
      tsrtt.setText("");
      lssrestart.setText("ssrestart");
      lssrestart.setHorizontalAlignment(SwingConstants.RIGHT);
      lssrestart.setBounds(new Rectangle(211, 149, 62, 15));
      lbugfix.setText("bugfix");
      lbugfix.setHorizontalAlignment(SwingConstants.RIGHT);
      lbugfix.setBounds(new Rectangle(212, 90, 61, 15));
      tdestinationaddr.setText("");
      tdestinationaddr.setBounds(new Rectangle(123, 85, 57, 21));
      lMWS.setText("MWS");
      lMWS.setHorizontalAlignment(SwingConstants.RIGHT);
      lMWS.setForeground(Color.black);
      lMWS.setToolTipText("");
      lMWS.setBounds(new Rectangle(222, 178, 51, 15));
      tdefttl.setBounds(new Rectangle(254, 136, 57, 21));
      lwinOption.setText("winOption");
      lwinOption.setHorizontalAlignment(SwingConstants.RIGHT);
      lwinOption.setBounds(new Rectangle(36, 120, 74, 15));
      lmaxcwnd.setText("maxcwnd");
      lmaxcwnd.setHorizontalAlignment(SwingConstants.RIGHT);
      lmaxcwnd.setBounds(new Rectangle(39, 63, 71, 15));
      trtt.setBounds(new Rectangle(255, 56, 63, 21));
      trtt.setText("");
      tdestaddr.setBounds(new Rectangle(90, 101, 57, 21));
      tssthresh.setText("");
      tssthresh.setBounds(new Rectangle(255, 22, 63, 21));
      ttcpTick.setBounds(new Rectangle(279, 58, 63, 21));
      ttcpTick.setText("");
      lbackoff.setHorizontalAlignment(SwingConstants.RIGHT);
      lbackoff.setText("backoff");
      lbackoff.setBounds(new Rectangle(197, 158, 56, 15));
      ltype.setBounds(new Rectangle(25, 172, 58, 15));
      ltype.setHorizontalAlignment(SwingConstants.RIGHT);
      ltype.setText("type");
      twinThresh.setText("");
      twinThresh.setBounds(new Rectangle(115, 147, 63, 21));
      tnodeAddr.setText("");
      tnodeAddr.setBounds(new Rectangle(254, 38, 57, 21));
      tecn.setBounds(new Rectangle(279, 29, 63, 21));
      tecn.setText("");
      // Tabs run along the top edge; the pane is 487 wide, leaving a small margin inside the
      // 495-wide dialog.
      jTabbedPane1.setTabPlacement(SwingConstants.TOP);
      jTabbedPane1.setBounds(new Rectangle(2, 1, 487, 255));
      lsize.setBounds(new Rectangle(25, 140, 58, 15));
      lsize.setHorizontalAlignment(SwingConstants.RIGHT);
      lsize.setText("size");
      lprio.setBounds(new Rectangle(189, 74, 58, 15));
      lprio.setHorizontalAlignment(SwingConstants.RIGHT);
      lprio.setText("prio");
      lagentport.setHorizontalAlignment(SwingConstants.RIGHT);
      lagentport.setText("agent port");
      lagentport.setBounds(new Rectangle(38, 56, 81, 15));
      lsrtt.setHorizontalAlignment(SwingConstants.RIGHT);
      lsrtt.setText("srtt");
      lsrtt.setBounds(new Rectangle(203, 92, 50, 15));
      lseqno.setHorizontalAlignment(SwingConstants.RIGHT);
      lseqno.setText("seqno");
      lseqno.setBounds(new Rectangle(40, 61, 53, 15));
      ldestinationport.setBounds(new Rectangle(3, 121, 116, 15));
      ldestinationport.setHorizontalAlignment(SwingConstants.RIGHT);
      ldestinationport.setText("destination port");
      tflags.setBounds(new Rectangle(254, 103, 57, 21));
      // The same null-layout rule applies inside each tab panel, so coordinates on each panel are
      // relative to that panel, not the dialog.
      window.setLayout(null);
      loverhead.setText("overhead");
      loverhead.setHorizontalAlignment(SwingConstants.RIGHT);
      loverhead.setBounds(new Rectangle(183, 172, 64, 15));
      lnodeAddr.setHorizontalAlignment(SwingConstants.RIGHT);
      lnodeAddr.setText("nodeAddr");
      lnodeAddr.setBounds(new Rectangle(176, 41, 71, 15));
      lttl.setBounds(new Rectangle(31, 154, 88, 15));
      lttl.setHorizontalAlignment(SwingConstants.RIGHT);
      lttl.setText("ttl");
      lagentaddress.setHorizontalAlignment(SwingConstants.RIGHT);
      lagentaddress.setText("agent address");
      lagentaddress.setBounds(new Rectangle(33, 23, 86, 15));
      lecn.setBounds(new Rectangle(220, 32, 53, 15));
      lecn.setHorizontalAlignment(SwingConstants.RIGHT);
      lecn.setText("ecn");
      twindow.setText("");
      twindow.setBounds(new Rectangle(115, 31, 63, 21));
      tack.setText("");
      tack.setBounds(new Rectangle(98, 123, 63, 21));
      general.setLayout(null);
      ldestaddr.setHorizontalAlignment(SwingConstants.RIGHT);
      ldestaddr.setText("dest addr");
      ldestaddr.setBounds(new Rectangle(19, 107, 65, 15));
      tmaxcwnd.setText("");
      tmaxcwnd.setBounds(new Rectangle(115, 60, 63, 21));
      lawnd.setHorizontalAlignment(SwingConstants.RIGHT);
      lawnd.setText("awnd");
      lawnd.setBounds(new Rectangle(30, 160, 63, 15));
      packet.setLayout(null);
      state.setLayout(null);
      tMWS.setBounds(new Rectangle(279, 175, 63, 21));
      tMWS.setText("");
      tttl.setBounds(new Rectangle(123, 150, 57, 21));
      tttl.setText("");
      tssrestart.setBounds(new Rectangle(279, 146, 63, 21));
      tssrestart.setText("");
      lwinThresh.setBounds(new Rectangle(35, 149, 75, 15));
      lwinThresh.setHorizontalAlignment(SwingConstants.RIGHT);
      lwinThresh.setIconTextGap(4);
      lwinThresh.setText("winThresh");
      trttvar.setText("");
      trttvar.setBounds(new Rectangle(255, 123, 63, 21));
      ldestinationaddr.setBounds(new Rectangle(24, 89, 95, 15));
      ldestinationaddr.setHorizontalAlignment(SwingConstants.RIGHT);
      ldestinationaddr.setText("destination addr");
      lfid.setBounds(new Rectangle(336, 41, 58, 15));
      lfid.setHorizontalAlignment(SwingConstants.RIGHT);
      lfid.setText("fid");
      lmaxburst.setBounds(new Rectangle(209, 120, 64, 15));
      lmaxburst.setHorizontalAlignment(SwingConstants.RIGHT);
      lmaxburst.setText("maxburst");
      lack.setHorizontalAlignment(SwingConstants.RIGHT);
      lack.setText("ack");
      lack.setBounds(new Rectangle(35, 127, 58, 15));
      twinOption.setText("");
      twinOption.setBounds(new Rectangle(115, 118, 63, 21));
      ldupacks.setHorizontalAlignment(SwingConstants.RIGHT);
      ldupacks.setText("dupacks");
      ldupacks.setBounds(new Rectangle(23, 28, 70, 15));
      lrttvar.setHorizontalAlignment(SwingConstants.RIGHT);
      lrttvar.setText("rttvar");
      lrttvar.setBounds(new Rectangle(197, 125, 56, 15));
      ttseqno.setText("");
      ttseqno.setBounds(new Rectangle(98, 90, 63, 21));
      lrtt.setHorizontalAlignment(SwingConstants.RIGHT);
      lrtt.setText("rtt");
      lrtt.setBounds(new Rectangle(213, 59, 40, 15));
      ltcpTick.setBounds(new Rectangle(213, 61, 60, 15));
      ltcpTick.setHorizontalAlignment(SwingConstants.RIGHT);
      ltcpTick.setText("tcpTick");
      lwinInit.setBounds(new Rectangle(46, 92, 64, 15));
      lwinInit.setHorizontalAlignment(SwingConstants.RIGHT);
      lwinInit.setText("winInit");
      tagentport.setText("");
      tagentport.setBounds(new Rectangle(123, 52, 57, 21));
      ldefttl.setBounds(new Rectangle(189, 139, 58, 15));
      ldefttl.setHorizontalAlignment(SwingConstants.RIGHT);
      ldefttl.setText("defttl");
      toverhead.setBounds(new Rectangle(254, 169, 57, 21));
      toverhead.setText("");
      // Ok spans x 137 to 210 and Cancel starts at 210, so the two buttons sit edge to edge.
      bOkNode.setBounds(new Rectangle(137, 262, 73, 25));
      bOkNode.setText("Ok");
      bCancelNode.setBounds(new Rectangle(210, 262, 73, 25));
      bCancelNode.setText("Cancel");
      lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
      lNameNode.setText("Name");
      lNameNode.setBounds(new Rectangle(32, 42, 52, 15));
      tNameNode.setBounds(new Rectangle(90, 37, 57, 21));
      tNameNode.setText("");
      lwinConst.setHorizontalAlignment(SwingConstants.RIGHT);
      lwinConst.setText("winConst");
      lwinConst.setBounds(new Rectangle(42, 181, 67, 15));
      twinConst.setText("");
      twinConst.setBounds(new Rectangle(115, 178, 63, 21));
      lpcktsize1.setBounds(new Rectangle(22, 73, 63, 15));
      lpcktsize1.setHorizontalAlignment(SwingConstants.RIGHT);
      lpcktsize1.setText("pcktsize");
      tpcktsize.setText("");
      tpcktsize.setBounds(new Rectangle(90, 68, 58, 21));
      lmaxseq.setText("maxseq");
      lmaxseq.setHorizontalAlignment(SwingConstants.RIGHT);
      lmaxseq.setBounds(new Rectangle(335, 74, 59, 15));
      tmaxseq.setBounds(new Rectangle(402, 68, 57, 21));
      tcwnd.setBounds(new Rectangle(393, 20, 63, 21));
      tcwnd.setText("");
      lcwnd.setRequestFocusEnabled(true);
      lcwnd.setHorizontalAlignment(SwingConstants.RIGHT);
      lcwnd.setText("cwnd");
      lcwnd.setBounds(new Rectangle(342, 25, 49, 15));
      lmaxrto.setBounds(new Rectangle(337, 61, 55, 15));
      lmaxrto.setText("maxrto");
      lmaxrto.setHorizontalAlignment(SwingConstants.RIGHT);
      lmaxrto.setRequestFocusEnabled(true);
      tmaxrto.setText("");
      tmaxrto.setBounds(new Rectangle(394, 57, 63, 21));
      // Tab indices follow the order panels are added to jTabbedPane1: Packet, General, then
      // Window and State further down, regardless of the component adds interleaved between them.
      jTabbedPane1.add(packet, "Packet");
      jTabbedPane1.add(general, "General");
      // The State panel gets the running-state fields and their labels; tmaxrto and its label also
      // land here, not on the Window tab.
      state.add(tbackoff, null);
      state.add(tssthresh, null);
      state.add(trtt, null);
      state.add(tsrtt, null);
      state.add(trttvar, null);
      state.add(lbackoff, null);
      state.add(lssthresh, null);
      state.add(lrtt, null);
      state.add(lsrtt, null);
      state.add(lrttvar, null);
      state.add(tawnd, null);
      state.add(tdupacks, null);
      state.add(tseqno, null);
      state.add(ttseqno, null);
      state.add(tack, null);
      state.add(tcwnd, null);
      state.add(lcwnd, null);
      state.add(lmaxrto, null);
      state.add(tmaxrto, null);
      state.add(ldupacks, null);
      state.add(lseqno, null);
      state.add(ltseqno, null);
      state.add(lack, null);
      state.add(lawnd, null);
      // Adding the buttons to the content pane rather than to a tab keeps them visible whichever
      // tab is selected.
      getContentPane().add(bOkNode, null);
      getContentPane().add(bCancelNode, null);
      jTabbedPane1.add(window, "Window");
      // The General tab gets the agent address and port, destination address and port, and ttl.
      general.add(tagentaddress, null);
      general.add(tttl, null);
      general.add(tdestinationport, null);
      general.add(tdestinationaddr, null);
      general.add(tagentport, null);
      general.add(lttl, null);
      general.add(lagentaddress, null);
      general.add(lagentport, null);
      general.add(ldestinationaddr, null);
      general.add(ldestinationport, null);
      // The Packet tab gets the per-packet fields; its labels are added further down, after the
      // State tab exists.
      packet.add(toverhead, null);
      packet.add(tdefttl, null);
      packet.add(tflags, null);
      packet.add(tprio, null);
      packet.add(tNameNode, null);
      packet.add(tdestaddr, null);
      packet.add(tsize, null);
      packet.add(ttype, null);
      packet.add(tfid, null);
      packet.add(lfid, null);
      packet.add(tpcktsize, null);
      packet.add(lmaxseq, null);
      // The tabbed pane is added after the buttons. With a null layout, add order also sets paint
      // order, but their bounds do not overlap.
      getContentPane().add(jTabbedPane1, null);
      // The Window tab gets the window, congestion and flag settings, fields first and their
      // labels after.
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
      jTabbedPane1.add(state, "State");
      // Components can still be added to a panel that is already a tab, so these late adds still
      // show on the Packet tab.
      packet.add(tmaxseq, null);
      packet.add(ltype, null);
      packet.add(lNameNode, null);
      packet.add(lpcktsize1, null);
      packet.add(ldestaddr, null);
      packet.add(lsize, null);
      packet.add(loverhead, null);
      packet.add(lnodeAddr, null);
      packet.add(lprio, null);
      packet.add(lflags, null);
      packet.add(ldefttl, null);
      packet.add(tnodeAddr, null);
      // The dialog opens on the State tab, not the first tab, Packet.
      jTabbedPane1.setSelectedComponent(state);
      setTitle("TCP Sack1 Properties");
      // Each adapter is built with this dialog. The handler methods below are package-private, so
      // classes in the nsui package such as these adapters can call them.
      bOkNode.addActionListener(new JTCPSack1Dialog_bOkNode_actionAdapter(this));
      bCancelNode.addActionListener(new JTCPSack1Dialog_bCancelNode_actionAdapter(this));
      // Runs after setSize so the centering over Editor.frame uses the dialog's final size; called
      // before sizing, it would place a smaller window.
      setLocationRelativeTo(Editor.frame);
    }

  /**
   * The map must hold a Map under "params" and a String under "Name"; any other type makes the
   * casts throw ClassCastException. Each field is filled with params.get using the key named
   * beside it, and these pairs must stay the mirror of unloadValues or a value would be shown in
   * one field and saved under another key.
   */
  public void loadValues(Map map) {
    // setMap runs first so that every get below reads the caller's values; moving it later would
    // fill the fields from whatever params held before.
    params.setMap((Map)map.get("params"));
    // The node name comes from the outer map directly, not from params.
    tNameNode.setText((String)map.get("Name"));
    tMWS.setText(params.get("MWS_"));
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
    tdefttl.setText(params.get("defttl_"));
  }

  /**
   * Only the "Name" entry is put into map itself; every other value goes through params.set under
   * the same key loadValues read. Field text is stored raw, with no parsing or range checks, so
   * typing "abc" into win stores "abc" under window_.
   */
  public void unloadValues(Map map) {
    String nodeName = tNameNode.getText();
    // Only the space character is replaced, so "tcp node 1" is stored as "tcp_node_1" while tabs
    // or other whitespace pass through unchanged.
    nodeName = nodeName.replace(' ','_');
    map.put("Name", nodeName);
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
  }

    /**
     * Ok hides the dialog without disposing it and leaves exitCode as it was, so exitValue then
     * returns 5 or whatever setValue last stored. The fields keep their text for a later
     * unloadValues.
     */
    void bOkNode_actionPerformed(ActionEvent e) {
      Editor.debug("In Action Ok");
      setVisible(false);
    }

    /**
     * Cancel marks the shared code with 3 before hiding, so a caller checking exitValue after the
     * dialog closes can tell Cancel from Ok. dispose then releases the window's native resources.
     */
    void bCancelNode_actionPerformed(ActionEvent e) {
      Editor.debug("In Action Cancel");
      exitCode=3; // We return 3 means it's have been closed...
      Editor.debug("exit = " + exitCode);
      setVisible(false);
      dispose();
    }

  /**
   * Writes the static exitCode, so the new value is seen by every instance of this dialog, not
   * just this one.
   */
  public void setValue(int value) {
    exitCode = value;
  }

  /**
   * Reads the shared static code, which may have been changed by another instance's Cancel or
   * setValue since this dialog opened.
   */
  public int exitValue() {
    return exitCode;
  }

    /**
     * Disposes the dialog without hiding it first and without touching exitCode, then logs the
     * call.
     */
    void bScheduleNode_actionPerformed(ActionEvent e) {
      dispose();
      Editor.debug("in action schedule");
    }
}
