package nsui;

import org.jgraph.graph.VertexView;

/**
 * View of an nsVertex: its icon with the name as label.
 */
public class nsVertexView extends VertexView
{
    public nsVertexView(Object cell)
    {
        super(cell);
    }
}
