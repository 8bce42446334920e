package nsui;

import java.io.PrintWriter;
import java.util.Map;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.AttributeMap;

/**
 * Base for graph links, keeping each link's attributes in its own JGraph attribute map.
 */
public abstract class nsEdge extends DefaultEdge implements nsObject 
{
  Map map = null;

  public void openDialog()
  {
  }

  public nsEdge() 
  {
    // The map is created here, so subclass constructors can write styles and names into it.
    map = new AttributeMap();
  }
  
  public abstract void generateScript(PrintWriter pout);
  
  public abstract String createName();

  public Map getMap() 
  {
    return(map);
  }


  public void setDirected(boolean d)
  {
  }

  /**
   * Always empty, so the edge itself supplies no label text.
   */
  public String toString()  {
    return ( "" );
  }
}
