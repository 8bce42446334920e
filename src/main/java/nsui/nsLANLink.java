/*
 * Edge drawn for a LAN connection, shown as a plain line without arrowheads and named vlink0,
 * vlink1 and so on under the Link Name key.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Map;

import org.jgraph.JGraph;
import org.jgraph.graph.GraphConstants;

public class nsLANLink extends nsEdge
{
	static int counter = 0;
	
	public nsLANLink()
    {
        GraphConstants.setLineEnd(map, GraphConstants.ARROW_NONE);
        GraphConstants.setLineWidth(map, 2.0F);
        setLinkName(createName());
        counter++;
    }

    public Map getMap()
    {
        return map;
    }
    
    public String createName(){
    	return "vlink" + counter;
    }

    /**
     * Left empty, so no dialog opens for this link.
     */
    public void openDialog()
    {
        
    }

    public void setLinkName(String name){
        map.put("Link Name", name); 
    }

   
    public String getLinkName(){
        return (String)map.get("Link Name");
    }
    
    public void generateScript(PrintWriter pout) {
        JGraph graph = Editor.graph;
        // Writes only a blank line and the literal text $LAN Link; both ends are cast to nsLAN and
        // read just for debug logging.
        nsLAN source = (nsLAN) graph.getModel().getParent(getSource());
        nsLAN target = (nsLAN) graph.getModel().getParent(getTarget());
        pout.write("\n");
        pout.write("$LAN Link");                		
        Editor.debug("generate source: " + source.getName());
        Editor.debug("generate target: " + target.getName());

    }
  
}
