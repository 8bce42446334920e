package nsui;

import java.util.Map;

/**
 * A drawn element: its attributes live in a map, and double-click opens its dialog.
 */
public interface nsObject
{
    public Map getMap();

    public void openDialog();
}
