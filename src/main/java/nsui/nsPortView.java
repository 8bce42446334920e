package nsui;

import org.jgraph.graph.PortView;

/**
 * View of a vertex's port, which the connect mode shows.
 */
public class nsPortView extends PortView
{
    public nsPortView(Object cell)
    {
        super(cell);
    }
}
