package nsui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
   * A copy (paste) gets a map of its own, so editing it leaves the original as it was.
   */
  public Object clone()
  {
    nsEdge c = (nsEdge) super.clone();
    c.map = (Map) copy(map);
    return c;
  }

  /** A deep copy of a value and everything it holds, which must all be Serializable */
  static Object copy(Object value)
  {
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(value);
      out.close();
      return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
    catch (Exception e)
    {
      Editor.reportError("Error copying element", e);
      return null;
    }
  }

  /**
   * Always empty, so the edge itself supplies no label text.
   */
  public String toString()  {
    return ( "" );
  }
}
