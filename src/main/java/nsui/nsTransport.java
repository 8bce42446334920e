/*
 * Places a transport agent in the drawing and writes its ns-2 script. Both its attach link and its
 * connection are found by scanning the edges of its first port child in getOther, which getNode
 * and getPeer filter by edge class and vertex class. generateScript first looks up the attached
 * node: on a Node Group it creates one agent per group member in a Tcl loop, on a plain node a
 * single agent, and with no node it writes nothing.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

/**
 * A transport agent, attached to a node or a node group.
 */
public class nsTransport extends nsVertex
{
    public String getIconName()
    {
        return "trans.gif";
    }

    public String createName()
    {
        return "agent";
    }

    public String getTCLClass()
    {
        return "Agent";
    }

    public boolean canAttachTo(nsVertex v)
    {
        // An agent takes one node only, but it may attach to applications whatever its node.
        return (v instanceof nsNode && getNode() == null) || v instanceof nsApplication;
    }

    /** The vertex at the other end of the first edge of the given kind, or null */
    Object getOther(Class edgeClass, Class vertexClass)
    {
        // A vertex with no port child has no edges, so it is neither attached nor connected.
        if (getChildCount() == 0)
            return null;
        Iterator edges = ((Port) getChildAt(0)).edges();
        while (edges.hasNext())
        {
            DefaultEdge edge = (DefaultEdge) edges.next();
            Object other = getOtherVertex(edge);
            if (edgeClass.isInstance(edge) && vertexClass.isInstance(other))
                return other;
        }
        return null;
    }

    /** The node or group this agent is attached to, or null */
    public nsNode getNode()
    {
        return (nsNode) getOther(nsAttachLink.class, nsNode.class);
    }

    /** The agent at the other end of this agent's connection, or null */
    public nsVertex getPeer()
    {
        return (nsVertex) getOther(nsVirtualConnection.class, nsVertex.class);
    }

    public void generateScript(PrintWriter pout)
    {
        nsNode node = getNode();
        if (node instanceof nsGroup)
        {
            String group = (String) node.getMap().get("Name");
            // Group members are the Tcl array elements group_node_($q), with q from 0 to
            // NumOfNodes-1; for example, 3 nodes give q = 0, 1, 2.
            generateScript(pout, group + "_node", group,
                           Integer.parseInt((String) node.getMap().get("NumOfNodes")));
        }
        else if (node != null)
        {
            generateScript(pout, node.getName());
        }
    }

    public void generateScript(PrintWriter pout, String nodeName)
    {
        String name = getName();
        pout.write("\nset " + name + " [new " + getTCLClass() + "]");
        Enumeration e = params.keys();
        while (e.hasMoreElements())
        {
            String p = (String) e.nextElement();
            pout.write("\n    $" + name + " set " + p + " " + getParam(p));
        }
        pout.write("\n$" + Editor.simName + " attach-agent $" + nodeName + " $" + name + "\n");
    }

    public void generateScript(PrintWriter pout, String nodeName, String groupName, int count)
    {
        // One agent per member: for group g and agent tcp0, g_tcp0_(0) is attached to $g_node_(0).
        String name = groupName + "_" + getName() + "_($q)";
        pout.write("\n for {set q 0} {$q < " + count + " } {incr q} {");
        pout.write("\n      set " + name + " [new " + getTCLClass() + "]");
        Enumeration e = params.keys();
        while (e.hasMoreElements())
        {
            String p = (String) e.nextElement();
            pout.write("\n      $" + name + " set " + p + " " + getParam(p));
        }
        pout.write("\n      $" + Editor.simName + " attach-agent $" + nodeName + "_($q) $" + name);
        pout.write("\n }\n");
    }
}
