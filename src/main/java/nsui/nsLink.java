package nsui;

import java.io.PrintWriter;

/**
 * The link between two nodes. Its map holds the bandwidth (Mb), the delay (ms), "simplex" or
 * "duplex", the queue of each direction (Queue1 from source to target, Queue2 back), the error
 * model and whether it is on.
 */
public class nsLink extends nsEdge
{
    static int counter = 0;

    public nsLink()
    {
        map.put("Name", createName());
        map.put("Bandwidth", "1");
        map.put("Delay", "10");
        map.put("LinkType", "duplex");
        map.put("Queue1", new nsDroptailConfig());
        map.put("Queue2", new nsDroptailConfig());
        map.put("ErrorModel", new nsErrorModelConfig());
        map.put("ErrorModelOn", "false");
        counter++;
    }

    public String createName()
    {
        return "link" + counter;
    }

    public String getQueue1()
    {
        return ((nsQueue) map.get("Queue1")).getTCLClass();
    }

    public String getQueue2()
    {
        return ((nsQueue) map.get("Queue2")).getTCLClass();
    }

    public boolean isSimplex()
    {
        return "simplex".equals(map.get("LinkType"));
    }

    public JnsDialog createDialog()
    {
        return new JLinkDialog();
    }

    /**
     * Shows the link's dialog modally; its values are kept unless it was cancelled.
     */
    public void openDialog()
    {
        nsVertex.showDialog(createDialog(), map);
    }

    /**
     * Writes the link, its queues' settings and its error model. A link to a Node Group is
     * written once per node of the group, inside a loop that names the group's current node
     * after the group.
     */
    public void generateScript(PrintWriter pout)
    {
        String simname = Editor.simName;
        nsNode n1 = (nsNode) Editor.graph.getModel().getParent(getSource());
        nsNode n2 = (nsNode) Editor.graph.getModel().getParent(getTarget());
        String src = (String) n1.getMap().get("Name");
        String dst = (String) n2.getMap().get("Name");
        nsNode group = null;
        if (n1 instanceof nsGroup)
            group = n1;
        else if (n2 instanceof nsGroup)
            group = n2;
        if (group != null)
        {
            String name = (String) group.getMap().get("Name");
            int count = Integer.parseInt((String) group.getMap().get("NumOfNodes"));
            pout.write("\n for {set q 0} {$q < " + count + " } {incr q} {");
            pout.write("\n      set " + name + " $" + name + "_node_($q)");
        }
        nsQueue queue1 = (nsQueue) map.get("Queue1");
        nsQueue queue2 = (nsQueue) map.get("Queue2");
        String line = " " + map.get("Bandwidth") + "Mb " + map.get("Delay") + "ms ";
        if (isSimplex())
        {
            pout.write("\n$" + simname + " simplex-link $" + src + " $" + dst + line
                       + getQueue1());
        }
        else if (getQueue1().equals(getQueue2()))
        {
            pout.write("\n$" + simname + " duplex-link $" + src + " $" + dst + line
                       + getQueue1());
        }
        else
        {
            // ns-2's duplex-link gives both directions one queue type, so each gets a simplex-link
            pout.write("\n$" + simname + " simplex-link $" + src + " $" + dst + line
                       + getQueue1());
            pout.write("\n$" + simname + " simplex-link $" + dst + " $" + src + line
                       + getQueue2());
        }
        queue1.generateScript(pout, src, dst, 0);
        if (!isSimplex())
            queue2.generateScript(pout, dst, src, 1);
        if ("true".equals(map.get("ErrorModelOn")))
        {
            nsErrorModelConfig em = (nsErrorModelConfig) map.get("ErrorModel");
            // A duplex link (0) gets a model each way, a simplex one (1) only from source to target
            int type = isSimplex() ? 1 : 0;
            pout.write("\n");
            if (group == null)
                em.generateNodeEMCode(pout, em.getMap(), simname, src, dst, type, 0);
            else if (group == n2)
                em.generateGroupEMCode(pout, em.getMap(), simname, src, dst, type, 0);
            else
                // The group code expects the group as Dest, so source and target swap sides
                em.generateGroupEMCode(pout, em.getMap(), simname, dst, src, type, 1);
        }
        if (group != null)
            pout.write("\n }");
        pout.write("\n");
    }
}
