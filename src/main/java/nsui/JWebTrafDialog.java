/*
 * Modal Swing dialog that edits a web traffic pool: a name, session and page counts, four
 * distribution choices each with an average, and two tables of server and client nodes taken from
 * Editor.graph. loadValues copies a map into the widgets, and unloadValues copies the widgets back
 * into a map. The OK handler changes the graph directly: it deletes the links on the pool's first
 * port, then inserts one nsAttachLink per table row that holds an nsNode, with type 1 for servers
 * and type 2 for clients. exitValue reports the code set by Cancel or setValue.
 */
package nsui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.DefaultPort;

public class JWebTrafDialog extends JDialog implements JnsDialog
{
  /**
   * Stays 5 until Cancel sets it to 3 or setValue replaces it; OK leaves it as it was.
   */
  int exitCode = 5;


  JLabel jNumPagesLabel = new JLabel();
  JLabel jNumberSessionsLabel = new JLabel();
  JLabel jInterArrivalLabel = new JLabel();
  JLabel jPageSizeLabel = new JLabel();
  JLabel jInterArrivalTimeObjLabel = new JLabel();
  JLabel jObjectSizeLabel = new JLabel();

  JTextField jNumSessionText = new JTextField();
  JTextField jNumPagesText = new JTextField();

  JButton jOkButton = new JButton();
  JButton jCancelButton = new JButton();

  JComboBox jInterArrPageComboBox = new JComboBox();
  JComboBox jPageSizeComboBox = new JComboBox();
  JComboBox jInterArrObjComboBox = new JComboBox();
  JComboBox jObjectSizeComboBox = new JComboBox();
  JButton jAddServerButton = new JButton();
  JButton jRemoveServerButton = new JButton();
  JButton jClientAddButton = new JButton();
  JButton jClientRemoveButton = new JButton();


  JTextField jInterArrPageText = new JTextField();
  JTextField jPageSizeText = new JTextField();
  JTextField jInterArrObjText = new JTextField();
  JTextField jObjSizeText = new JTextField();


  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();

  /**
   * jbInit replaces both models with ones bound to their tables and set up from Editor.graph.
   */
  MyWebTrafTableModel serverModel = new MyWebTrafTableModel();
  MyWebTrafTableModel clientModel = new MyWebTrafTableModel();
  JTable jClientTable = null;
  JTable jServerTable = null;

  JLabel jPoolNameLabel = new JLabel();
  JTextField jPoolNameText = new JTextField();
    

  /**
   * Graph cell for the pool; its first child is the port that the OK handler links from.
   */
  nsWebTraffic nsWebT;

  /**
   * Holds the ten traffic settings under fixed keys; loadValues and unloadValues read and write it
   * by the same key names.
   */
  nsParameters params = new nsParameters();

