package nsui;

import java.io.PrintWriter;

/**
 * The connection between web elements. The script connects a client to its server or cache, and
 * a cache to its server ("$ns connect" is for agents only), then starts the client's session.
 */
public class nsWebConnection extends nsVirtualConnection
{
    /** Shows the connection's name in JWebconnection; Ok keeps it */
    public void openDialog()
    {
        nsVertex.showDialog(new JWebconnection(), map);
    }

    public void generateScript(PrintWriter pout)
    {
        nsVertex from = (nsVertex) Editor.graph.getModel().getParent(getSource());
        nsVertex to = (nsVertex) Editor.graph.getModel().getParent(getTarget());
        // The client, else the cache, is the end that connects
        if (to instanceof nsWebClient || (to instanceof nsWebCache && from instanceof nsWebServer))
        {
            nsVertex end = from;
            from = to;
            to = end;
        }
        pout.write("\n$" + from.getName() + " connect $" + to.getName());
        if (from instanceof nsWebClient)
        {
            // Through a cache, the pages come from the cache's server
            Object server = to;
            if (to instanceof nsWebCache)
                server = ((nsWebCache) to).getOther(nsVirtualConnection.class, nsWebServer.class);
            if (server != null)
                pout.write("\n$" + from.getName() + " start-session $" + to.getName()
                           + " $" + ((nsVertex) server).getName());
        }
    }
}
