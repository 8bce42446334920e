package nsui;

import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Base of every drawn element that is not an edge: its name, icon, label position and ns-2
 * parameters are kept in its map, which is also the cell's attributes when it is inserted.
 */
public abstract class nsVertex extends DefaultGraphCell implements nsObject
{
    Map map = new Hashtable();
    nsParameters params = new nsParameters();

    public nsVertex()
    {
        map.put("Name", createName());
        map.put("params", new Hashtable());
        params.setMap((Map) map.get("params"));
        setIcon(getIconName());
        GraphConstants.setHorizontalTextPosition(map, SwingConstants.RIGHT);
        GraphConstants.setVerticalTextPosition(map, SwingConstants.CENTER);
        GraphConstants.setAutoSize(map, true);
        setUserObject(getName());
    }

    public Map getMap()
    {
        return map;
    }

    public void setXY(int x, int y)
    {
        GraphConstants.setBounds(map, new Rectangle2D.Double(x, y, 24, 24));
    }

    public void setIcon(String name)
    {
        GraphConstants.setIcon(map,
            new ImageIcon(getClass().getClassLoader().getResource(name)));
    }

    public String getIconName()
    {
        return "nod.gif";
    }

    public String getName()
    {
        return (String) map.get("Name");
    }

    public abstract String createName();

    public String getParam(String key)
    {
        return params.get(key);
    }

    public JnsDialog createDialog()
    {
        return null;
    }

    /**
     * Shows the element's dialog modally; its values are kept unless it was cancelled.
     */
    public void openDialog()
    {
        JnsDialog dlg = createDialog();
        if (dlg == null)
            return;
        showDialog(dlg, map);
        setUserObject(getName());
    }

    /**
     * Shows a dialog modally on a map: its values are kept unless it was cancelled, when its exit
     * value is reset.
     */
    static void showDialog(JnsDialog dlg, Map map)
    {
        dlg.loadValues(map);
        ((JDialog) dlg).setModal(true);
        ((JDialog) dlg).setVisible(true);
        if (dlg.exitValue() != 3)
            dlg.unloadValues(map);
        else
            dlg.setValue(5);
    }

    /** The vertex at the other end of an edge of this vertex's port */
    public nsObject getOtherVertex(DefaultEdge edge)
    {
        Object source = Editor.graph.getModel().getParent(edge.getSource());
        if (source != this)
            return (nsObject) source;
        return (nsObject) Editor.graph.getModel().getParent(edge.getTarget());
    }

    public boolean canLinkTo(nsVertex v)
    {
        return false;
    }

    public boolean canAttachTo(nsVertex v)
    {
        return false;
    }

    public boolean canConnectTo(nsVertex v)
    {
        return false;
    }

    public boolean canConnectFrom(nsVertex v)
    {
        return false;
    }

    public String getLinkClass(nsVertex v)
    {
        return "nsLink";
    }

    public String getAttachClass(nsVertex v)
    {
        return "nsAttachLink";
    }

    public String getConnectClass(nsVertex v)
    {
        return "nsVirtualConnection";
    }

    /**
     * A copy (paste) gets maps of its own, so editing it leaves the original as it was.
     */
    public Object clone()
    {
        nsVertex c = (nsVertex) super.clone();
        c.map = (Map) nsEdge.copy(map);
        c.params = new nsParameters();
        c.params.setMap((Map) c.map.get("params"));
        return c;
    }
}
