/*
 * Node that stands for a group of NumOfNodes simulator nodes, five by default, which
 * generateScript creates in a single Tcl loop.
 */
package nsui;

import java.io.PrintWriter;

public class nsGroup extends nsNode
{

    public static int gcounter = 0;

    public nsGroup()
    {
    
        map.put("NumOfNodes", "5");
        map.put("Name", createName());
        gcounter++;
        setUserObject(getName());
    }

    /**
     * Accepts any node except another group, so groups cannot be linked to each other.
     */
    public boolean canLinkTo(nsVertex v)
    {
        if(v instanceof nsNode && !(v instanceof nsGroup))
            return true;
        else
            return false;
    }

    public String createName()
    {
        return "Group" + gcounter;
    }

    public JnsDialog createDialog()
    {
        return new JGroupDialog();
    }

    public String getIconName()
    {
        return "ngroup.gif";
    }

    /**
     * Display name with the count, such as Group0 [5]; generateScript uses the bare Name instead
     * so the Tcl names carry no brackets.
     */
    public String getName()
    {
        return map.get("Name") + " [" + getMap().get("NumOfNodes") + "]";
    }
    
    public void generateScript(PrintWriter pout) {
        String NodeName = map.get("Name") + "_node";
        String simname = Editor.simName;
        // NumOfNodes must parse as an integer, or parseInt throws. With Group0 and 5, the loop
        // creates Group0_node_(0) through Group0_node_(4) and prints each id.
        int n = Integer.parseInt((String)getMap().get("NumOfNodes"));
        pout.write("\n for {set q 0} {$q < " + n + " } {incr q} {");
        pout.write("\n      set " +  NodeName + "_($q)" + " [$" + simname + " node]");
        pout.write("\n      puts \"" + NodeName + "_($q): [" + "$" + NodeName+ "_($q)" + " id]\"");
        pout.write("\n }");
    }

}
