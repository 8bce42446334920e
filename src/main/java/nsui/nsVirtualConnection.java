package nsui;

import java.io.PrintWriter;

import org.jgraph.graph.GraphConstants;

/**
 * The connection between two transport agents, which the script makes with "$ns connect".
 */
public class nsVirtualConnection extends nsEdge
{
    static int counter = 0;

    public nsVirtualConnection()
    {
        GraphConstants.setDashPattern(map, new float[] { 4, 4 });
        map.put("Name", createName());
        counter++;
    }

    public String createName()
    {
        return "vconn" + counter;
    }

    public void setDirected(boolean directed)
    {
        GraphConstants.setLineEnd(map,
            directed ? GraphConstants.ARROW_CLASSIC : GraphConstants.ARROW_NONE);
    }

    public void generateScript(PrintWriter pout)
    {
        nsVertex source = (nsVertex) Editor.graph.getModel().getParent(getSource());
        nsVertex target = (nsVertex) Editor.graph.getModel().getParent(getTarget());
        // Agents on Node Groups are connected in a loop, element by element
        int a = groupCount(source), b = groupCount(target);
        int count = (a == 0 || b == 0) ? Math.max(a, b) : Math.min(a, b);
        String nl = (count == 0) ? "\n" : "\n      ";
        if (count > 0)
            pout.write("\n for {set q 0} {$q < " + count + " } {incr q} {");
        pout.write(nl + "$" + Editor.simName + " connect $" + agentName(source)
                   + " $" + agentName(target));
        // A Full TCP agent with no application answers the other's connection
        if (isPassive(target))
            pout.write(nl + "$" + agentName(target) + " listen");
        if (isPassive(source))
            pout.write(nl + "$" + agentName(source) + " listen");
        if (count > 0)
            pout.write("\n }");
    }

    /** The agent's Tcl name; on a Node Group, its array element for $q */
    String agentName(nsVertex agent)
    {
        nsNode node = ((nsTransport) agent).getNode();
        if (node instanceof nsGroup)
            return node.getMap().get("Name") + "_" + agent.getName() + "_($q)";
        return agent.getName();
    }

    /** The number of nodes of the agent's Node Group, or 0 on a plain node */
    int groupCount(nsVertex agent)
    {
        nsNode node = ((nsTransport) agent).getNode();
        if (node instanceof nsGroup)
            return Integer.parseInt((String) node.getMap().get("NumOfNodes"));
        return 0;
    }

    boolean isPassive(nsVertex agent)
    {
        return agent instanceof nsTCPFullTcp
               && ((nsTransport) agent).getOther(nsAttachLink.class, nsApplication.class) == null;
    }
}