  public JWebTrafDialog(nsWebTraffic webT)
  {
    try
    {
      // Defaults are set before jbInit and before any loadValues call, so each key has a starting
      // value.
      params.setDefault("NumSes", "0");
      params.setDefault("NumPageSes", "0");

      params.setDefault("InterArrPage", " ");
      params.setDefault("InterArrPageAvg", "0");

      params.setDefault("PageSize", " ");
      params.setDefault("PageSizeAvg", "0");

      params.setDefault("InterArrObj", " ");
      params.setDefault("InterArrObjAvg", "0");

      params.setDefault("ObjSize", " ");
      params.setDefault("ObjSizeAvg", "0");

      nsWebT = webT;
      // Any exception from setup is printed and swallowed, so the constructor still returns a
      // dialog, possibly only partly built.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setSize(new Dimension(370, 489));
    this.setTitle("Web Configuration");
    this.setModal(true);

    jNumPagesLabel.setText("Num of Pages per Session");
    jNumPagesLabel.setBounds(new Rectangle(25, 70, 160, 15));
    // Null layout: every component is placed by its setBounds rectangle, so moving one means
    // editing its coordinates by hand.
    this.getContentPane().setLayout(null);

    jNumberSessionsLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    jNumberSessionsLabel.setText("Number of Sessions");
    jNumberSessionsLabel.setVerticalAlignment(SwingConstants.CENTER);
    jNumberSessionsLabel.setVerticalTextPosition(SwingConstants.CENTER);
    jNumberSessionsLabel.setBounds(new Rectangle(53, 44, 129, 15));

    jInterArrivalLabel.setText("Inter-arrival time for page");
    jInterArrivalLabel.setBounds(new Rectangle(32, 93, 150, 17));

    jInterArrPageComboBox.addItem("Exponential");
    jInterArrPageComboBox.addItem("Constant");
    jInterArrPageComboBox.addItem("Pareto");

    jPageSizeLabel.setText("Page Size (Obj)");
    jPageSizeLabel.setBounds(new Rectangle(80, 122, 102, 15));

    jInterArrivalTimeObjLabel.setText("Inter-arrival time for Objects");
    jInterArrivalTimeObjLabel.setBounds(new Rectangle(23, 147, 163, 15));

    jObjectSizeLabel.setText("Object Size (pkts)");
    jObjectSizeLabel.setBounds(new Rectangle(69, 169, 115, 15));

    jNumSessionText.setText("");
    jNumSessionText.setBounds(new Rectangle(184, 41, 77, 21));

    jNumPagesText.setText("");
    jNumPagesText.setBounds(new Rectangle(184, 67, 77, 21));

    jOkButton.setBounds(new Rectangle(97, 432, 73, 25));
    jOkButton.setText("OK");
    jOkButton.addActionListener(new JWebTrafDialog_jOkButton_actionAdapter(this));

    jCancelButton.setBounds(new Rectangle(204, 433, 73, 25));
    jCancelButton.setText("Cancel");
    jCancelButton.addActionListener(new JWebTrafDialog_jCancelButton_actionAdapter(this));




    jInterArrPageComboBox.setBounds(new Rectangle(185, 95, 101, 21));

    jPageSizeComboBox.setBounds(new Rectangle(185, 121, 101, 21));
    jPageSizeComboBox.addItem("Exponential");
    jPageSizeComboBox.addItem("Constant");
    jPageSizeComboBox.addItem("Pareto");

    jInterArrObjComboBox.setBounds(new Rectangle(185, 146, 100, 21));
    jInterArrObjComboBox.addItem("Exponential");
    jInterArrObjComboBox.addItem("Constant");
    jInterArrObjComboBox.addItem("Pareto");

    jObjectSizeComboBox.setActionCommand("");
    jObjectSizeComboBox.setBounds(new Rectangle(185, 169, 100, 21));
    jObjectSizeComboBox.addItem("Exponential");
    jObjectSizeComboBox.addItem("Constant");
    jObjectSizeComboBox.addItem("Pareto");

    jClientTable = new JTable();
    // Each table gets its model right after it is created, and the model is set up from
    // Editor.graph before the table is added to a scroll pane.
    clientModel = new MyWebTrafTableModel(jClientTable, "Clients");
    jClientTable.setBackground(new Color(0, 138, 0));
    jClientTable.setModel(clientModel);
    clientModel.setupClientColumn(Editor.graph);

    jServerTable = new JTable();
    serverModel = new MyWebTrafTableModel(jServerTable, "Servers");
    jServerTable.setBackground(UIManager.getColor("desktop"));
    jServerTable.setGridColor(Color.black);
    jServerTable.setModel(serverModel);
    jServerTable.setSelectionForeground(Color.blue);
    serverModel.setupClientColumn(Editor.graph);

    jAddServerButton.setBounds(new Rectangle(26, 377, 68, 26));
    jAddServerButton.setFont(new Font("Dialog", Font.PLAIN, 8));
    jAddServerButton.setText("Add");
    jAddServerButton.addActionListener(new JWebTrafDialog_jAddServerButton_actionAdapter(this));

    jRemoveServerButton.setBounds(new Rectangle(101, 375, 67, 27));
    jRemoveServerButton.setFont(new Font("Dialog", Font.PLAIN, 8));
    jRemoveServerButton.setText("Remove");
    jRemoveServerButton.addActionListener(new JWebTrafDialog_jRemoveServerButton_actionAdapter(this));

    jClientAddButton.setBounds(new Rectangle(203, 376, 71, 25));
    jClientAddButton.setFont(new Font("Dialog", Font.PLAIN, 8));
    jClientAddButton.setFocusPainted(true);
    jClientAddButton.setText("Add");
    jClientAddButton.addActionListener(new JWebTrafDialog_jClientAddButton_actionAdapter(this));

    jClientRemoveButton.setBounds(new Rectangle(280, 375, 67, 25));
    jClientRemoveButton.setFont(new Font("Dialog", Font.PLAIN, 8));
    jClientRemoveButton.setText("Remove");
    jClientRemoveButton.addActionListener(new JWebTrafDialog_jClientRemoveButton_actionAdapter(this));

    jInterArrPageText.setText("");
    jInterArrPageText.setBounds(new Rectangle(293, 94, 57, 21));
    jPageSizeText.setSelectionStart(11);

    jPageSizeText.setText("");
    jPageSizeText.setBounds(new Rectangle(293, 121, 57, 21));

    jInterArrObjText.setText("");
    jInterArrObjText.setBounds(new Rectangle(293, 147, 57, 21));

    jObjSizeText.setText("");
    jObjSizeText.setBounds(new Rectangle(293, 170, 57, 21));

    // Left pane holds the server table (the Add and Remove buttons at x 26 and 101 sit under it);
    // the right pane at x 191 holds the client table.
    jScrollPane1.setBounds(new Rectangle(18, 220, 157, 144));

    jScrollPane2.setBounds(new Rectangle(191, 219, 157, 143));

    jPoolNameLabel.setText("Pool Name");
    jPoolNameLabel.setBounds(new Rectangle(101, 20, 89, 15));
    jPoolNameText.setSelectionStart(11);

    jPoolNameText.setText("");
    jPoolNameText.setBounds(new Rectangle(184, 17, 78, 21));
    this.getContentPane().add(jInterArrivalTimeObjLabel, null);
    this.getContentPane().add(jObjectSizeLabel, null);
    this.getContentPane().add(jPageSizeLabel, null);
    this.getContentPane().add(jInterArrivalLabel, null);
    this.getContentPane().add(jNumPagesLabel, null);
    this.getContentPane().add(jNumberSessionsLabel, null);

    this.getContentPane().add(jNumSessionText, null);
    this.getContentPane().add(jNumPagesText, null);
    this.getContentPane().add(jInterArrPageComboBox, null);
    this.getContentPane().add(jPageSizeComboBox, null);
    this.getContentPane().add(jInterArrObjComboBox, null);
    this.getContentPane().add(jObjectSizeComboBox, null);

    this.getContentPane().add(jObjSizeText, null);
    this.getContentPane().add(jInterArrPageText, null);
    this.getContentPane().add(jPageSizeText, null);
    this.getContentPane().add(jInterArrObjText, null);
    this.getContentPane().add(jScrollPane1, null);
    jScrollPane1.getViewport().add(jServerTable, null);

    this.getContentPane().add(jScrollPane2, null);
    jScrollPane2.getViewport().add(jClientTable, null);
    this.getContentPane().add(jCancelButton, null);
    this.getContentPane().add(jOkButton, null);
    this.getContentPane().add(jRemoveServerButton, null);
    this.getContentPane().add(jClientRemoveButton, null);
    this.getContentPane().add(jClientAddButton, null);
    this.getContentPane().add(jAddServerButton, null);
    this.getContentPane().add(jPoolNameLabel, null);
    this.getContentPane().add(jPoolNameText, null);



    // Runs last so that centering on the editor frame uses the final dialog size set at the top.
    this.setLocationRelativeTo(Editor.frame);
  }

  public void loadValues(Map map)
  {
    // The map must hold a Map under "params"; the pool name is read from "Name".
    params.setMap((Map)map.get("params"));
    jPoolNameText.setText((String)map.get("Name"));

    jNumSessionText.setText(params.get("NumSes"));
    jNumPagesText.setText(params.get("NumPageSes"));
    // setSelectedItem on these non-editable combos ignores a value that is not one of Exponential,
    // Constant or Pareto, such as a single space, and the current selection stays unchanged.
    jInterArrPageComboBox.setSelectedItem(params.get("InterArrPage"));
    jPageSizeComboBox.setSelectedItem(params.get("PageSize"));
    jInterArrObjComboBox.setSelectedItem(params.get("InterArrObj"));
    jObjectSizeComboBox.setSelectedItem(params.get("ObjSize"));

    jObjSizeText.setText(params.get("ObjSizeAvg"));
    jInterArrPageText.setText(params.get("InterArrPageAvg"));
    jPageSizeText.setText(params.get("PageSizeAvg"));
    jInterArrObjText.setText(params.get("InterArrObjAvg"));

    // Each server or client list is loaded only when present, so a map without these keys leaves
    // the tables with their current rows.
    if(map.get("ServerVector")!=null)
    {
      serverModel.loadConfig((Vector)map.get("ServerVector"));
    }

    if(map.get("ClientVector")!=null)
    {
      clientModel.loadConfig((Vector)map.get("ClientVector"));
    }

  }

  /**
   * Writes the name and both table configs straight into the map, and the ten settings into
   * params.
   */
  public void unloadValues(Map map)
  {
    map.put("Name", jPoolNameText.getText());

    params.set("NumSes", jNumSessionText.getText());
    params.set("NumPageSes", jNumPagesText.getText());
    // The selected item is cast to String; every item added in jbInit is a String.
    params.set("InterArrPage", (String)jInterArrPageComboBox.getSelectedItem());
    params.set("InterArrPageAvg", jInterArrPageText.getText());
    params.set("PageSize", (String)jPageSizeComboBox.getSelectedItem());
    params.set("PageSizeAvg", jPageSizeText.getText());
    params.set("InterArrObj", (String)jInterArrObjComboBox.getSelectedItem());
    params.set("InterArrObjAvg", jInterArrObjText.getText());
    params.set("ObjSize", (String)jObjectSizeComboBox.getSelectedItem());
    params.set("ObjSizeAvg", jObjSizeText.getText());

    map.put("ServerVector", serverModel.getConfig());
    map.put("ClientVector", clientModel.getConfig());



  }

  public void setValue(int value)
  {
    exitCode = value;
  }


  public int exitValue()
  {
    return(exitCode);
  }


  /**
   * Rebuilds the pool's attach links from both tables, then hides the dialog without disposing it.
   */
  void jOkButton_actionPerformed(ActionEvent e)
  { 
    int SRowCount = serverModel.getRowCount();
    int CRowCount = clientModel.getRowCount();
    // nsWebT's first child must be a DefaultPort, or this cast throws ClassCastException.
    DefaultPort source = (DefaultPort)nsWebT.getFirstChild();
    Set s = source.getEdges();
    // All existing edges on the port and their descendants are removed before new links go in, so
    // pressing OK again does not duplicate links. For example, with 3 old links and 2 server rows,
    // 3 links are removed and 2 are inserted.
    Object[] cells = Editor.graph.getDescendants(s.toArray());
    Editor.graph.getModel().remove(cells);
    DefaultPort target;
    for (int k=0; k<SRowCount; k++)
    {
      Object cell = serverModel.getValueAt(k,0);
      // Rows whose first column is not an nsNode, such as a newly added empty row, get no link.
      if (cell instanceof nsNode)
      {
        nsNode node = (nsNode)cell;
        target = (DefaultPort)node.getFirstChild();
        ConnectionSet cs = new ConnectionSet();
        // Type 1 marks a server link; the client loop below uses type 2.
        nsAttachLink edge  = new nsAttachLink(1);
        cs.connect(edge, source, target);
        Map map1 = edge.getMap();
        Hashtable attributes1 = new Hashtable();
        attributes1.put(edge, map1);
        // Each link is inserted on its own, keyed by its attribute map, with its connection set
        // and with no parent map or extra edits.
        Editor.graph.getModel().insert(new Object[]{edge}, attributes1, cs, null, null);
      }
    }
    for (int k=0; k<CRowCount; k++)
    {
      Object cell = clientModel.getValueAt(k,0);
      if (cell instanceof nsNode)
      {
        nsNode node = (nsNode)cell;
        target = (DefaultPort)node.getFirstChild();
        ConnectionSet cs = new ConnectionSet();
        nsAttachLink edge  = new nsAttachLink(2);
        cs.connect(edge, source, target);
        Map map1 = edge.getMap();
        Hashtable attributes1 = new Hashtable();
        attributes1.put(edge, map1);
        Editor.graph.getModel().insert(new Object[]{edge}, attributes1, cs, null, null);
      }
    }
    this.setVisible(false);
  }

  /**
   * Sets exit code 3 and disposes the dialog, unlike OK, which only hides it.
   */
  void jCancelButton_actionPerformed(ActionEvent e)
  {
  	Editor.debug("In Action Cancel");
  	exitCode= 3;
  	Editor.debug("exit = "+exitCode);
  	this.setVisible(false);
  	this.dispose();
  }


  void jAddServerButton_actionPerformed(ActionEvent e)
  {
    serverModel.addRow();
  }

  void jRemoveServerButton_actionPerformed(ActionEvent e)
  {
    int r = jServerTable.getSelectedRow();
    // getSelectedRow gives -1 when no row is selected, and then nothing is removed.
    if (r >= 0)
    {
      serverModel.removeRow(r);
    }
  }

  void jClientAddButton_actionPerformed(ActionEvent e)
  {
    clientModel.addRow();
  }

    
	/**
	 * Removes the selected client row, or does nothing when no row is selected.
	 */
	void jClientRemoveButton_actionPerformed(ActionEvent e)
	{
    int r = jClientTable.getSelectedRow();
    if (r >= 0)
    {
      clientModel.removeRow(r);
    }
  }


}
