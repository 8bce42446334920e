package nsui;

import java.io.PrintWriter;

/**
 * The link between two nodes.
 */
public class nsLink extends nsEdge
{
    static int counter = 0;

    public nsLink()
    {
        map.put("Name", createName());
        counter++;
    }

    public String createName()
    {
        return "link" + counter;
    }

    public String getQueue1()
    {
        return "DropTail";
    }

    public String getQueue2()
    {
        return "DropTail";
    }

    public void generateScript(PrintWriter pout)
    {
    }
}
