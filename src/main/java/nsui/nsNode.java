/*
 * A network node vertex: it may link to nodes or LANs, picking nsLANLink or nsLink by the other
 * end, and agents attach to it. Nodes sort by name, and generateScript writes a Tcl line creating
 * the node and one printing its id.
 */
package nsui;

import java.io.PrintWriter;

/**
 * A network node; nodes are generated in the order of their names.
 */
public class nsNode extends nsVertex implements Comparable
{
    static int counter = 0;

    public nsNode()
    {
        counter++;
    }

    public String createName()
    {
        return "n" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JNodeDialog();
    }

    public boolean canLinkTo(nsVertex v)
    {
        return v instanceof nsNode || v instanceof nsLAN;
    }

    public boolean canAttachTo(nsVertex v)
    {
        return v instanceof nsTransport;
    }

    public String getLinkClass(nsVertex v)
    {
        if (v instanceof nsLAN)
            return "nsLANLink";
        return "nsLink";
    }

    public int compareTo(Object o)
    {
        // String order, so "n10" sorts before "n2".
        return getName().compareTo(((nsNode) o).getName());
    }

    public void generateScript(PrintWriter pout)
    {
        String name = (String) map.get("Name");
        pout.write("\nset " + name + " [$" + Editor.simName + " node]");
        pout.write("\nputs \"" + name + ": [$" + name + " id]\"");
    }
}
