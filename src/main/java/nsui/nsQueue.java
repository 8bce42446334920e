package nsui;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * The queue of one direction of a link: its parameters live in its map under "params".
 */
public abstract class nsQueue implements Serializable
{
    Map map = new Hashtable();
    nsParameters params = new nsParameters();

    public nsQueue()
    {
        map.put("params", new Hashtable());
        params.setMap((Map) map.get("params"));
    }

    public Map getMap()
    {
        return map;
    }

    public abstract JnsDialog createDialog();

    public abstract String getTCLClass();

    public void generateScript(PrintWriter pout)
    {
    }

    /**
     * The ns-2 variable that a dialog key sets: the key with "_" appended, unless a queue names
     * it otherwise.
     */
    public String getTCLName(String key)
    {
        return key + "_";
    }

    public void generateScript(PrintWriter pout, String src, String dst, int type)
    {
        String queue = src + "TO" + dst;
        pout.write("\nset " + queue + " [[$" + Editor.simName + " link $" + src + " $" + dst
                   + "] queue]");
        Enumeration e = params.keys();
        while (e.hasMoreElements())
        {
            String p = (String) e.nextElement();
            pout.write("\n$" + queue + " set " + getTCLName(p) + " " + params.get(p));
        }
        pout.write("\n");
    }
}
