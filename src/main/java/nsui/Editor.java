/*
 * Builds a Swing window in which a network topology is drawn as a JGraph of node, transport and
 * traffic cells, saved to and loaded from serialized files, and turned into a Tcl script for the
 * ns simulator. The static main creates the frame before the Editor, whose constructor builds the
 * graph, the actions, the popup menus, toolbar and menu bar, the scenario dialog and an undo
 * manager, in that order. Menu items create cells by reflection from class names in three tables
 * and insert them through addNode or addAgent, while the inner marquee handler turns a
 * port-to-port mouse drag into an edge whose class the two end cells choose. Static fields hold
 * the current file, directory, dirty flag, graph and simulation settings, which savef, exit,
 * generateScript and the configuration dialogs share. generateScript writes the script in eight
 * ordered passes over the cells, then appends multicast routing and the scheduler's start-up code.
 */
package nsui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.UndoableEditEvent;

import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.CellView;
import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Edge;
import org.jgraph.graph.GraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.GraphUndoManager;
import org.jgraph.graph.ParentMap;
import org.jgraph.graph.Port;
import org.jgraph.graph.PortView;
import org.jgraph.graph.VertexView;
import javax.swing.TransferHandler;

/**
 * Main Class. Glue class that glues Graph and menu bars together.
 */
