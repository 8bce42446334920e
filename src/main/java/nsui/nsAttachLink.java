/*
 * Draws the link that joins an application or agent to what it attaches to, with no arrow head.
 * Each construction takes its name from a shared counter and then increments it. The link adds
 * nothing of its own to the generated script.
 */
package nsui;

import java.awt.Color;
import java.io.PrintWriter;

import org.jgraph.graph.GraphConstants;

public class nsAttachLink extends nsEdge 
{
    static int counter = 0;

    public nsAttachLink() 
    {
        this(0);
    }

    public nsAttachLink(int type) 
    {
        super();
        GraphConstants.setLineEnd(map, GraphConstants.ARROW_NONE);
        GraphConstants.setLineColor(map, new Color(120,120,240));
        
        // Type 1 turns the line red and type 2 green, while other values keep the blue set just
        // above.
        if(type == 1)
            GraphConstants.setLineColor(map,new Color(222,0,0));
        else if(type == 2) 
            GraphConstants.setLineColor(map,new Color(0,222,0));

        // The name is taken before counter++ runs, so the first link is vlink0, then vlink1.
        setLinkName(createName());
        counter++;
    }
    
    public String createName()
    {
        return "vlink" + counter;
    }

    public void setLinkName(String name)
    {
        map.put("Link Name", name);
    }

    public String getLinkName()
    {
        return (String)map.get("Link Name");
    }
    
    public void generateScript(PrintWriter pout)
    {
        
    }
}
