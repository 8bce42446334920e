package nsui;

import java.awt.event.ActionEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;

import javax.swing.JDialog;

import org.jgraph.JGraph;

/**
 * Start and stop times of the drawing's applications, and the finish time.
 */
public class JScenarioDialog extends JDialog
{
    JGraph graph;

    public JScenarioDialog(JGraph graph, String groups)
    {
        setGraph(graph, groups);
    }

    public void setGraph(JGraph graph, String groups)
    {
        this.graph = graph;
    }

    public void unloadTable(ObjectOutputStream out) throws Exception
    {
    }

    public void loadTable(ObjectInputStream in) throws Exception
    {
    }

    public void generateCode(PrintWriter pout)
    {
    }

    void okButton_actionPerformed(ActionEvent e)
    {
        setVisible(false);
    }

    void cancelButton_actionPerformed(ActionEvent e)
    {
        setVisible(false);
    }
}
