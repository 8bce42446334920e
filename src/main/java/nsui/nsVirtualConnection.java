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
        pout.write("\n$" + Editor.simName + " connect $" + source.getName()
                   + " $" + target.getName());
    }
}
