/*
 * LAN vertex that becomes an ns newLan command joining every node linked to it. The constructor
 * gives it a name and a matching Tcl list variable name. generateScript walks the edges on the
 * vertex's port, writes lappend lines that fill that list with each linked node, or with every
 * member of a linked group, and then writes the newLan call from the LAN settings in params. Links
 * drawn from a LAN use the nsLANLink class.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

public class nsLAN extends nsVertex
{

    /**
     * counter and lancounter always rise together, so a LAN's name and its node list share a
     * suffix, for example LAN0 with nodelist0.
     */
    static int counter = 0;
    static int lancounter = 0;
    static int counteroflans = 0;
    /**
     * Both names are built before the counters rise, so the first LAN is LAN0 with list nodelist0.
     */
    public nsLAN()
    {
        Editor.debug("In LAN constructor\n");
        map.put("Name", createName());
        map.put("NodeList", CreateNodelistName());
        counter++;
        lancounter++;
    }

    public String createName()
    {
        return "LAN" + counter;
    }

    public String getIconName()
    {
        return "lan.gif";
    }

    /**
     * Any nsNode is accepted, groups included, since nsGroup extends nsNode.
     */
    public boolean canLinkTo(nsVertex vertex)
    {
        if(vertex instanceof nsNode)
            return true;
        else
            return false;
    }

    public String getLinkClass(nsVertex vertex)
    {
        return "nsLANLink";
    }

    public String getListname()
    {
        return (String)map.get("NodeList");
    }

    public String CreateNodelistName()
    {
        return "nodelist" + lancounter;
    }
    
    public String getName(){
        return (String) map.get("Name");
    }
    
    public JnsDialog createDialog()
    {
        return new JLANDialog();
    }
    
    public void generateScript(PrintWriter pout) {
        String nodeListName = getListname();
        String simname = Editor.simName;
        // The vertex's first child in the graph model is taken as its port, and each edge attached
        // to that port is visited.
        Port port1 = (Port) Editor.graph.getModel().getChild(this,0);
        DefaultEdge myLink;
        Iterator myEdges = port1.edges();
        while (myEdges.hasNext()){
           myLink = (DefaultEdge) myEdges.next();
           Object target,source;
           target = Editor.graph.getModel().getParent(myLink.getTarget());
           source = Editor.graph.getModel().getParent(myLink.getSource());	    
           
           // One end of each edge is this LAN, so the node may sit at the target or the source; an
           // edge with no node at either end writes nothing.
           if ((target instanceof nsNode) || (source instanceof nsNode)){    
               // Groups are tested before plain nodes because an nsGroup is also an nsNode; with
               // the order swapped a group would be appended as one variable instead of its
               // members. For Group0 with 5 nodes the loop appends Group0_node_(0) through
               // Group0_node_(4).
               if (target instanceof nsGroup) {
            	   nsGroup n = (nsGroup) target;
            	   Map groupMap = n.getMap();
                   int nodeCount = Integer.parseInt((String)n.getMap().get("NumOfNodes"));     
                   
            	   Editor.debug("It's a Group node " + this.getName());
                   pout.write("\n");
                   String NodeName = groupMap.get("Name") + "_node";
                   pout.write("\n for {set q 0} {$q < " + nodeCount + " } {incr q} {");
                   pout.write("\n      lappend " +  nodeListName + " $" + NodeName + "_($q)");
                   pout.write("\n }");
                   
                    Editor.debug("trying to create file here LAN now");
               } 
               
               else if (source instanceof nsGroup) {
            	   nsGroup n = (nsGroup) source;
            	   Map groupMap = n.getMap();
                   int nodeCount = Integer.parseInt((String)n.getMap().get("NumOfNodes"));  
                   
            	   Editor.debug("It's a Group node " + this.getName());
                   pout.write("\n");
                   String NodeName = groupMap.get("Name") + "_node";
                   pout.write("\n for {set q 0} {$q < " + nodeCount + " } {incr q} {");
                   pout.write("\n      lappend " +  nodeListName+ " $" + NodeName + "_($q)");
                   pout.write("\n }");
                   
                    Editor.debug("trying to create file here LAN now");
               } 
               
                 else if (target instanceof nsNode) {
                   nsNode n = (nsNode) target;
                   pout.write("\n");
                   // A plain node adds a single entry, the Tcl variable named by its getName
                   // value.
                   pout.write("lappend " +  nodeListName+ " $" + n.getName());
                    Editor.debug("trying to create file here LAN now");
               } 
                 else if (source instanceof nsNode) {
                   nsNode n = (nsNode) source;
                   pout.write("\n");
                   pout.write("lappend " +  nodeListName+ " $" + n.getName());
                    Editor.debug("trying to create file here LAN now");
               } 
              
           } 
           
        }
        // With LAN0, simname ns, bandwidth 10 and delay 5 this writes set LAN0 [$ns newLan
        // $nodelist0 10Mb 5ms -llType ...], prefixing the queue with Queue/ and the MAC with Mac/;
        // it comes after the loop so the list is filled before newLan reads it.
        pout.write("\nset " + this.getName() + " [" + "$" + simname +" newLan $" + nodeListName +
                " " + params.get("LANBandwidth") + "Mb " + params.get("LANDelay") + "ms " + 
                "-llType " + params.get("LANLL") + " -ifqType Queue/" + params.get("LANQueue") + " -macType Mac/" +
                params.get("LANMAC") + " -chanType "+ params.get("LANPhysical") + " ]");
        pout.write("\n      puts \"" + getName() + ": [" + "$" + getName() + " id]\"");
  
     }
    

}