public class Editor extends JPanel
    implements GraphSelectionListener, KeyListener
{

    // Popup menus
    private JPopupMenu nodeMenu;
    /**
     * Popup menus shown under the first three toolbar buttons; createPopupMenus fills them from
     * the same tables as the Insert menu, so each entry exists twice, once per menu, each with its
     * own listener bound to the table row index.
     */
    private JPopupMenu transportMenu;
    private JPopupMenu trafficMenu;
    // Toolbars
    private JToolBar toolbar;
    // Up Down Buffers
    protected GraphUndoManager undoManager;
    // Actions and corresponding Buttons/MenuItems
    protected Action newf,open,save,saveas,exit,generate,view,run,about;
    /**
     * Each action is built once in createActions and shared by the menu bar and the toolbar, so
     * enabling or disabling one updates both places at once.
     */
    protected Action connect,scenario,routing,trace,node,transport,traffic;
    /**
     * undo and redo start disabled and are switched by updateHistoryButtons; group, ungroup and
     * remove start disabled and are switched by valueChanged from the current selection.
     */
    protected Action undo,redo,rotate,remove,group,ungroup,zoomin,zoomout,zoom;
    /**
     * cut, copy and paste wrap Swing's TransferHandler actions in an EventRedirector, which
     * re-issues every event with the graph as its source.
     */
    protected Action cut,copy,paste;
    /**
     * Static so that the static savef, exit and reportError can parent their dialogs on it; main
     * must assign it before constructing an Editor, because the constructor sets its title.
     */
    public static JFrame frame;
    // Scheduler GUI
    public static JScenarioDialog scheduler;
    // Defaults
    public static String simName = "ns";
    /**
     * These flags are kept as text and compared with the exact literal "true" by generateScript,
     * so any other text, including "TRUE", counts as off.
     */
    public static String simMulticast = "false";
    public static String namOn = "false";
    /**
     * Routing name chosen in the routing dialog; generateScript renames ST and Centralized to the
     * names ns uses and passes every other value through unchanged.
     */
    public static String simRouting = "RIP";
    /**
     * Multicast group count kept as decimal text; getMCastGroups resets null or empty to "0", and
     * generateScript parses it with Integer.parseInt to emit that many group variables.
     */
    public static String simMCastGroups = "0";
    /**
     * Base names without extension: generateScript appends .tr, .nam and .tcl, so "out" yields
     * out.tr and out.nam and "sim" yields sim.tcl.
     */
    public static String simTraceFile = "out";
    public static String simNamFile = "out";
    /**
     * The script is written to and run from the directory held in path, not the working directory;
     * runScript and viewScript rebuild the same path plus name plus ".tcl" location.
     */
    public static String tclFile = "sim";
    /**
     * Shown in the window title; savef sets it to the chosen path while saving and to the bare
     * file name once writing succeeds, and newf resets it to "new".
     */
    static String fileName = "new";
    static String title = "NS-2 Workbench";
    /**
     * Trace flag with its accessor pair; within this class setTraceOn is never called, and
     * configureTrace only prints the dialog's trace value through debug.
     */
    private boolean traceOn = true;
    /**
     * Current save target; null means the drawing has not been saved yet or was reset by newf,
     * which makes savef ask for a name and generateScript call savef first.
     */
    private static File file;
    /**
     * Directory of the last file chosen in a save or open dialog; it is the starting folder of the
     * next chooser and the folder where the Tcl script is written, viewed and run.
     */
    private static String path = "$HOME";
    /**
     * While false, debug and printMap print nothing; reportError and trace print regardless of it.
     */
    public static boolean DEBUG = false;
    // Counters for adding new cells and positioning them
    private int xoff = 0;
    /**
     * addNode(vertex) places each new cell at (10 + xoff, 10 + yoff) and then steps both offsets
     * by 10 modulo 100, so cells fall along a diagonal that restarts every tenth insertion.
     */
    private int yoff = 0;
    // This is set to true when user makes changes
    public static boolean modified = false;
    // Graph object
    protected static nsGraph graph;
    // Schedule table
    public static HashMap schedMap = new HashMap();
    // Package prefix of the cell classes
    private final String prefix = "nsui.";

    // These are the kinds of node available
    private final String[][] node_array =
    {{ "Node", "nsNode" },
         { "LAN", "nsLAN" }, { "Node Group", "nsGroup" } };
    // These are the kinds of transports available
    private final String[][] transport_array =
    {
         { "UDP", "nsUDP" }, { "Null", "nsNullAgent" },
         { "Loss Monitor", "nsLossMonitor" }, { "TCP Tahoe", "nsTCP" },
         { "TCP Vegas", "nsTCPVegas" }, { "TCP Reno", "nsTCPReno" },
         { "TCP SACK1", "nsTCPSack1" }, { "TCP FACK", "nsTCPFack" },
         { "TCP New-Reno", "nsTCPNewreno" }, { "TCP Full", "nsTCPFullTcp" },
         { "TCP Sink", "nsTCPSink" }, { "TCP Sink DACK", "nsTCPSinkDelAck" },
         { "TCP Sink SACK", "nsTCPSinkSack1" },
         { "TCP Sink S/DACK", "nsTCPSinkSack1DelAck" } };
    // These are the kinds of traffics available
    private final String[][] traffic_array =
    {
         { "FTP", "nsFTP" }, { "Web Traffic", "nsWebTraffic" },
         { "Web Client", "nsWebClient" },
         { "Web Server", "nsWebServer" }, { "Web Cache", "nsWebCache" },
         { "Telnet", "nsTelnet" }, { "CBR", "nsCBR" },
         { "Pareto", "nsPareto" }, { "Exponential", "nsExponential" } };

    //Easy accessors

    public String getSimName()
    {
         return simName;
    }

    /**
     * The setters write the static fields directly, so each value is shared by every Editor and is
     * what generateScript reads on its next run.
     */
    public void setSimName(String name)
    {
         simName = name;
    }

    /** Returns "true" if session includes multicast routines */
    public String getMulticast()
    {
         return simMulticast;
    }

    public void setMulticast(String multicast)
    {
         simMulticast = multicast;
    }

    /** Returns a string that contains a name of multicast routing*/
    public String getRouting()
    {
         debug("test" + simRouting);
         return simRouting;
    }

    public void setRouting(String name)
    {
         simRouting = name;
    }

    /** Returns a string that contains the number of multicast groups*/

    public String getMCastGroups()
    {
         // Normalizes a null or empty count to "0" in the shared field itself, so this getter
         // returns non-empty text for the dialogs and for Integer.parseInt in generateScript.
         if (simMCastGroups == null
             || simMCastGroups.compareTo("") == 0)
         {
              simMCastGroups = "0";
         }
         debug("\ngoing in get Text2 ko1 " + simMCastGroups);
         return simMCastGroups;
    }

    public void setMCastGroups(String groups)
    {
         simMCastGroups = groups;
         debug(groups);
    }

    /** Returns a string that contains a filename used to generate
      * and store Tcl script
      */
    public String getTclName()
    {
         return tclFile;
    }

    public void setTclFile(String name)
    {
         tclFile = name;
    }

    /** Returns a string that contains a filename used to store trace data*/
    public String getTraceFile()
    {
         return simTraceFile;
    }

    public void setTraceFile(String name)
    {
         simTraceFile = name;
    }

    /** Returns a string that contains a filename used to store
      * nam visualization
      */
    public String getNamFile()
    {
         return simNamFile;
    }

    public void setNamFile(String name)
    {
         simNamFile = name;
    }

    /** Returns a boolean for the trace*/
    public boolean  getTraceOn()
    {
         return traceOn;
    }

    public void setTraceOn(boolean option)
    {
         traceOn = option;
    }

    /** Returns "true" if nam output is enabled*/
    public String getNamOn()
    {
         debug("At nam time" + namOn);
         return namOn;
    }

    public void setNamOn(String option)
    {
         namOn = option;
    }

    public static void main(String[] args)
    {
         // The frame is created first because the Editor constructor sets its title through this
         // static field.
         frame = new JFrame();
         // DO_NOTHING_ON_CLOSE leaves the decision to exit(), which returns without closing when
         // the user cancels or a requested save does not complete.
         frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
         Editor nsb = new Editor();
         frame.getContentPane().add(nsb);
         frame.addWindowListener(new WindowAdapter()
                                 {
                                      public void windowClosing(WindowEvent e)
                                      {
                                           exit();
                                      }
                                 });
         // Sizes the frame to 640x480, shrinks either side to the screen if the screen is smaller,
         // then centres it horizontally and places it a quarter of the spare height down: on a
         // 1920x1080 screen the location is (640, 150).
         frame.setSize(640,480);
         Dimension screenSize =
              Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = frame.getSize();
         if (frameSize.height > screenSize.height)
         {
              frameSize.height = screenSize.height;
         }
         if (frameSize.width > screenSize.width)
         {
              frameSize.width = screenSize.width;
         }
         frame.setLocation((screenSize.width - frameSize.width)
                           / 2, (screenSize.height - frameSize.height) / 4);
         frame.show();
    }

    /**
     * Builds the editor panel; the order of the steps matters, because each later step uses
     * objects made by the earlier ones.
     */
    public Editor()
    {
         // Reads the static frame, so an Editor can only be built after main has assigned it;
         // otherwise this call throws NullPointerException.
         frame.setTitle(title + " [" + fileName + "]");

         setLayout(new BorderLayout());
         // Construct the graph
         graph = new nsGraph(new nsGraphModel());
         // Listen for selected object
         graph.getSelectionModel().addGraphSelectionListener(this);

         // Key presses on the graph reach keyPressed, which maps the Delete key to the remove
         // action.
         graph.addKeyListener(this);
         // The menu bar and toolbar share this panel at the top of the editor, while the scrolled
         // graph fills the centre.
         JPanel pane = new JPanel(new BorderLayout());
         // Create Menu and Buttons corresponding to the Action objects
         createActions();
         // Create Popup Menus for toolbar
         createPopupMenus();
         // createActions has to run before the popups, toolbar and menu bar are built, since all
         // of them hold the actions, and createActions in turn needs the graph for its transfer
         // handler, so the graph is constructed first.
         pane.add(createToolBar(), BorderLayout.SOUTH);
         pane.add(createMenuBar(), BorderLayout.NORTH);
         add(pane, BorderLayout.NORTH);
         add(new JScrollPane(graph), BorderLayout.CENTER);

         // Add schduler
         scheduler = new JScenarioDialog(graph,getMCastGroups());
         // The scenario dialog is built once and gets the graph again each time the Scenario
         // action opens it. The undo manager created next records every later model edit and
         // refreshes the undo and redo buttons after each one.
         scheduler.setSize(400,300);
         // Set Undo options
         undoManager = new GraphUndoManager()
                       {
                            // Override Superclass
                            public void undoableEditHappened(UndoableEditEvent e)
                            {
                                 // First Invoke Original Code
                                 super.undoableEditHappened(e);
                                 // Then Update Undo/Redo Buttons
                                 updateHistoryButtons();
                            }
                       };

         // Add UndoManager to Graph and cache
         graph.getModel().addUndoableEditListener(undoManager);
    }

    /**
     * Writes the graph and the scenario table to file, asking for a name first when none is set;
     * returns false if the chooser is cancelled or writing fails, which callers use to keep
     * unsaved work. Static so that exit, called from the window listener, can reach it.
     */
    public static boolean savef()
    {
         // tfile is the target for this call only; the shared file field is updated after a
         // successful write, so a failure leaves the previous target in place.
         File tfile = file;
         if (file == null)
         {
              JFileChooser fc = new JFileChooser(path);
              fc.addChoosableFileFilter(new nsbFilter());
              int returnVal = fc.showSaveDialog(frame);
              // Cancelling the chooser returns false without touching file, fileName or modified.
              if (returnVal != JFileChooser.APPROVE_OPTION)
              {
                   return false;
              }
              tfile = fc.getSelectedFile();
              fileName = tfile.getPath();
              path = tfile.getParent();
              // Adds the extension when the chosen path contains ".nsb" nowhere: "/tmp/topo"
              // becomes "/tmp/topo.nsb", while "/tmp/a.nsb.old" is kept as it is.
              if (fileName.indexOf(".nsb") < 0)
              {
                   fileName += ".nsb";
                   tfile = new File(fileName);
              }
         }
         if (tfile != null)
         {
              // The archived graph must be written before the scenario table, because openf reads
              // both back from one stream in that same order.
              try (ObjectOutputStream out = createOutputStream(tfile))
              {
                   // Use JGraph's Storage API
                   out.writeObject(graph.getArchiveableState());
                   // Use schedulers Storage API
                   scheduler.unloadTable(out);
                   modified = false;
                   out.flush();
                   out.close();
                   // Only after a successful write does the save target become this file and the
                   // title switch to its bare name.
                   file = tfile;
                   fileName = file.getName();
                   frame.setTitle(title + " [" + fileName + "]");
              }
              catch(Exception e)
              {
                   // Errors from opening the file, serializing the cells or writing the scenario
                   // table are reported and turned into a false result.
                   reportError("Error saving file",e);
                   return false;
              }
         }
         return true;
    }

    /**
     * Clears the target so that savef must show the chooser, then restores the old target if the
     * user cancels or saving fails, so a failed Save As keeps the current file.
     */
    public void savefas()
    {
         File tfile = file;
         file = null;
         // If save cancelled then return filename to saved value
         if (!savef())
         {
              file = tfile;
         }
    }

    /**
     * Replaces the drawing with an empty model after offering to save unsaved changes; Cancel, or
     * a chosen save that does not complete, leaves everything as it was.
     */
    public void newf()
    {
         if (modified)
         {
              int response =
                   (JOptionPane.showConfirmDialog(
                         frame,
                         "Current file has changed. Do you want to save?",
                         "Question",
                         JOptionPane.YES_NO_CANCEL_OPTION,
                         JOptionPane.QUESTION_MESSAGE));
              if (response == JOptionPane.YES_OPTION)
              {
                   // Cancelled or failed: keep the drawing
                   if (!savef())
                        return;
              }
              else if (response == JOptionPane.CANCEL_OPTION)
              {
                   return;
              }
         }
         // Create new nsGraph
         nsGraph tgraph = new nsGraph(new nsGraphModel());
         // The existing graph component is kept and only its model is swapped, so the scroll pane,
         // listeners and marquee handler stay attached; the temporary nsGraph serves only to build
         // a model.
         graph.setModel(tgraph.getModel());
         // The undo listener was registered on the old model, so it has to be added to the new
         // one, or later edits would not be recorded.
         graph.getModel().addUndoableEditListener(undoManager);
         // Edits recorded against the old model are dropped so undo cannot reach into a drawing
         // that is gone, and the buttons are refreshed to show that.
         undoManager.discardAllEdits();
         updateHistoryButtons();
         fileName = "new";
         frame.setTitle(title + " [" + fileName + "]");
         // Clearing the target makes the next save ask for a file name.
         file = null;
         modified = false;
    }

    /**
     * Loads a saved drawing after the same save prompt as newf; the file is read as the graph
     * state followed by the scenario table, mirroring the order savef writes them in.
     */
    public void openf()
    {
         File tfile = null;
         if (modified)
         {
              int response =
                   (JOptionPane.showConfirmDialog(
                         frame,
                         "Current file has changed. Do you want to save?",
                         "Question",
                         JOptionPane.YES_NO_CANCEL_OPTION,
                         JOptionPane.QUESTION_MESSAGE));
              if (response == JOptionPane.YES_OPTION)
              {
                   // Cancelled or failed: keep the drawing
                   if (!savef())
                        return;
              }
              else if (response == JOptionPane.CANCEL_OPTION)
              {
                   return;
              }
         }
         // The chooser opens in the last used directory, and path follows the chosen file's folder
         // even if reading that file then fails.
         JFileChooser fc = new JFileChooser(path);
         fc.addChoosableFileFilter(new nsbFilter());
         int returnVal = fc.showOpenDialog(this);
         if (returnVal == JFileChooser.APPROVE_OPTION)
         {
              tfile = fc.getSelectedFile();
              path = tfile.getParent();
              if (tfile != null)
              {
                   try (ObjectInputStream in = createInputStream(tfile))
                   {
                        // Create new nsGraph
                        nsGraph tgraph =
                             new nsGraph(new nsGraphModel());
                        // The state is loaded into a throwaway graph first; setArchivedState
                        // ignores anything that is not a Vector, which would leave the loaded
                        // drawing empty.
                        tgraph.setArchivedState(in.readObject());
                        // As in newf, only the model moves into the live graph, the undo listener
                        // is registered on it and the old history is discarded.
                        graph.setModel(tgraph.getModel());
                        graph.getModel().addUndoableEditListener(undoManager);
                        undoManager.discardAllEdits();
                        updateHistoryButtons();
                        modified = false;
                        // Use schedulers Storage API
                        scheduler.loadTable(in);
                        in.close();
                        // The save target and title change only after both the graph and the
                        // scenario table have been read without an exception.
                        file = tfile;
                        fileName = file.getName();
                        frame.setTitle(title + " [" + fileName + "]");
                   }
                   catch(Exception e)
                   {
                        // Read, cast and deserialization errors are reported, and file and title
                        // keep their previous values.
                        reportError("Error openning file",e);
                   }
              }
         }
    }

    /**
     * Ends the program after the same save prompt as newf; Cancel, or a save that is cancelled or
     * fails, returns without closing the window.
     */
    public static void exit()
    {
         if (modified)
         {
              int response =
                   (JOptionPane.showConfirmDialog(
                         frame,
                         "Current file has changed. Do you want to save?",
                         "Question",
                         JOptionPane.YES_NO_CANCEL_OPTION,
                         JOptionPane.QUESTION_MESSAGE));
              if (response == JOptionPane.YES_OPTION)
              {
                   // Cancelled or failed: keep the drawing
                   if (!savef())
                        return;
              }
              else if (response == JOptionPane.CANCEL_OPTION)
              {
                   return;
              }
         }
         frame.dispose();
         // Hidden dialogs would keep Swing running
         System.exit(0);
    }

    /**
     * Opens the file for writing, replacing any existing content, and wraps it for Java
     * serialization; the caller is responsible for closing the returned stream.
     */
    public static ObjectOutputStream createOutputStream(File file)
         throws Exception
    {
         OutputStream stream = new FileOutputStream(file);
         return new ObjectOutputStream(stream);
    }

    /**
     * Opens the file for Java deserialization; constructing an ObjectInputStream reads the stream
     * header at once, so a file that holds no serialized stream fails here.
     */
    public static ObjectInputStream createInputStream(File file)
         throws Exception
    {
         InputStream stream = new FileInputStream(file);
         return new ObjectInputStream(stream);
    }

    /**Add new vertex with default attributes*/
    public void addNode(nsVertex vertex)
    {
         // Example: the first call places the cell at (10,10) and the second at (20,20); the tenth
         // uses (100,100), after which both offsets wrap to 0 and the eleventh lands on (10,10)
         // again, before grid snapping.
         addNode(vertex, new Point(10 + xoff, 10 + yoff));
         xoff = (xoff + 10) % 100;
         yoff = (yoff + 10) % 100;
    }

    /**Add new vertex with specified attributes*/
    public void addNode(nsVertex vertex, Point pos)
    {
         // Add new node with one Port at position
         DefaultPort p = new DefaultPort();
         // Adds one port as a child of the vertex; addAgent and the remove action later take the
         // vertex's first child as that port.
         vertex.add(p);
         // Position at Position pos
         pos = (Point) graph.snap(pos); // Align to Grid
         // The snapped position is stored through setXY before the attribute map is read, so the
         // inserted cell carries the aligned coordinates.
         vertex.setXY(pos.x,pos.y);
         Map map = vertex.getMap();
         Hashtable attributes = new Hashtable();
         attributes.put(vertex, map);
         // The vertex is inserted with its own attribute map and without connections or a parent
         // map, as a single model change that the undo manager records.
         graph.getModel().insert(new Object[] { vertex },
                                 attributes, null, null, null);
    }

    /** Add new agent, attached to the selected vertex if compatible*/
    public void addAgent(nsVertex vertex)
    {
         // Attaches the new agent to the selected cell only when that cell is an nsVertex and both
         // sides accept the attachment; with no selection or a non-vertex selection the agent is
         // added on its own, and with an incompatible vertex selected nothing is added.
         DefaultGraphCell cell =
              (DefaultGraphCell) graph.getSelectionCell();
         if (cell != null && (cell instanceof nsVertex))
         {
              // Check to see of two are compatible
              if (vertex.canAttachTo((nsVertex) cell)
                  && ((nsVertex) cell).canAttachTo(vertex))
              {
                   // Translate a bit from cell
                   CellView view =
                        graph.getGraphLayoutCache()
                        .getMapping(cell, false);
                   // The new cell is placed 16 pixels right of and below the selected cell's
                   // top-left corner: a cell at (100,40) gets its agent at (116,56), before
                   // snapping.
                   Point loc = view.getBounds().getBounds().getLocation();
                   loc.translate(16, 16);
                   // Add Node
                   addNode(vertex, loc);
                   nsEdge edge = null;
                   // The attaching cell names the edge class; a null name leaves the two cells
                   // unconnected.
                   String eclass =
                        vertex.getAttachClass((nsVertex) cell);
                   if (eclass != null)
                   {
                        // Create a new edge to attach node to parent
                        try
                        {
                             // The class name is resolved inside package nsui and instantiated
                             // through its no-argument constructor.
                             edge = (nsEdge)
                                    (Class.forName(
                                          prefix + eclass)
                                     .newInstance());
                        }
                        catch (Exception e)
                        {
                             reportError(
                                  "Error creating attachement", e);
                        }
                        // Connect the edge
                        connectPorts(
                             (Port) vertex.getFirstChild(),
                             (Port) cell.getFirstChild(),
                             edge);
                   }
                   // Select the new cell
                   graph.setSelectionCell(vertex);
              }
         }
         else
         {
              // Add Node as a root
              addNode(vertex);
         }
    }

    /**Connect two ports together*/
    public void connectPorts(Port source, Port target, nsEdge edge)
    {
         // The edge and its ConnectionSet are inserted in one call, so adding the edge and joining
         // it to both ports form a single model change; the edge's own map supplies its
         // attributes.
         ConnectionSet cs = new ConnectionSet();
         cs.connect(edge, source, target);
         Map map = edge.getMap();
         Hashtable attributes = new Hashtable();
         attributes.put(edge, map);
         graph.getModel().insert(
              new Object[] { edge },
              attributes, cs, null, null);
    }

    /**Group together a set of cells*/
    public void group(Object[] cells)
    {
         // Puts the cells in model order before they are reparented, and the null and length
         // checks make an empty selection a no-op.
         cells = DefaultGraphModel.order(graph.getModel(), cells);
         if (cells != null && cells.length > 0)
         {
              // The group's user object is the cell count minus one, counted over all descendants
              // including ports and edges: with five cells in the graph the new group holds 4.
              int count = getCellCount(graph);
              DefaultGraphCell group =
                   new DefaultGraphCell(new Integer(count - 1));
              // Each cell gets the new group as its parent in one ParentMap, so the insert both
              // adds the group and moves the cells into it as one edit.
              ParentMap map = new ParentMap();
              for (int i = 0; i < cells.length; i++)
              {
                   map.addEntry(cells[i], group);
              }
              graph.getModel().insert(new Object[] { group }, null,
                                      null, map, null);
              // The new group becomes the selection, so it can be moved or ungrouped straight
              // away.
              graph.setSelectionCell(group);
         }
    }

    /**Return total number of cells in graph object*/
    protected int getCellCount(JGraph graph)
    {
         // Counts the roots and all their descendants, so ports and cells nested inside groups are
         // included in the total.
         Object[] cells = graph.getDescendants(graph.getRoots());
         return cells.length;
    }

    /**Ungroup a set of cells*/
    public void ungroup(Object[] cells)
    {
         // Only cells whose view is not a leaf count as groups; their non-port children are
         // gathered so they can be selected once the group cells are removed.
         if (cells != null && cells.length > 0)
         {
              ArrayList groups = new ArrayList();
              ArrayList children = new ArrayList();
              for (int i = 0; i < cells.length; i++)
              {
                   if (isGroup(cells[i]))
                   {
                        groups.add(cells[i]);
                        for (int j = 0; j < graph.getModel()
                             .getChildCount(cells[i]); j++)
                        {
                             Object child =
                                  graph.getModel().getChild(cells[i], j);
                             // Ports are left out of the new selection, which holds only the
                             // former group members.
                             if (!(child instanceof Port))
                                  children.add(child);
                        }
                   }
              }
              // All groups found are removed in one call to the model.
              graph.getModel().remove(groups.toArray());
              graph.setSelectionCells(children.toArray());
         }
    }

    /**
     * A cell is a group when its view has children; a cell that has no view at all counts as not a
     * group.
     */
    public boolean isGroup(Object cell)
    {
         // Map the Cell to a View
         CellView view =
              graph.getGraphLayoutCache().getMapping(cell, false);
         if (view != null)
         {
              return !view.isLeaf();
         }
         return false;
    }

    /**
     * Undo and redo pass the layout cache so view changes are undone in the same context; any
     * exception is reported, and the buttons are refreshed in either case.
     */
    public void undo()
    {
         try
         {
              undoManager.undo(graph.getGraphLayoutCache());
         }
         catch (Exception e)
         {
              reportError("Error in undo",e);
         }
         finally
         {
              updateHistoryButtons();
         }
    }

    public void redo()
    {
         try
         {
              undoManager.redo(graph.getGraphLayoutCache());
         }
         catch (Exception e)
         {
              reportError("Error in redo",e);
         }
         finally
         {
              updateHistoryButtons();
         }
    }

    /**
     * Enables each button from the manager's state for the current layout cache; the constructor's
     * undo manager calls this after every recorded edit, and newf and openf call it after
     * discarding history.
     */
    protected void updateHistoryButtons()
    {
         // The View Argument Defines Context
         undo.setEnabled(undoManager.canUndo(graph.getGraphLayoutCache()));
         redo.setEnabled(undoManager.canRedo(graph.getGraphLayoutCache()));
    }

    /**Update group, ungroup and remove Buttons*/
    public void valueChanged(GraphSelectionEvent e)
    {
         // Group Button State
         group.setEnabled(graph.getSelectionCount() > 1);
         // Update Button States based on current selection
         boolean enabled = !graph.isSelectionEmpty();
         // Grouping needs at least two selected cells, while remove and ungroup need only a
         // non-empty selection; ungroup itself skips selected cells that are not groups.
         remove.setEnabled(enabled);
         ungroup.setEnabled(enabled);
    }

    /**Ignore keyReleased Events*/
    public void keyReleased(KeyEvent e)
    {
    }

    /**Ignore keyTyped Events*/
    public void keyTyped(KeyEvent e)
    {
    }

    /**Handle keyPressed Events*/
    public void keyPressed(KeyEvent e)
    {
         // Remove Selected Cells from Graph
         if (e.getKeyCode() == KeyEvent.VK_DELETE)
         {
              // Calls the remove action directly with a null event, which its body never reads;
              // this call does not check the action's enabled flag, so Delete runs the remove code
              // even with nothing selected.
              remove.actionPerformed(null);
         }
    }

    /**nsGraph Object. Custom Connections, Ports, Labels, and
      *Custom Graph
      */
    public class nsGraph extends JGraph
    {
         /**
          * JGraph subclass whose view factory gives nsVertex cells and DefaultPort ports their own
          * view classes, with in-place editing, resizing and disconnecting turned off and the
          * custom marquee handler installed.
          */
         public nsGraph(GraphModel model)
         {

              super(model);
              // The layout cache is replaced so every view is made by this factory; cells of other
              // kinds, such as edges, fall back to the factory's default views.
              setGraphLayoutCache(new GraphLayoutCache(model, new DefaultCellViewFactory()
              {
                   /**Create new VertexView Based on Vertex Object*/
                   protected VertexView createVertexView(Object v)
                   {
                        if (v instanceof nsVertex)
                        {
                             return new nsVertexView(v);
                        }
                        // Else Call Superclass
                        return super.createVertexView(v);
                   }

                   /**Create New PortView Based on Port Object*/
                   protected PortView createPortView(Object v)
                   {
                        // Every DefaultPort, including the one addNode gives each vertex, is drawn
                        // by nsPortView.
                        if (v instanceof DefaultPort)
                        {
                             return new nsPortView(v);
                        }
                        return super.createPortView(v);
                   }
              }));
              // Disable in-place editing
              setEditable(false);
              // Control-drag should not disconnect edges
              setDisconnectable(false);
              // Do not allow editing existing points
              setSizeable(false);
              // Show Ports and Bends in SELECT
              setPortsVisible(true);
              // Default Move of One Point to zero
              setMinimumMove(0);
              // Use the Specified Marquee Handler
              setMarqueeHandler(new nsMarqueeHandler());
         }

         /**Returns the Archivable State*/
         public Serializable getArchiveableState()
         {
              // Serialize Graph
              Object[] cells =
                   DefaultGraphModel.order(getModel(), getDescendants(getRoots()));
              // The cells and their view attributes form a two-element Vector: index 0 holds the
              // cell array in model order and index 1 the attribute map keyed by cell;
              // setArchivedState reads the same positions.
              Map viewAttributes =
                   GraphConstants.createAttributes(cells, getGraphLayoutCache());
              Vector v = new Vector();
              v.add(cells);
              v.add(viewAttributes);
              return v;
         }

         /**Set Archived State*/
         public void setArchivedState(Object state)
         {
              // Any other kind of state is ignored, leaving this graph empty; a Vector of another
              // shape fails at the casts with ClassCastException, which openf reports.
              if (state instanceof Vector)
              {
                   Vector v = (Vector) state;
                   Object[] cells = (Object[]) v.get(0);
                   Map attrib = (Map) v.get(1);
                   // Inserting through the layout cache applies the saved view attributes as the
                   // cells are added.
                   getGraphLayoutCache().insert(cells, attrib, null, null, null);
              }
         }

         /** Update Autosize */
         public void updateAutoSize(CellView view)
         {
              // Delegates to JGraph; the marquee handler and rotateLabel call it after a cell's
              // label or attributes change.
              super.updateAutoSize(view);
         }

    }

    /** Handles acceptable connections */
    public class nsGraphModel extends DefaultGraphModel
    {
         /**
          * Rejects a source port that is already the edge's target, and acceptsTarget does the
          * reverse, so an edge cannot end up with both ends on the same port.
          */
         public boolean acceptsSource(Object edge, Object port)
         {
              // Source only valid if not target
              if (((Edge) edge).getTarget() != port)
              {
                   return true;
              }
              return false;
         }

         public boolean acceptsTarget(Object edge, Object port)
         {
              // Target only valid if not source
              if (((Edge) edge).getSource() != port)
              {
                   return true;
              }
              return false;
         }
    }

    /**Handles creating Edges between nsVertices */
    public class nsMarqueeHandler extends BasicMarqueeHandler
    {
         // Holds the Start and the Current Point
         protected Point2D start, current;

         // Holds the First and the Current Port
         protected PortView port, firstPort;

         /**Override to Gain Control (for PortID and NodeID)*/
         public boolean isForceMarqueeEvent(MouseEvent e)
         {
              // Right clicks are never claimed. A left double click on an nsObject opens its
              // dialog, and every double click returns false. Otherwise the port under the pointer
              // is kept in port, and when one is found while ports are visible the handler claims
              // the event, which makes mousePressed start a connector from it.
              if (SwingUtilities.isRightMouseButton(e))
                   return false;
              // Get Cell under Mousepoint
              GraphCell cell = (GraphCell)(graph.getFirstCellForLocation(
                                                e.getX(), e.getY()));
              // If Double Click
              if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
              {
                   // If cell exists, CellOpenDlg exists for cell
                   if (cell != null & cell instanceof nsObject)
                   {
                        ((nsObject) cell).openDialog();

                        // After the dialog closes, the view re-reads the cell's attributes, the
                        // label size is recomputed and the graph repainted; the drawing is marked
                        // modified even if the dialog changed nothing.
                        CellView v= graph.getGraphLayoutCache().getMapping(cell, false);

                        v.update();

                        graph.updateAutoSize(v);
                        graph.graphDidChange();
                        modified = true;
                   }
                   return false; // Do Nothing
              }
              //Bring the cell to the front
              if (SwingUtilities.isLeftMouseButton(e) && cell != null)
              {
                   // A left press on any cell lifts it above the others before the port check that
                   // follows.
                   graph.getGraphLayoutCache().toFront(new Object[]{cell});
              }
              // Find Port under Mouse and repaint Connector
              port = getSourcePortAt(e.getPoint());
              // If Port was found then point was on Port
              if (port != null && graph.isPortsVisible())
                   return true;
              // Else Call Superclass
              return super.isForceMarqueeEvent(e);
         }

         /**Called when Left mouse pressed*/
         public void mousePressed(final MouseEvent e)
         {
              //Start drag of connector
              if (port != null && !e.isConsumed() && graph.isPortsVisible())
              {
                   //Select new connector starting point
                   start = graph.toScreen(port.getLocation(null));
                   // Make the Connector Visible
                   firstPort = port;
                   // Consume Event
                   // Note: This is to signal the BasicGraphUI's
                   // MouseHandle to stop further event processing.
                   e.consume();
              }
              //Call Superclass
              super.mousePressed(e);
         }


         /**Called as the mouse moves on left drag*/
         public void mouseDragged(MouseEvent e)
         {
              // If Valid Event, Translate, Scale and Snap Point
              if (start != null && !e.isConsumed())
              {
                   // The old line is erased and the new one drawn by painting twice in XOR mode:
                   // both calls toggle the same colour bits, so the first removes the last line
                   // and the second draws the new one. On the first drag current is still null, so
                   // no line is erased.
                   Graphics g = graph.getGraphics();
                   // Xor-Paint the old connector (hide old connector)
                   paintConnector(Color.black, graph.getBackground(), g);
                   // Reset Remembered Port
                   port = getTargetPortAt(e.getPoint());
                   // Do not Snap to Ports
                   if (port != null)
                   {
                        // Over a port the line ends exactly at the port's screen location;
                        // elsewhere it follows the pointer snapped to the grid.
                        current = graph.toScreen(port.getLocation(null));
                   }
                   else // Else Snap Current
                   {
                        current = graph.snap(e.getPoint());
                   }
                   // Xor-Paint the new connector (show new connector)
                   paintConnector(graph.getBackground(), Color.black, g);
                   // Consume Event
                   e.consume();
              }
              // Call Superclass
              super.mouseDragged(e);
         }

         /**Find a Port under mouse and repaint conn*/
         public PortView getSourcePortAt(Point point)
         {
              // Search for Port World Location
              return graph.getPortViewAt(point.x, point.y);
         }


         /**Find a Port from io for nsVertex*/
         protected PortView getTargetPortAt(Point point)
         {
              //Port handles mouse down
              Object cell = graph.getFirstCellForLocation(point.x, point.y);

              // Scans the children of the topmost cell under the pointer and returns the first
              // port view other than the start port, so a drop anywhere on a vertex targets its
              // port; if none is found it falls back to the port view exactly at the point, which
              // may be the start port or null.
              for(int i = 0; i < graph.getModel().getChildCount(cell); i++)
              {
                   Object tmp = graph.getModel().getChild(cell,i);
                   // Children are model cells, so each is mapped to its view before the PortView
                   // test; a child without a view maps to null and is skipped.
                   tmp = graph.getGraphLayoutCache().getMapping(tmp, false);

                   if (tmp instanceof PortView && tmp != firstPort)
                   {
                        return (PortView)tmp;
                   }

              }

              return getSourcePortAt(point);
         }

         /**Called when Left mouse released*/
         public void mouseReleased(MouseEvent e)
         {
              // If Valid Event, Translate and Snap to Elbow Event Point
              if (e != null && !e.isConsumed() && port != null && firstPort != null && firstPort != port)
              {
                   // Then Establish Connection
                   nsVertex source, target;
                   // Runs only when the drag ended on a port other than the one it started from
                   // and the event is unconsumed. Both ends are taken as the parents of the two
                   // port cells and cast to nsVertex, so connectors can only join ports that
                   // belong to nsVertex cells.
                   source = (nsVertex)graph.getModel()
                            .getParent(firstPort.getCell());

                   target = (nsVertex)graph.getModel()
                            .getParent(port.getCell());
                   nsEdge edge = null; // The edge to connect
                   String eclass = null;
                   // The edge kind comes from the first rule both cells accept, in this order:
                   // link, attach, a connection allowed both ways which is made undirected, and
                   // finally a connection from source to target only which is made directed; if no
                   // rule applies, or the named class cannot be created, no edge is added.
                   if (source.canLinkTo(target)
                       && target.canLinkTo(source))
                   {
                        // Create a new edge to link node to node
                        eclass = source.getLinkClass(target);
                        if (eclass != null)
                        {
                             try
                             {
                                  // Edge classes are named by the cells and instantiated from
                                  // package nsui by reflection; a failure is reported and leaves
                                  // edge null.
                                  edge = (nsEdge)
                                         (Class.forName(
                                               prefix + eclass)
                                          .newInstance());
                             }
                             catch (Exception ex)
                             {
                                  reportError(
                                       "Error creating link", ex);
                             }
                        }
                   }
                   else if (source.canAttachTo(target)
                            && target.canAttachTo(source))
                   {
                        // Create a new edge to attach node to parent
                        eclass = source.getAttachClass(target);
                        if (eclass != null)
                        {
                             try
                             {
                                  edge = (nsEdge)
                                         (Class.forName(
                                               prefix + eclass)
                                          .newInstance());
                             }
                             catch (Exception ex)
                             {
                                  reportError(
                                       "Error creating attachment",
                                       ex);
                             }
                        }
                   }
                   // Connect any Node to any Node
                   else if (source.canConnectTo(target)
                            && target.canConnectFrom(source)
                            && source.canConnectFrom(target)
                            && target.canConnectTo(source))
                   {
                        // Create a new edge to connect node to node
                        eclass = source.getConnectClass(target);
                        if (eclass != null)
                        {
                             try
                             {
                                  edge = (nsEdge)
                                         (Class.forName(
                                               prefix + eclass)
                                          .newInstance());
                             }
                             catch (Exception ex)
                             {
                                  reportError(
                                       "Error creating connection",
                                       ex);
                             }
                        }
                        if (edge != null)
                        {
                             // A connection that either end could have started is made undirected,
                             // so which port the drag began on does not matter.
                             edge.setDirected(false);
                        }
                   }
                   // Connect a Producer to a Consumer
                   else if (source.canConnectTo(target)
                            && target.canConnectFrom(source))
                   {
                        // Create a new edge to connect node to node
                        eclass = source.getConnectClass(target);
                        if (eclass != null)
                        {
                             try
                             {
                                  edge = (nsEdge)
                                         (Class.forName(
                                               prefix + eclass)
                                          .newInstance());
                             }
                             catch (Exception ex)
                             {
                                  reportError(
                                       "Error creating connection",
                                       ex);
                             }
                        }
                        if (edge != null)
                        {
                             // Only the source may send to the target here, so the edge keeps the
                             // direction of the drag.
                             edge.setDirected(true);
                        }
                   }
                   if (edge != null)
                   {
                        // Connect the Edge to the Ports
                        connectPorts((Port)firstPort.getCell(), (Port)port.getCell(), edge);
                        modified = true;
                   }
                   // Consume Event
                   // Note: This is to signal the BasicGraphUI's
                   // MouseHandle to stop further event processing.
                   e.consume();
              }
              // Repaint the Graph
              graph.repaint();
              // Reset Global Vars
              port = firstPort = null;
              // The drag state is cleared after every release, whether or not an edge was made, so
              // the next press starts fresh.
              current = start = null;
              // Call Superclass
              super.mouseReleased(e);
         }


         /**Called while the mouse is not pressed
           *(Used for hovering over ports)*/
         public void mouseMoved(MouseEvent e)
         {
              //Check Mode and Find Port
              if (e != null && getSourcePortAt(
                       e.getPoint()) != null
                  && !e.isConsumed() && graph.isPortsVisible())
              {
                   // Set Cusor on Graph (Automatically Reset)
                   graph.setCursor(new Cursor(
                                        Cursor.CROSSHAIR_CURSOR));
                   // Consume Event
                   // Note: This is to signal the BasicGraphUI's
                   // MouseHandle to stop further event processing.
                   e.consume();
              }
              else
              {
                   // Away from ports the hand cursor marks any cell under the pointer; in both
                   // branches a matched event is consumed so the graph UI does not process it
                   // further.
                   GraphCell cell = (GraphCell) graph
                                    .getFirstCellForLocation(e.getX(), e.getY());
                   if (cell != null)
                   {
                        // Set Cusor on Graph (Automatically Reset)
                        graph.setCursor(new Cursor(
                                             Cursor.HAND_CURSOR));
                        // Consume Event
                        // Note: This is to signal the BasicGraphUI's
                        // MouseHandle to stop further event processing.
                        e.consume();
                   }
              }
              super.mouseMoved(e);
         }

         /**
          * Paints with fg in XOR mode against bg, so painting the same shapes twice restores the
          * original pixels; mouseDragged relies on that to move the line without repainting the
          * whole graph.
          */
         protected void paintConnector(Color fg, Color bg, Graphics g)
         {
              // Sets the Colors
              g.setColor(fg);
              g.setXORMode(bg);
              // Draws the Current Port
              paintPort(graph.getGraphics());
              // Draw Line from Start to Current Point
              if (firstPort != null && start != null &&
                  current != null)
                   g.drawLine((int) start.getX(), (int) start.getY(), (int) current.getX(), (int) current.getY());
         }

         /**Repaints Port's Parent when Mouse is over it*/
         protected void paintPort(Graphics g)
         {
              // Highlights the port itself when it has an offset attribute, otherwise the whole
              // parent vertex, using bounds grown by 3 pixels on each side: a 10x10 box at (5,5)
              // becomes 16x16 at (2,2).
              if (port != null)
              {
                   boolean offset =
                        (GraphConstants.getOffset(port.getAttributes()) != null);
                   Rectangle2D r = (offset) ?
                                 port.getBounds() : port.getParentView()
                                 .getBounds();
                   // toScreen changes the rectangle it is given, so a clone is converted and the
                   // view's own bounds stay in graph coordinates.
                   r = graph.toScreen((Rectangle2D) r.clone());
                   r.setFrame(r.getX() - 3, r.getY() - 3, r.getWidth() + 6, r.getHeight() + 6);
                   graph.getUI().paintCell(g, port, r, true);
              }
         }
    }




    /**
     * Builds every action before any menu or toolbar exists; the node, transport and traffic
     * actions open their popups under toolbar items 0, 1 and 2, so createToolBar must keep those
     * three buttons first.
     */
    public void createActions()
    {
         // NEW
         newf = new AbstractAction("New")
                {
                     public void actionPerformed(ActionEvent event)
                     {
                          newf();
                     }
                };
         //OPEN
         open = new AbstractAction("Open")
                {
                     public void actionPerformed(ActionEvent event)
                     {
                          openf();
                     }
                };

         //SAVE
         save = new AbstractAction("Save")
                {
                     public void actionPerformed(ActionEvent event)
                     {
                          savef();
                     }
                };
         //SAVEAS
         saveas = new AbstractAction("Save As")
                  {
                       public void actionPerformed(ActionEvent event)
                       {
                            savefas();
                       }
                  };
         //EXIT
         exit = new AbstractAction("Exit")
                {
                     public void actionPerformed(ActionEvent event)
                     {
                          exit();
                     }
                };
         //GENERATE
         generate = new AbstractAction("Generate")
                    {
                         public void actionPerformed(ActionEvent event)
                         {
                              generateScript();
                         }
                    };
         //VIEW
         view = new AbstractAction("View")
                {
                     public void actionPerformed(ActionEvent event)
                     {
                          viewScript();
                     }
                };

         //RUN
         run = new AbstractAction("Run")
               {
                    public void actionPerformed(ActionEvent event)
                    {
                         runScript();
                    }
               };
         //TRACE
         trace = new AbstractAction("Trace")
                 {
                      public void actionPerformed(ActionEvent event)
                      {
                           configureTrace();
                      }
                 };
         //ROUTING
         routing = new AbstractAction("Routing")
                   {
                        public void actionPerformed(ActionEvent event)
                        {
                             configureRouting();
                        }
                   };

         //SCENARIO
         scenario = new AbstractAction("Scenario")
                    {
                         public void actionPerformed(ActionEvent event)
                         {
                              // The dialog gets the current graph and group count each time it
                              // opens, since the drawing and the count may have changed after it
                              // was built.
                              scheduler.setGraph(graph,getMCastGroups());
                              scheduler.show();
                         }
                    };

         //ABOUT
         about = new AbstractAction("About")
                 {
                      public void actionPerformed(ActionEvent event)
                      {
                           JAboutDialog dlg = new JAboutDialog();
                           dlg.show();
                      }
                 };

         //NODE-ICON-BUTTON
         URL url = this.getClass().getClassLoader().getResource("nod.gif");
         // Icon images are looked up at the root of the class path, so each named gif has to be
         // packaged there.
         node = new AbstractAction("Node", new ImageIcon(url))
                {
                     public void actionPerformed(ActionEvent e)
                     {
                          // The popup opens just below toolbar item 0, using that item's height as
                          // the y offset.
                          nodeMenu.show(toolbar.getComponentAtIndex(0),
                                        0,toolbar.getComponentAtIndex(0).getHeight());
                     }
                };
         //TRANSPORT-ICON-BUTTON
         url = this.getClass().getClassLoader().getResource("trans.gif");
         transport = new AbstractAction("Transport", new ImageIcon(url))
                     {
                          public void actionPerformed(ActionEvent e)
                          {
                               transportMenu.show(toolbar.getComponentAtIndex(1),
                                                  0,toolbar.getComponentAtIndex(1).getHeight());
                          }
                     };

         //TRAFFIC-ICON-BUTTON
         url = this.getClass().getClassLoader().getResource("app.gif");
         traffic = new AbstractAction("Traffic", new ImageIcon(url))
                   {
                        public void actionPerformed(ActionEvent e)
                        {
                             trafficMenu.show(toolbar.getComponentAtIndex(2),
                                              0,toolbar.getComponentAtIndex(2).getHeight());
                        }
                   };

         //ROTATE-ICON-BUTTON
         url = this.getClass().getClassLoader().getResource("rotate.gif");
         rotate = new AbstractAction("Rotate", new ImageIcon(url))
                  {
                       public void actionPerformed(ActionEvent e)
                       {
                            rotateLabel();
                       }
                  };
         //EDIT BUTTONS
         //UNDO
         url = this.getClass().getClassLoader().getResource("undo.gif");
         undo = new AbstractAction("Undo", new ImageIcon(url))
                {
                     public void actionPerformed(ActionEvent e)
                     {
                          undo();
                     }
                };
         // Undo and redo start disabled; updateHistoryButtons enables them once the manager holds
         // edits.
         undo.setEnabled(false);
         //REDO
         url = this.getClass().getClassLoader().getResource("redo.gif");
         redo = new AbstractAction("Redo", new ImageIcon(url))
                {
                     public void actionPerformed(ActionEvent e)
                     {
                          redo();
                     }
                };
         redo.setEnabled(false);
         //Define Input and Actions for COPY
         graph.getTransferHandler();
         // Swing's shared copy action works on whichever component is the event's source, which
         // EventRedirector sets to the graph; paste and cut below follow the same pattern.
         Action action = TransferHandler.getCopyAction();
         url = this.getClass().getClassLoader().getResource("copy.gif");
         action.putValue(Action.SMALL_ICON, new ImageIcon(url));
         copy = new EventRedirector(action);
         // Swing's transfer actions keep no icon of their own
         copy.putValue(Action.SMALL_ICON, new ImageIcon(url));
         //Define Input and Actions for Paste
         graph.getTransferHandler();
         action = TransferHandler.getPasteAction();
         url = this.getClass().getClassLoader().getResource("paste.gif");
         action.putValue(Action.SMALL_ICON, new ImageIcon(url));
         paste = new EventRedirector(action);
         // Swing's transfer actions keep no icon of their own
         paste.putValue(Action.SMALL_ICON, new ImageIcon(url));
         // Define Input and Actions for Cut
         graph.getTransferHandler();
         action = TransferHandler.getCutAction();
         url = this.getClass().getClassLoader().getResource("cut.gif");
         action.putValue(Action.SMALL_ICON, new ImageIcon(url));
         cut = new EventRedirector(action);
         // Swing's transfer actions keep no icon of their own
         cut.putValue(Action.SMALL_ICON, new ImageIcon(url));
         //REMOVE
         url = this.getClass().getClassLoader().getResource("delete.gif");
         remove = new AbstractAction("Remove", new ImageIcon(url))
                  {
                       public void actionPerformed(ActionEvent e)
                       {
                            // The first selected cell only chooses the path taken; every path ends
                            // by removing the whole selection with its descendants.
                            Object cell = graph.getSelectionCell();
                            debug("in here\n");
                            if(cell instanceof nsVertex)
                            {
                                 debug("in here1\n");
                                 nsVertex vertexcell = (nsVertex) cell;
                                 // For a vertex, the edges on its first port are removed before
                                 // the selection, so no edge is left joined to a port that is
                                 // gone.
                                 if (vertexcell.getChildAt(0) != null)
                                 {
                                      // Remove the edges of the vertex port first
                                      DefaultPort cellport = (DefaultPort) vertexcell.getFirstChild();
                                      Set edgeSet = cellport.getEdges();
                                      // Descendants of the edges are included, so anything nested
                                      // under an edge goes with it.
                                      Object[] edges = graph.getDescendants(edgeSet.toArray());
                                      graph.getModel().remove(edges);
                                      graph.getModel().remove(graph.getDescendants(graph.getSelectionCells()));
                                 }
                            }
                            else if(cell instanceof nsEdge)
                            {
                                 debug("in here2\n");
                                 graph.getModel().remove(graph.getDescendants(graph.getSelectionCells()));
                            }
                            debug("in here3\n");
                            // This removal runs for every selection, so cells of any other kind
                            // are removed here too, and the drawing is marked modified in every
                            // case.
                            graph.getModel().remove(graph.getDescendants(graph.getSelectionCells()));
                            modified = true;
                       }
                  };
         remove.setEnabled(false);
         //ZOOM-BUTTONS
         // Zoom Reset
         url = this.getClass().getClassLoader().getResource("zoom.gif");
         zoom = new AbstractAction("Zoom reset", new ImageIcon(url))
                {
                     public void actionPerformed(ActionEvent e)
                     {
                          // Reset returns to scale 1.0; zoom in multiplies and zoom out divides by
                          // 1.2, so two steps in from 1.0 give 1.44 and one step out from there
                          // gives 1.2.
                          graph.setScale(1.0);
                     }
                };


         //ZOOM-In
         url = this.getClass().getClassLoader().getResource("zoomin.gif");
         zoomin = new AbstractAction("Zoom in", new ImageIcon(url))
                  {
                       public void actionPerformed(ActionEvent e)
                       {
                            graph.setScale(
                                 1.2 * graph.getScale());
                       }
                  };


         //ZOOM-OUT
         url = this.getClass().getClassLoader().getResource("zoomout.gif");
         zoomout = new AbstractAction("Zoom out", new ImageIcon(url))
                   {
                        public void actionPerformed(ActionEvent e)
                        {
                             graph.setScale(
                                  graph.getScale() / 1.2);
                        }
                   };



         //CONECT-BUTTON
         url = this.getClass().getClassLoader().getResource("connecton.gif");

         connect = new AbstractAction("Connect", new ImageIcon(url))
                   {
                        public void actionPerformed(ActionEvent e)
                        {
                             // Toggles whether ports are shown; with ports hidden the marquee
                             // handler no longer claims presses on ports, so drag-to-connect is
                             // off, and the icon is swapped to match the new state.
                             graph.setPortsVisible(!graph.isPortsVisible());
                             URL connectUrl = null;
                             if(graph.isPortsVisible())
                             {
                                  connectUrl = this.getClass().getClassLoader().getResource("connecton.gif");
                             }
                             else
                             {
                                  connectUrl = this.getClass().getClassLoader().getResource("connectoff.gif");
                             }
                             putValue(Action.SMALL_ICON, new ImageIcon(connectUrl));
                        }
                   };



         //GROUP-BUTTON
         url = this.getClass().getClassLoader().getResource("group.gif");
         group = new AbstractAction("Group", new ImageIcon(url))
                 {
                      public void actionPerformed(ActionEvent e)
                      {
                           group(graph.getSelectionCells());
                      }
                 };
         // Enabled by valueChanged once more than one cell is selected.
         group.setEnabled(false);


         //UNGROUP-BUTTON
         url = this.getClass().getClassLoader().getResource("ungroup.gif");
         ungroup = new AbstractAction("Ungroup", new ImageIcon(url))
                   {
                        public void actionPerformed(ActionEvent e)
                        {
                             ungroup(graph.getSelectionCells());
                        }
                   };

         // Enabled by valueChanged whenever the selection is non-empty.
         ungroup.setEnabled(false);


    }

    /**
     * Builds the menu bar from the shared actions; the Insert submenus come from the three type
     * tables, so adding a table row adds an item here and in the popups, provided a matching class
     * exists in package nsui.
     */
    public JMenuBar createMenuBar()
    {
         JMenuBar jMenuBar = new JMenuBar();

         //File
         JMenu fileMenu = new JMenu("File");
         fileMenu.setMnemonic('F');
         fileMenu.add(newf);
         fileMenu.add(open);
         fileMenu.add(save);
         fileMenu.add(saveas);
         fileMenu.addSeparator();
         fileMenu.add(exit);
         jMenuBar.add(fileMenu);

         //Edit
         JMenu editMenu = new JMenu("Edit");
         editMenu.setMnemonic('E');
         editMenu.add(undo);
         editMenu.add(redo);
         editMenu.addSeparator();
         editMenu.add(remove);
         jMenuBar.add(editMenu);

         //View
         JMenu viewMenu = new JMenu("View");
         viewMenu.setMnemonic('V');
         viewMenu.add(zoom);
         viewMenu.add(zoomin);
         viewMenu.add(zoomout);
         viewMenu.addSeparator();
         viewMenu.add(group);
         viewMenu.add(ungroup);
         jMenuBar.add(viewMenu);

         // INSERT
         JMenu insertMenu = new JMenu("Insert");
         insertMenu.setMnemonic('I');
         // NODES
         JMenu nodeMenu = new JMenu("Nodes");
         // These local menus shadow the popup fields of the same names; the popups are filled
         // separately in createPopupMenus.
         int i=0;
         // Add all possible nodes from array
         for (i=0;i<node_array.length;i++)
         {
              JMenuItem menuItem = new JMenuItem(node_array[i][0]);
              nodeMenu.add(menuItem);
              // Each listener keeps only the row index and looks up the class name in the table
              // when clicked.
              menuItem.addActionListener(new addNodeAction(i));
         }
         // TRANSPORTS
         JMenu transportMenu = new JMenu("Transport");
         // Add all possible transports from array
         for (i=0;i<transport_array.length;i++)
         {
              JMenuItem menuItem = new JMenuItem(transport_array[i][0]);
              transportMenu.add(menuItem);
              menuItem.addActionListener(new addTransportAction(i));
         }
         // TRAFFIC
         JMenu trafficMenu = new JMenu("Traffic");
         // Add all possible traffic agents from array
         for (i=0;i<traffic_array.length;i++)
         {
              JMenuItem menuItem = new JMenuItem(traffic_array[i][0]);
              trafficMenu.add(menuItem);
              menuItem.addActionListener(new addTrafficAction(i));
         }
         insertMenu.add(nodeMenu);
         insertMenu.add(transportMenu);
         insertMenu.add(trafficMenu);
         jMenuBar.add(insertMenu);

         //Configuration
         JMenu confMenu = new JMenu("Configuration");
         confMenu.setMnemonic('C');
         confMenu.add(trace);
         confMenu.add(routing);
         confMenu.add(scenario);
         jMenuBar.add(confMenu);

         //Script
         JMenu scriptMenu = new JMenu("Script");
         scriptMenu.setMnemonic('S');
         scriptMenu.add(generate);
         scriptMenu.add(view);
         scriptMenu.add(run);
         jMenuBar.add(scriptMenu);

         //Help
         JMenu helpMenu = new JMenu("Help");
         helpMenu.setMnemonic('H');
         helpMenu.add(about);
         jMenuBar.add(helpMenu);

         //Credits label
         JLabel lab = new JLabel("\u00a9 Sam Example, 2021 (Example Lab)");

         lab.setForeground(Color.BLUE);
         lab.setFont(new java.awt.Font("Sans serif", Font.BOLD | Font.ITALIC, 13));

         // Horizontal glue takes up the free width, pushing the label that follows to the right
         // end of the menu bar.
         jMenuBar.add(Box.createHorizontalGlue());
         jMenuBar.add(lab);

         return jMenuBar;
    }

    /**
     * Fills the three popup fields with the same items as the Insert menu; the constructor runs it
     * before the toolbar is built, since the toolbar's insert actions call show on these fields.
     */
    public void createPopupMenus()
    {
         // NODES
         this.nodeMenu = new JPopupMenu("Nodes");
         int i=0;
         // Add all possible nodes from array
         for (i=0;i<node_array.length;i++)
         {
              JMenuItem menuItem = new JMenuItem(node_array[i][0]);
              nodeMenu.add(menuItem);
              menuItem.addActionListener(new addNodeAction(i));
         }
         // TRANSPORTS
         this.transportMenu = new JPopupMenu("Transport");
         // Add all possible transports from array
         for (i=0;i<transport_array.length;i++)
         {
              JMenuItem menuItem = new JMenuItem(transport_array[i][0]);
              transportMenu.add(menuItem);
              menuItem.addActionListener(new addTransportAction(i));
         }
         // TRAFFICS
         this.trafficMenu = new JPopupMenu("Traffic");
         // Add all possible traffic agents from array
         for (i=0;i<traffic_array.length;i++)
         {
              JMenuItem menuItem = new JMenuItem(traffic_array[i][0]);
              trafficMenu.add(menuItem);
              menuItem.addActionListener(new addTrafficAction(i));
         }
    }

    public JToolBar createToolBar()
    {
         toolbar = new JToolBar();
         // Floating is off, so the toolbar stays in the panel above the graph.
         toolbar.setFloatable(false);
         // These three buttons must stay at indices 0 to 2, since the node, transport and traffic
         // actions anchor their popups to those toolbar items; add returns the new button, which
         // is where the tooltip is set.
         toolbar.add(node).setToolTipText(
              "Insert new node");
         toolbar.add(transport).setToolTipText(
              "Insert new transport");
         toolbar.add(traffic).setToolTipText(
              "Insert new traffic");
         toolbar.addSeparator();
         toolbar.add(undo);
         toolbar.add(redo);
         toolbar.add(remove);
         toolbar.add(cut);
         toolbar.add(copy);
         toolbar.add(paste);
         toolbar.addSeparator();
         toolbar.add(zoom);
         toolbar.add(zoomin);
         toolbar.add(zoomout);
         toolbar.add(rotate);
         toolbar.addSeparator();
         toolbar.add(connect);
         toolbar.add(group);
         toolbar.add(ungroup);
         return toolbar;
    }

    /**
     * Wraps another action and re-issues each event with the graph as its source, keeping the id,
     * command and modifiers, so the wrapped transfer action works on the graph.
     */
    protected class EventRedirector extends AbstractAction
    {
         protected Action action;
         public EventRedirector(Action a)
         {
              // The name is left empty so the toolbar button shows only the icon, taken from the
              // wrapped action's SMALL_ICON value.
              super("", (ImageIcon)a.getValue(Action.SMALL_ICON));
              action = a;
         }
         public void actionPerformed(ActionEvent e)
         {
              e = new ActionEvent(graph, e.getID(), e.getActionCommand(),
                                  e.getModifiers());
              action.actionPerformed(e);
              debug(e);
         }
    }

    /** Initiates popup menu to modify trace parameters */
    public void configureTrace()
    {
         // Popup dialog box with current values
         JConfMenu dlg = new JConfMenu(
              getSimName(),
              getTraceFile(),
              getNamFile(),
              getTclName(),
              getMulticast(),
              getMCastGroups(),
              getRouting(),
              getNamOn());
         // The dialog starts from the current settings; unless its exitValue is 3 the values are
         // copied back, except the multicast group count, which only configureRouting updates.
         // With exitValue 3 the dialog gets setValue(5) instead.
         dlg.show();
         if (dlg.exitValue() != 3)
         {
              // Modify values based on Dialog
              setSimName(dlg.getSimName());
              debug(getSimName());
              setNamFile(dlg.getNamFile());
              debug(getNamFile());
              setNamOn(dlg.getNamOn());
              setTraceFile(dlg.getTraceFile());
              setTclFile(dlg.getTclFile());
              setMulticast(dlg.getMulticast());
              setRouting(dlg.getRouting());
         }
         else
         {
              dlg.setValue(5);
         }
         debug("\nKOD1 " + getMCastGroups());
         debug(getTraceFile());
         debug("Namon=1huh " + dlg.getNamOn());
         debug("Traceon=" + dlg.getTraceon());
    }

    /**
     * Shows the routing dialog with the current settings and, unless its exitValue is 3, copies
     * back the multicast flag, group count and routing name; the other settings passed in are not
     * read back.
     */
    public void configureRouting()
    {
         JRouteMenu dlg = new JRouteMenu(
              getSimName(),
              getTraceFile(),
              getNamFile(),
              getTclName(),
              getMulticast(),
              getMCastGroups(),
              getRouting());
         dlg.show();
         if (dlg.exitValue() != 3)
         {
              setMulticast(dlg.getMulticast());
              setMCastGroups(dlg.getMCastGroups());
              setRouting(dlg.getRouting());
         }
         else
         {
              dlg.setValue(5);
         }
    }

    /**
     * Opens the generated script in an external editor, WordPad at a fixed install path on Windows
     * and the textedit command elsewhere; the program is started and not waited for.
     */
    public void viewScript()
    {
         debug("name of file: " + getTclName());
         debug("Home: " + System.getProperty("user.dir"));
         // Built from the directory of the last chosen file and the Tcl base name, so /home/u/nets
         // and sim give /home/u/nets/sim.tcl, the file generateScript writes.
         String scriptPath = path + File.separator + getTclName() + ".tcl";
         String os = System.getProperty("os.name");
         debug("os: " + os);
         debug("we're here...");
         // Any os.name that does not start with Windows takes the textedit branch.
         if (os.startsWith("Windows"))
         {
              debug("Is a " + os + " system\n");
              try
              {
                   Runtime.getRuntime().exec(
                        "C:\\Program Files\\Windows NT\\Accessories\\wordpad.exe "+scriptPath);
              }
              catch(IOException e)
              {
                   reportError("Error executing program",e);
              }
         }
         else
         {
              debug("It's a "+os+" system");
              try
              {
                   Runtime.getRuntime().exec("textedit "+scriptPath);
              }
              catch(IOException e)
              {
                   reportError("Error executing program",e);
              }
         }
         return;
    }

    /**
     * Starts ns on the script in the folder path, using the array form of exec so the script name
     * reaches ns as one argument; the process output is not read and the call does not wait for
     * it.
     */
    public void runScript()
    {
         try
         {
              debug("script = " + getTclName() + ".tcl");
              debug("tcl = " + getTclName());
              // ns (on the PATH) runs the script in the folder it was generated in
              Runtime.getRuntime().exec(new String[] { "ns", getTclName() + ".tcl" }, null,
                                        new File(path));
         }
         catch(Exception e)
         {
              reportError("Error executing program",e);
         }
         return;
    }

    /** generates Tcl script from graph object*/
    public void generateScript()
    {
         // cn counts the multicast routing blocks written, so that block is emitted at most once.
         int cn=0;
         int i,j;
         PrintWriter pout = null;
         try
         {
              // An unsaved drawing is saved first so that path can point at a folder the user
              // chose.
              if (file == null)
                   savef();
              // Create script file that corresponds to the .nsb file
              File script = new File(path + "/" + getTclName() + ".tcl");
              // Deleting first and then opening in append mode means each run starts from an empty
              // file.
              script.delete();
              FileWriter fw = new FileWriter(script,true);
              pout = new PrintWriter(new BufferedWriter(fw));
              //Create and setup simulator
              pout.write("# Creating New Simulator\n");

              // With multicast on, the simulator is created with multicast enabled and one groupK
              // variable per configured group: with simName ns and a count of 2 it writes "set ns
              // [new Simulator -multicast on]", then group0 and group1.
              if (getMulticast().compareTo("true") == 0)
              {
                   pout.write("set " + getSimName() + " [new Simulator -multicast on]\n");

                   // getMCastGroups never returns empty text, but the value still has to be a
                   // decimal integer for parseInt.
                   int groupNum = Integer.parseInt(getMCastGroups());
                   for (int k = 0; k < groupNum; k++)
                   {
                        pout.write("set group" + k + " [Node allocaddr]\n");
                   }
              }
              else
              {
                   pout.write("set " + getSimName()+ " [new Simulator]\n");
                   pout.write("\n");
              }

              // Outout tracing info
              pout.write("# Setting up the traces\n");
              // Trace file names are the base names plus extensions, so "out" gives out.tr and,
              // when nam is on, out.nam; finish closes the same handles, so both nam lines depend
              // on the same test.
              pout.write("set f [open " + getTraceFile() + ".tr w]\n");
              debug("getNamon or off = " + getNamOn());
              if (getNamOn().compareTo("true") == 0)
              {
                   pout.write("set nf [open " + getNamFile() + ".nam w]\n");
                   pout.write("$"+getSimName()+" namtrace-all $nf\n");
              }
              pout.write("$"+getSimName()+" trace-all $f\n");
              pout.write("proc finish {} { \n");
              pout.write("\tglobal "+ getSimName() + " nf f\n");
              pout.write("\t$" + getSimName() + " flush-trace\n");
              pout.write("\tputs \"Simulation completed.\"\n");
              if (getNamOn().compareTo("true") == 0)
              {
                   pout.write("\tclose $nf\n");
              }
              pout.write("\tclose $f\n");
              pout.write("\texit 0\n");
              pout.write("}\n");

              // Go through the root cells and generate script
              /*
              Must generate code in sorted manner. Before creating
                nodes, the list of nodes is put in sorted order. Then
                the roots are traversed once per pass, so that
                connections are not made before their ends exist.
              */
              // Indicate which section headers have been generated
              boolean nodec = false, lanc = false, applicc = false;
              boolean linkc = false, transpc = false;
              // Create sorted list of nodes then traverse table
              ArrayList nodelist = new ArrayList();
              // Cells grouped with View > Group are generated from within their group
              Object[] roots = graph.getDescendants(graph.getRoots());
              // n covers every descendant of the roots, so ports and edges are visited too and
              // pass over the type tests below.
              int n = roots.length;
              debug("root count = " + n);
              // Create sorted list of nodes
              for (i=0;i<n;i++)
              {
                   // Do so by sepatating them out
                   Object object = roots[i];
                   // Only nsNode cells, group nodes included, go into the node pass; other kinds
                   // are written in the later passes.
                   if (object instanceof nsNode)
                   {
                        nodelist.add(object);
                   }
              }
              // Generate in 8 ordered passes
              for (j=0;j<8;j++)
              {
                   // Do below at proper time
                   if (j==0)
                   {
                        // Pass order: 0 nodes, 1 LANs and dsRED links, 2 other links, 3 web
                        // servers, 4 web caches and clients, 5 other transports, 6 applications, 7
                        // virtual connections; each kind is written after every kind listed before
                        // it.
                        pout.write("\n\n#\n");
                        pout.write("#Create Nodes\n");
                        pout.write("#\n");
                        nodec = true;
                        // Sort List of nodes by name
                        Object[] arr = nodelist.toArray();

                        // With no nodes the file keeps only the simulator and trace set-up and the
                        // method returns early, skipping links, agents, routing and the scheduler
                        // code.
                        if (arr.length == 0)
                        {
                             pout.close();
                             return;
                        }

                        // Arrays.sort uses the nodes' natural ordering, so nsNode has to be
                        // mutually Comparable; the sorted order fixes the order in which node
                        // commands appear.
                        Arrays.sort(arr);
                        for (i=0;i<arr.length;i++)
                        {
                             debug("arr[" + i + "]: " + arr[i]);
                        }
                        for (i=0;i<arr.length;i++)
                        {

                             debug("arr[" + i +  "]" + arr[i]);
                             // Plain nodes are written in sorted order first and group nodes in a
                             // second loop, so every group is created after all ordinary nodes.
                             nsNode nd = (nsNode)arr[i];
                             // Allow only non-groups (nsNodes)
                             if(!(nd instanceof nsGroup))
                                  // Code to create a node
                                  nd.generateScript(pout);
                        }
                        // Generate group nodes at the end
                        for (i=0;i<arr.length;i++)
                        {
                             nsNode nd = (nsNode)arr[i];
                             // Allow only groups (nsGroup)
                             if(nd instanceof nsGroup)
                                  // Code to create a node
                                  nd.generateScript(pout);
                        }
                   }
                   for (i=0;i<n;i++)
                   {
                        Object object = roots[i];
                        // Generate code for new objects
                        if (object instanceof nsLAN && j==1)
                        {
                             if (!lanc)
                             {
                                  pout.write("\n\n#\n");
                                  pout.write("#Create Lans\n");
                                  pout.write("#\n");
                                  lanc = true;
                             }

                             ((nsLAN) object).generateScript(pout);
                        }
                        if (object instanceof nsLink && j==1)
                        {
                             if (!linkc)
                             {
                                  pout.write("\n\n\n#\n");
                                  pout.write("#Setup Connections\n");
                                  pout.write("#\n");
                                  linkc = true;
                             }

                             // A link is written in pass 1 when either of its queues starts with
                             // dsRED and in pass 2 otherwise, so each link is written exactly once
                             // and dsRED links precede all others.
                             if(((nsLink) object).getQueue1().startsWith("dsRED") ||
                                 ((nsLink) object).getQueue2().startsWith("dsRED"))
                                  ((nsLink) object).generateScript(pout);
                        }
                        if (object instanceof nsLink && j==2)
                        {
                             if (!linkc)
                             {
                                  pout.write("\n\n\n#\n");
                                  pout.write("#Setup Connections\n");
                                  pout.write("#\n");
                                  linkc = true;
                             }
                             if(!((nsLink) object).getQueue1().startsWith("dsRED") &&
                                 !((nsLink) object).getQueue2().startsWith("dsRED"))
                                  ((nsLink) object).generateScript(pout);
                        }

                        // Web servers come before web caches and clients
                        if (object instanceof nsWebServer)
                        {
                             // nsWebServer is tested first and the later branches are else-ifs, so
                             // servers are written only in pass 3, caches and clients only in pass
                             // 4, and the generic transport branch in pass 5 never reaches them.
                             if (j==3)
                             {
                                  if (!transpc)
                                  {
                                       pout.write("\n\n\n#\n");
                                       pout.write("#Set up Transportation Level Connections\n");
                                       pout.write("#\n");
                                       transpc = true;
                                  }
                                  ((nsTransport) object).generateScript(pout);
                             }
                        }
                        else if (object instanceof nsWebCache || object instanceof nsWebClient)
                        {
                             if (j==4)
                             {
                                  if (!transpc)
                                  {
                                       pout.write("\n\n\n#\n");
                                       pout.write("#Set up Transportation Level Connections\n");
                                       pout.write("#\n");
                                       transpc = true;
                                  }
                                  ((nsTransport) object).generateScript(pout);
                             }
                        }
                        // These are done after the web cache, client and server
                        else if (object instanceof nsTransport && j==5)
                        {
                             if (!transpc)
                             {
                                  pout.write("\n\n\n#\n");
                                  pout.write("#Set up Transportation Level Connections\n");
                                  pout.write("#\n");
                                  transpc = true;
                             }
                             ((nsTransport) object).generateScript(pout);
                        }
                        // Generate code for new application
                        else if (object instanceof nsApplication && j==6)
                        {
                             if (!applicc)
                             {
                                  pout.write("\n\n\n#\n");
                                  pout.write("#Setup traffic sources\n");
                                  pout.write("#\n");
                                  applicc = true;
                             }
                             ((nsApplication) object).generateScript(pout);
                        }

                        // Virtual connections get no section header and come last, after every
                        // application.
                        if (object instanceof nsVirtualConnection && j==7)
                        {
                             ((nsVirtualConnection) object).generateScript(pout);
                        }
                   }
              }

              // Reached once all eight passes are done, so j is 8 and cn is 0 here, and the block
              // runs whenever multicast is on, placing the routing protocol after the traffic
              // sources.
              if (cn == 0 && j > 5)
              {
                   System.out.println("we're here\n");
                   if (getMulticast().compareTo("true") == 0)
                   {
                        System.out.println("we're here2\n");
                        // ns-2 names the shared tree BST (it needs a rendezvous point per
                        // group: the first node) and the centralised protocol CtrMcast
                        String mproto = getRouting();
                        // Example: ST with two groups writes "set mproto BST", then one BST RP_
                        // line each for group0 and group1 naming node 0, then the mrtproto call;
                        // any other routing name is written unchanged with no RP lines.
                        if (mproto.equals("ST"))
                             mproto = "BST";
                        if (mproto.equals("Centralized"))
                             mproto = "CtrMcast";
                        pout.write("\n\nset mproto "+ mproto + "\n");
                        for (int k = 0; mproto.equals("BST") && k < Integer.parseInt(getMCastGroups()); k++)
                             pout.write("BST set RP_($group" + k + ") [$" + getSimName() + " get-node-by-id 0]\n");
                        pout.write("set mrthandle [$" + getSimName() + " mrtproto $mproto]\n");
                        cn++;
                   }
              }

              pout.write("\n\n#\n");
              pout.write("#Start up the sources\n");
              pout.write("#\n");
              // The scheduler appends its own commands last, so they follow every object the
              // script creates.
              scheduler.generateCode(pout);
              pout.close();
         }
         catch(IOException e)
         {
              // Only IOException is reported here; the writer is still closed by the finally
              // block.
              reportError("Error generating Script",e);
         }
         finally
         {
              // Covers the error path; closing a PrintWriter that is already closed has no further
              // effect.
              if (pout != null)
                   pout.close();
         }
    }

    /**Rotate text label*/
    public void rotateLabel()
    {
         // dw and dh pick whether the bounds are shifted horizontally or vertically after the
         // label moves; both stay 0 when the label matches none of the four cases.
         int dw = 0;
         int dh = 0;
         DefaultGraphCell cell =
              (DefaultGraphCell) graph.getSelectionCell();
         if (cell != null && cell instanceof nsVertex)
         {
              CellView v= graph.getGraphLayoutCache().getMapping(cell, false);
              v.update();
              int hp = GraphConstants.getHorizontalTextPosition(cell.getAttributes());
              int vp = GraphConstants.getVerticalTextPosition(cell.getAttributes());
              // Steps the label clockwise through four positions, right, below, left and above,
              // then back to right; a label in any other position keeps it.
              if (hp == SwingConstants.RIGHT && vp == SwingConstants.CENTER)
              {
                   hp = SwingConstants.CENTER;
                   vp = SwingConstants.BOTTOM;
                   dw = 0; dh = 0;
              }
              else if (hp == SwingConstants.CENTER && vp == SwingConstants.BOTTOM)
              {
                   hp = SwingConstants.LEFT; vp = SwingConstants.CENTER;
                   dw = 1; dh = 0;
              }
              else if (hp == SwingConstants.LEFT && vp == SwingConstants.CENTER)
              {
                   hp = SwingConstants.CENTER; vp = SwingConstants.TOP;
                   dw = 0; dh = 1;
              }
              else if (hp == SwingConstants.CENTER && vp == SwingConstants.TOP)
              {
                   hp = SwingConstants.RIGHT; vp = SwingConstants.CENTER;
                   dw = 0; dh = 1;
              }
              // Set text position
              GraphConstants.setHorizontalTextPosition(cell.getAttributes(), hp);
              GraphConstants.setVerticalTextPosition(cell.getAttributes(), vp);
              // Update View
              v.update();
              graph.updateAutoSize(v);
              // Display Label Smaller (Get Normal Width, then adjust!)
              Rectangle2D b = v.getBounds();
              // With dw set, x moves by 24 minus the width, so a 40-wide cell shifts 16 left; with
              // dh set, y moves by 24 minus the height in the same way.
              b.setFrame(b.getX() + (24 - b.getWidth()) * dw,
                   b.getY() + (24 - b.getHeight()) * dh, b.getWidth(), b.getHeight());
              // graphDidChange repaints the graph with the new label placement.
              graph.graphDidChange();
         }
    }

    /**
     * Logs the message together with the error to standard output and shows the user only the
     * message, in a modal error dialog parented on the frame.
     */
    public static void reportError(String message,Object err)
    {
         System.out.println(message+": "+err);
         JOptionPane.showMessageDialog(frame,message,"Error",JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Output goes through debug, so nothing is printed unless DEBUG is true.
     */
    public static void printMap(Map mapRef)
    {
         debug("Map: "+mapRef.toString());
         debug("\tsize:"+mapRef.size());
    }

    public static void trace(Object message)
    {
         // Prints unconditionally, unlike debug.
         System.out.println(message);
    }

    public static void debug(Object message)
    {
         if (DEBUG)
         {
              System.out.println(message);
         }
    }

    ////////////// Inner Classes ///////////////////////

    /** Add new node to graph object from tables*/
    private class addNodeAction implements ActionListener
    {
         /**
          * Row index into node_array, fixed when the menu item is built; the class name is looked
          * up at click time.
          */
         int idx;
         public addNodeAction(int index)
         {idx = index;}
         public void actionPerformed(ActionEvent e)
         {
              nsVertex vertex = null;
              try
              {
                   // A class that cannot be found, instantiated or cast to nsVertex is reported
                   // and nothing is added.
                   vertex = (nsVertex) (Class.forName(prefix + node_array[idx][1])
                                        .newInstance());
              }
              catch(Exception ex)
              {
                   reportError("Error creating node",ex);
              }
              if (vertex != null)
              {
                   // Nodes never attach to the selection; they go to the next diagonal position
                   // chosen by addNode(vertex).
                   addNode(vertex);
                   modified=true;
              }
         }
    }


    /** Add new transport to graph object from table */
    private class addTransportAction implements ActionListener
    {
         int idx;
         public addTransportAction(int index)
         {idx=index;}
         public void actionPerformed(ActionEvent e)
         {
              nsVertex vertex = null;
              try
              {
                   vertex = (nsVertex) (Class.forName(prefix + transport_array[idx][1])
                                        .newInstance());
              }
              catch(Exception ex)
              {
                   reportError("Error creating transport",ex);
              }
              if (vertex != null)
              {
                   // Transports go through addAgent, so they attach to a compatible selected
                   // vertex; the drawing is marked modified even when addAgent adds nothing
                   // because the selected vertex was incompatible.
                   addAgent(vertex);
                   modified=true;
              }
         }
    }


    /** Add new traffic generator from graph objec tables*/
    private class addTrafficAction implements ActionListener
    {
         int idx;
         public addTrafficAction(int index)
         {idx=index;}
         public void actionPerformed(ActionEvent e)
         {
              nsVertex vertex = null;
              try
              {
                   vertex = (nsVertex) (Class.forName(prefix + traffic_array[idx][1])
                                        .newInstance());
              }
              catch(Exception ex)
              {
                   reportError("Error creating traffic",ex);
              }
              if (vertex != null)
              {
                   // Traffic sources follow the same attach rule as transports.
                   addAgent(vertex);
                   modified=true;
              }
         }
    }

}
