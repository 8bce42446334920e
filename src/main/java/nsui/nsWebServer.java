/*
 * Models an ns web server vertex in the graph editor and writes the ns Tcl that builds it. The
 * constructor fills the inherited map with default settings, several of them numbered by the
 * shared counter so that each server's script variables get distinct names; openDialog lets the
 * user overwrite these entries. The two generateScript methods then read the map and walk the
 * edges on the vertex's first port. For each edge that reaches an nsNode they write a page pool,
 * its random variables, a log file and an Http/Server agent.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

public class nsWebServer extends nsTransport {

  /**
   * Shared by all instances. The naming methods read it while the constructor runs and it is
   * increased afterwards, so a server built with counter at 0 gets WServer0, http0, pgp0, tmps0
   * and log0.
   */
  static int counter = 0;
  
  public nsWebServer() {
    this(0,0);
  }

  public nsWebServer(int xcord, int ycord) {
    // Every key that the getters and generateScript read is set here, so each holds a String from
    // construction onward unless the dialog replaces it. The counter-based defaults must be built
    // before the increment below.
    map.put("Name", createName());
    setIcon("web.gif");
    map.put("logfile", CreateLogfile());
    map.put("pgp", Createpgp());
    map.put("psg", Createpsg());
    map.put("log", CreateLog());
    map.put("PageGen", CreatePageGen());
    map.put("PageSGen", CreatePageSGen());
    map.put("AvePageS", CreateAvePageS());
    map.put("AvePageAge", CreateAvePageAge());
    map.put("PageAgeGen", CreatePageAgeGen());
    map.put("AgeComp", CreateAgeComp());
    map.put("cAgeComp", CreatecAgeComp());
    map.put("AgePage", CreateAgePage());
    map.put("cAgePage", CreatecAgePage());
    map.put("Interpage", CreateInterpage());
    map.put("cInterpage", CreatecInterpage());
    map.put("Mainsize", CreateMainsize());
    map.put("Objsize", CreateObjsize());
    map.put("Objcnt", CreateObjcnt());
    map.put("HTTP", CreateHTTP());

    counter++;
    // The label shown in the graph is the Name entry; openDialog refreshes it after edits.
    setUserObject(getName());
  }

  /**
   * Mainsize, Objsize, Objcnt and the AgeComp and AgePage settings below are written to the script
   * only in the PagePool/CompMath branch of generateScript.
   */
  public String CreateMainsize() {
    return ("2000");
  }
  public String CreateHTTP() {
    return ("HTTP/Server/Compound");
  }

  public String CreateObjsize() {
    return ("4000");
  }
  public String CreateObjcnt() {
    return ("10");
  }
  public String CreateAgeComp() {
    return ("100");
  }
  public String CreateAgePage() {
    return ("50");
  }
  public String CreateInterpage() {
    return ("10");
  }
  public String CreatecAgeComp() {
    return ("Constant");
  }
  public String CreatecAgePage() {
    return ("Constant");
  }
  public String CreatecInterpage() {
    return ("Constant");
  }

  public String createName() {
    return ("WServer" + counter);
  }

  public String CreateLogfile() {
    return ("http" + counter);
  }

  public String Createpgp() {
    Editor.debug("pgp and counter =" + counter);
    return ("pgp" + counter);
  }

  public String Createpsg() {
    return ("tmps" + counter);
  }
  public String CreateLog() {
    return ("log" + counter);
  }

  /**
   * This default is not PagePool/CompMath, so unless the user changes it, generateScript takes the
   * branch built from PageSGen, AvePageS, PageAgeGen and AvePageAge.
   */
  public String CreatePageGen() {
    return ("PagePool/Math");
  }

  public String CreatePageSGen() {
    return ("Constant");
  }

  public String CreateAvePageS() {
    return ("1024");
  }

  public String CreateAvePageAge() {
    return ("5");
  }

  public String CreatePageAgeGen() {
    return ("Exponential");
  }

  /**
   * Attaching is allowed only while this server has no node yet, and only to a plain nsNode, never
   * to an nsGroup, so a server sits on at most one node.
   */
  public boolean canAttachTo(nsVertex v) {
    if ((getNode() == null) && (v instanceof nsNode) &&
        !(v instanceof nsGroup)) {

      return (true);
    }
    return (false);
  }
  
  /**
   * Links are accepted in either direction only with web clients and web caches. For any of them,
   * getConnectClass names nsWebConnection as the link type.
   */
  public boolean canConnectTo(nsVertex v) {
    if ((v instanceof nsWebClient) || (v instanceof nsWebCache)) {
      return (true);
    }

    return (false);
  }

  public boolean canConnectFrom(nsVertex v) {
    if ((v instanceof nsWebClient) || (v instanceof nsWebCache)) {
      return (true);
    }
    return (false);
  }

  public String getConnectClass(nsVertex v) {
    return ("nsWebConnection");
  }

  public void openDialog() {

    /*
     * This function is called when the user wants to change the
     * configurable values for this object.  It causes a data entry
     * window to be opened.
     */

    JWebServDialog dlg = new JWebServDialog(map);
    // The dialog is filled from the map before it is shown, and exitValue is read after show
    // returns.
    dlg.loadValues(map);
    dlg.show();
    counter++;
    // An exit value of 3 leaves the map untouched and sets the dialog's value to 5. Any other
    // value copies the edited fields back into the map.
    if (dlg.exitValue() != 3) {
      Editor.debug("Why in here");
      dlg.unloadValues(map);
    }
    else {
      dlg.setValue(5);
    }
    Editor.debug("The name is " + getName());
    Editor.debug("Value = " + dlg.exitValue());
    // Re-reads Name so that a rename made in the dialog shows on the vertex.
    setUserObject(getName());
  }

  public String getName() {
    return ((String)map.get("Name"));
  }

  public String HTTP() {
    return ((String)map.get("HTTP"));
  }

  public String Logfile() {
    return ((String)map.get("logfile"));
  }

  public String log() {
    return ((String)map.get("log"));
  }

  public String pgp() {
    return ((String)map.get("pgp"));
  }
  public String psg() {
    return ((String)map.get("psg"));
  }
  
  public String getPageAgeGen() {
    return ((String)map.get("PageAgeGen"));

  }
  
  public String getAvePageAge() {
    return ((String)map.get("AvePageAge"));
  }

  public String getPageGen() {
    return ((String)map.get("PageGen"));
  }

  public String getPageSGen() {
    return ((String)map.get("PageSGen"));
  }
  
  public String getAvePageS() {
    return ((String)map.get("AvePageS"));
  }

  public String getMainsize() {
    return ((String)map.get("Mainsize"));
  }

  public String getObjsize() {
    return ((String)map.get("Objsize"));
  }
  public String getObjcnt() {
    return ((String)map.get("Objcnt"));
  }
  public String getAgeComp() {
    return ((String)map.get("AgeComp"));
  }
  public String getAgePage() {
    return ((String)map.get("AgePage"));
  }
  public String getInterpage() {
    return ((String)map.get("Interpage"));
  }
  public String getcAgeComp() {
    return ((String)map.get("cAgeComp"));
  }
  public String getcAgePage() {
    return ((String)map.get("cAgePage"));
  }
  public String getcInterpage() {
    return ((String)map.get("cInterpage"));
  }

  /**
   * Writes a Tcl loop that builds Count copies of this server, one per index q from 0 to Count-1,
   * storing every script variable as an array element indexed by q. For example, GroupN g1, Name
   * WServer0 and Count 3 give agents g1_WServer0_(0) to g1_WServer0_(2), each placed on
   * $nodeName_($q) and logging to http0_0.log to http0_2.log. The loop opens before the edge walk
   * and closes after it, so each qualifying edge repeats its block inside the same loop.
   */
  public void generateScript(PrintWriter pout, 
                             String nodeName, String GroupN, int Count) {
    
    String Agentname = GroupN + "_" + this.getName();
    String simname = Editor.simName;
    org.jgraph.JGraph  graph  = Editor.graph;
    Port tmpPort;

    Editor.debug("trying to create file here ");
    // The port is taken as the first child of this vertex in the graph model, and the edge walk
    // below needs it to be non-null.
    tmpPort = (Port)graph.getModel().getChild(this, 0);
    
    if (tmpPort != null) {
      Editor.debug("You fina");
    }

    pout.write("\n");
    pout.write("\n for {set q 0} {$q < "+ Count+" } {incr q} {");

    Iterator myEdges = tmpPort.edges();

    DefaultEdge myLink;
    Object other = null;
    nsNode node;
    int k = 0;
    Map nodeMap;
    
    while (myEdges.hasNext()) {
      myLink = (DefaultEdge) myEdges.next();
      k++;
      Editor.debug("k" + k);
      other = getOtherVertex(myLink);
      // Only edges to an nsNode produce output.
      if (other instanceof nsNode) {
        node = (nsNode)other;

        nodeMap = node.getMap();
        Editor.debug("we are testing " + nodeMap.get("Name"));
        // Opens one log file per copy. Tcl expands the $q inside the quoted name, so the file name
        // differs for each index.
        pout.write("\n     set " + map.get("log")+"_($q)"+ " " +
                   "[open \"" + map.get("logfile")+"_$q" + ".log\" w]");

        pout.write("\n\n     set " + map.get("pgp")+"_($q)" + " " +
                    "[new " + map.get("PageGen") + "]\n");

        String pageGen = (String)map.get("PageGen");
        // compareTo returns 0 only for an exact string match, so any other generator name,
        // including the default PagePool/Math, takes the else branch.
        if (pageGen.compareTo("PagePool/CompMath") == 0) {
          pout.write( "     $" + map.get("pgp")+"_($q)" + " set main_size_ " + map.get("Mainsize"));
          pout.write("\n     $" + map.get("pgp")+"_($q)" + " set comp_size_ " + map.get("Objsize"));
          pout.write("\n     $" + map.get("pgp")+"_($q)" + " set num_pages_ " + map.get("Objcnt"));
          // The psg variable is reused for two random variables. Each one is handed to the page
          // pool (ranvar-obj-age, then ranvar-main-age) before the variable is overwritten, so
          // that order must be kept.
          pout.write("\n\n     set " + map.get("psg")+"_($q)" + " " +
                      "[new RandomVariable/" + map.get("cAgeComp") + "]");
        
          pout.write("\n     $" + map.get("psg") + "_($q)" + " set val_ " + map.get("AgeComp"));
          pout.write("\n     $" + map.get("pgp") + "_($q)" + " ranvar-obj-age " + "$" + map.get("psg")+"_($q)");
          pout.write("\n\n     set " + map.get("psg")+"_($q)" + " " +
                      "[new RandomVariable/" + map.get("cAgePage") + "]");
        
          pout.write("\n     $" + map.get("psg") + "_($q)" + " set val_ " + map.get("AgePage"));
          pout.write("\n     $" + map.get("pgp") + "_($q)" + " ranvar-main-age " + "$" + map.get("psg")+"_($q)");

          // The agent is built on the node passed in as nodeName, indexed by q. The node found
          // through the edge is used here only for its debug message.
          pout.write("\n\n     set " + Agentname +"_($q)" + " " +
                      "[new Http/Server/Compound $" + simname +" $" + nodeName+"_($q)"+ "]\n");
        }
        else {
          // The same reuse of psg applies here: the size variable is set and passed on by
          // ranvar-size before psg is replaced by the age variable for ranvar-age.
          pout.write("     set " + map.get("psg")+"_($q)" + " " +
                      "[new RandomVariable/" + map.get("PageSGen") + "]\n");
          pout.write("     $" + map.get("psg")+"_($q)" + " set val_ " + map.get("AvePageS")+"\n");
          
          pout.write("     $" + map.get("pgp")+"_($q)" + " ranvar-size " + "$" + map.get("psg")+"_($q)"+"\n");
          
          pout.write("     set " + map.get("psg")+"_($q)" + " " +
                       "[new RandomVariable/" + map.get("PageAgeGen") + "]\n");
          
          pout.write("     $" + map.get("psg")+"_($q)"+ " set avg_ " + map.get("AvePageAge")+"\n");
          
          pout.write("     $" + map.get("pgp")+"_($q)" + " ranvar-age "+"$" + map.get("psg")+"_($q)"+"\n");
          pout.write("\n\n     set " + Agentname +"_($q)"+ " " +
                      "[new Http/Server $" + simname +" $" + nodeName+"_($q)" + "]\n");
        }

        // Both branches end by wiring the page pool and the log file into the agent, so the agent,
        // pgp and log variables must already exist at this point in the script.
        pout.write("     $" + Agentname+"_($q)" + " set-page-generator " + "$" + map.get("pgp")+"_($q)" + "\n");
        pout.write("     $" + Agentname+"_($q)" + " log " +"$" + map.get("log")+"_($q)" + "\n");
      }
    }

    pout.write("\n }");
  }



  /**
   * Writes the single-instance form of the same script with plain variable names. It places the
   * server on the node found at the end of each edge instead of on a passed-in name. With Name
   * WServer0 on a node named n1, it writes set WServer0 [new Http/Server $sim $n1], where sim is
   * Editor.simName, after the page pool setup.
   */
  public void generateScript(PrintWriter pout, String nodeName) {
    String simname = Editor.simName;
    org.jgraph.JGraph  graph  = Editor.graph;
    Port tmpPort;

    Editor.debug("trying to create file here ");
    tmpPort = (Port)graph.getModel().getChild(this, 0);
    
    if (tmpPort != null) {
      Editor.debug("You fina");
    }

    Iterator myEdges = tmpPort.edges();

    DefaultEdge myLink;
    Object target;
    Object source;
    nsNode node;
    int k = 0;
    Map nodeMap;
    
    while (myEdges.hasNext()) {
      myLink = (DefaultEdge) myEdges.next();
      k++;
      Editor.debug("k" + k);
      // Edge ends are ports, so getParent gives the vertex that owns each end. Whichever end is an
      // nsNode is used; if both are, the source wins because it is checked last.
      target = graph.getModel().getParent(myLink.getTarget());
      source = graph.getModel().getParent(myLink.getSource());
      node = null;
      if ((target instanceof nsNode) || (source instanceof nsNode)) {
        node = null;
        if (target instanceof nsNode) {
          node = (nsNode)target;
        }
        if (source instanceof nsNode) {
          node = (nsNode)source;
        }

        nodeMap = node.getMap();
        Editor.debug("we are testing " + nodeMap.get("Name"));
        // The log file name is logfile with .log added, for example http0.log, and the file is
        // opened for writing.
        pout.write("\nset " + map.get("log") + " " +
                   "[open \"" + map.get("logfile") + ".log\" w]");

        pout.write("\nset " + map.get("pgp") + " " +
                                              "[new " + map.get("PageGen") + "]\n");

        String pageGen = (String)map.get("PageGen");
        if (pageGen.compareTo("PagePool/CompMath") == 0) {
          pout.write( "\n$" + map.get("pgp") + " set main_size_ " + map.get("Mainsize"));
          pout.write("\n$" + map.get("pgp") + " set comp_size_ " + map.get("Objsize"));
          pout.write("\n$" + map.get("pgp") + " set num_pages_ " + map.get("Objcnt"));
          pout.write("\n\nset " + map.get("psg") + " " +
                                              "[new RandomVariable/" + map.get("cAgeComp") + "]");

          pout.write("\n$" + map.get("psg") + " set val_ " + map.get("AgeComp"));
          pout.write("\n$" + map.get("pgp") + " ranvar-obj-age " + "$" + map.get("psg"));
          pout.write("\n\nset " + map.get("psg") + " " +
                                              "[new RandomVariable/" + map.get("cAgePage") + "]");

          pout.write("\n$" + map.get("psg") + " set val_ " + map.get("AgePage"));
          pout.write("\n$" + map.get("pgp") + " ranvar-main-age " + "$" + map.get("psg"));

          // The agent variable takes the server's own Name, so two servers that share a Name would
          // overwrite each other's Tcl variable.
          pout.write("\n\nset " + map.get("Name") + " " +
                                              "[new Http/Server/Compound $" + simname +" $" + nodeMap.get("Name") + "]\n");

        }
        else {
          pout.write("\nset " + map.get("psg") + " " +
                                              "[new RandomVariable/" + map.get("PageSGen") + "]\n");
          pout.write("$" + map.get("psg") + " set val_ " + map.get("AvePageS")+"\n");

          pout.write("$" + map.get("pgp") + " ranvar-size " + "$" + map.get("psg")+"\n");

          pout.write("set " + map.get("psg") + " " +
                      "[new RandomVariable/" + map.get("PageAgeGen") + "]\n");

          pout.write("$" + map.get("psg") + " set avg_ " + map.get("AvePageAge")+"\n");

          pout.write("$" + map.get("pgp") + " ranvar-age " + "$" + map.get("psg")+"\n");
          pout.write("\n\nset " + map.get("Name") + " " +
                                              "[new Http/Server $" + simname +" $" + nodeMap.get("Name") + "]\n");
        }

        pout.write("$" + map.get("Name") + " set-page-generator " + "$" + map.get("pgp")+"\n");
        pout.write("$" + map.get("Name") + " log " + "$" + map.get("log") + "\n");


      }
    }

  }

}
