package nsui;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The ns-2 parameters of an element, kept in the element's map under "params"; a dialog adds
 * the defaults that show when a key was never set.
 */
public class nsParameters implements Serializable
{
    Map map = new Hashtable();
    Map defaults = new Hashtable();

    public void setMap(Map m)
    {
        map = m;
    }

    public void setDefault(String key, String value)
    {
        defaults.put(key, value);
    }

    public String get(String key)
    {
        Object value = map.get(key);
        if (value == null)
            value = defaults.get(key);
        return (String) value;
    }

    public void set(String key, String value)
    {
        map.put(key, value);
    }

    /**
     * The keys that hold a value; an empty one is left out, since ns-2 stops on "set key" alone.
     */
    public Enumeration keys()
    {
        Vector keys = new Vector();
        for (Object key : map.keySet())
        {
            if (!"".equals(map.get(key)))
                keys.add(key);
        }
        return keys.elements();
    }
}
