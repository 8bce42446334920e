/*
 * Models a web traffic application that is never attached to a node and writes the ns Tcl for a
 * PagePool/WebTraf object. generateScript declares the object and assigns the servers and clients
 * listed in the map. It also defines the numPage, interPage, pageSize, interObj and objSize
 * variables from params. startConnection later writes create-session lines that use those
 * variables, so its output must come after generateScript's in the script.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Vector;

public class nsWebTraffic extends nsApplication {

  /**
   * Numbers the default names and is increased after each construction, so an instance built with
   * counter at 0 is named WebTraf0.
   */
  static int counter = 0;

  public nsWebTraffic() {
    this(0,0);
  }

  public nsWebTraffic(int xcord, int ycord) {
    setIcon("web.gif");
    map.put("Name", createName());

    counter++;
  }

  public boolean canAttachTo(nsVertex v) {
    return (false);
  }

  public String createName() {
    return ("WebTraf" + counter);
  }


  public JnsDialog createDialog() {
    return (new JWebTrafDialog(this));
  }

  public String getName() {
    return ((String)map.get("Name"));
  }

  /**
   * Writes nothing when NumSes is absent. Otherwise NumSes is parsed as an integer, and a
   * non-numeric value throws NumberFormatException. For example, NumSes 2 with time 1.0 gives two
   * lines, create-session 0 and create-session 1, both starting at 1.0.
   */
  public void startConnection(String time, PrintWriter pout) {

    if (params.get("NumSes") != null) {

      int sessions = Integer.parseInt(params.get("NumSes"));

      Editor.debug("In startconnection\n");
      pout.write("\n");
      pout.write("# Start up the session\n");
      for (int session = 0; session < sessions; session++) {
        pout.write("$" + getName() +" create-session " + session + " $numPage" + " " + time + " $interPage $pageSize $interObj $objSize" + "\n");
      }
    }
  }

  public void generateScript(PrintWriter pout) {
    // Either list may be missing, in which case a count of 0 is written and no assignments follow.
    // Each element is printed after $ as a Tcl variable name, so element WServer0 at index 0 gives
    // set-server 0 $WServer0.
    Vector servers = (Vector)map.get("ServerVector");
    Vector clients = (Vector)map.get("ClientVector");

    pout.write("\n#\n");
    pout.write("# Create Traffic Sources\n");
    pout.write("#\n");
    pout.write("set " + getName() + " [new PagePool/WebTraf]\n");

    pout.write("# set number of servers per session\n");
    if (servers != null) {
      pout.write("$" + getName() +" set-num-server " + servers.size() + "\n"); 
      pout.write("# assign servers\n");
      for (int k = 0; k < servers.size(); k++) {
        pout.write("$" + getName() + " set-server " + k + " $" + servers.elementAt(k) + "\n");
      }
    }
    else {
      pout.write("$" + getName() +" set-num-server " + "0" + "\n");
    }
      

    pout.write("# set number of clients per session \n");
    if (clients != null) {
      pout.write("$" + getName() +" set-num-client " + clients.size() + "\n");    
      pout.write("# assign clients\n");
      for (int j = 0; j < clients.size(); j++) {
        pout.write("$" + getName() + " set-client " + j + " $" + clients.elementAt(j) + "\n");
      }
    }
    else {
      pout.write("$" + getName() +" set-num-client " + 0 + "\n");
    }

    pout.write("\n");
    pout.write("# number of pages per session\n");
    // Values from params are written as they are; a missing key prints the text null into the
    // script.
    pout.write("set numPage "+params.get("NumPageSes") + "\n");
    pout.write("# set number of sessions\n");
    pout.write("$" + getName()+" set-num-session "+params.get("NumSes") + "\n");
    pout.write("\n");
    pout.write("#inter-arrival time for pages\n");
    pout.write("set interPage [new RandomVariable/"+params.get("InterArrPage") + "]\n");
    pout.write("$interPage set avg_ " + params.get("InterArrPageAvg")+"\n");
    pout.write("\n");
    pout.write("#avg page size in objects\n");
    pout.write("set pageSize [new RandomVariable/"+params.get("PageSize") + "]\n");
    pout.write("$pageSize set val_ " + params.get("PageSizeAvg") + "\n");
    pout.write("\n");
    pout.write("#inter-arrival time for objects\n");
    pout.write("set interObj [new RandomVariable/"+params.get("InterArrObj") + "]\n");
    pout.write("$interObj set avg_ "+params.get("InterArrObjAvg")+"\n");
    pout.write("\n");
    pout.write("#avg object size in pkts\n");
    pout.write("set objSize [new RandomVariable/" +params.get("ObjSize")+"]\n");
    pout.write("$objSize set avg_ "+params.get("ObjSizeAvg")+"\n");
    pout.write("\n");
  }
}
