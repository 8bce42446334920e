package nsui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphModel;

/**
 * Start and stop times of the drawing's applications, and the finish time. With multicast groups
 * it also has a row per receiving agent and group, whose times are when the agent joins and leaves
 * the group. The kept times are in Editor.schedMap, keyed by [element, group] ("" for an
 * application); a blank time writes no line.
 */
public class JScenarioDialog extends JDialog
{
    JGraph graph;
    /** The kept finish time; the field shows it while the dialog is open */
    String finishTime = "10.0";

    JScrollPane jScrollPane1 = new JScrollPane();
    JTable table = new JTable();
    DefaultTableModel model = new DefaultTableModel(
        new Object[] { "Name", "Group", "Start / Join", "Stop / Leave" }, 0)
    {
        public boolean isCellEditable(int row, int col)
        {
            return col >= 2;
        }
    };
    JLabel lFinish = new JLabel();
    JTextField tFinish = new JTextField();
    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();

    public JScenarioDialog(JGraph graph, String groups)
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        setGraph(graph, groups);
    }

    private void jbInit() throws Exception
    {
        this.setSize(new Dimension(400, 300));
        this.setModal(true);
        this.setTitle("Scenario Configuration");
        this.getContentPane().setLayout(null);
        table.setModel(model);
        jScrollPane1.setBounds(new Rectangle(10, 10, 372, 180));
        jScrollPane1.getViewport().add(table, null);
        lFinish.setHorizontalAlignment(SwingConstants.RIGHT);
        lFinish.setText("Finish Time");
        lFinish.setBounds(new Rectangle(10, 200, 120, 21));
        tFinish.setBounds(new Rectangle(140, 200, 80, 21));
        bOkNode.setBounds(new Rectangle(118, 232, 73, 25));
        bOkNode.setText("Ok");
        bOkNode.addActionListener(new JScenarioDialog_bOkNode_actionAdapter(this));
        bCancelNode.setBounds(new Rectangle(194, 232, 73, 25));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(new JScenarioDialog_bCancelNode_actionAdapter(this));
        this.getContentPane().add(jScrollPane1, null);
        this.getContentPane().add(lFinish, null);
        this.getContentPane().add(tFinish, null);
        this.getContentPane().add(bOkNode, null);
        this.getContentPane().add(bCancelNode, null);
        this.setLocationRelativeTo(Editor.frame);
    }

    /**
     * Lists the drawing as it is now, with the kept times; new rows start an application at 0.1.
     */
    public void setGraph(JGraph graph, String groups)
    {
        this.graph = graph;
        model.setRowCount(0);
        Vector rows = listRows(Integer.parseInt(groups));
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] row = (Object[]) rows.get(i);
            if (row[2] == null)
            {
                row[2] = "".equals(row[1]) ? "0.1" : "";
                row[3] = "";
            }
            model.addRow(row);
        }
        tFinish.setText(finishTime);
    }

    /** The drawing's cells, grouped ones too */
    List cells()
    {
        return DefaultGraphModel.getDescendants(graph.getModel(),
            DefaultGraphModel.getRoots(graph.getModel()));
    }

    /**
     * Rows [element, group, start, stop] of the drawing's applications and, for each of the
     * groups, of its receiving agents; the times are the kept ones, or null.
     */
    Vector listRows(int groups)
    {
        Vector rows = new Vector();
        Iterator it = cells().iterator();
        while (it.hasNext())
        {
            Object cell = it.next();
            if (cell instanceof nsApplication)
                rows.add(row(cell, ""));
            else if (cell instanceof nsTransport && !(cell instanceof nsTransportSource)
                     && !(cell instanceof nsWebServer) && !(cell instanceof nsWebClient)
                     && !(cell instanceof nsWebCache))
                for (int k = 0; k < groups; k++)
                    rows.add(row(cell, "$group" + k));
        }
        return rows;
    }

    Object[] row(Object cell, String group)
    {
        String[] times = (String[]) Editor.schedMap.get(Arrays.asList(new Object[] { cell, group }));
        if (times == null)
            return new Object[] { cell, group, null, null };
        return new Object[] { cell, group, times[0], times[1] };
    }

    /** Writes the kept times of the drawing's elements and the finish time */
    public void unloadTable(ObjectOutputStream out) throws Exception
    {
        List cells = cells();
        HashMap kept = new HashMap();
        Iterator it = Editor.schedMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry e = (Map.Entry) it.next();
            if (cells.contains(((List) e.getKey()).get(0)))
                kept.put(e.getKey(), e.getValue());
        }
        out.writeObject(kept);
        out.writeObject(finishTime);
    }

    public void loadTable(ObjectInputStream in) throws Exception
    {
        Editor.schedMap.clear();
        Editor.schedMap.putAll((Map) in.readObject());
        finishTime = (String) in.readObject();
    }

    /**
     * Writes a "$ns at" line for each kept time, then the finish call and "$ns run". An element on
     * a node group is an array over the group's nodes, so its lines are written in a loop.
     */
    public void generateCode(PrintWriter pout)
    {
        String sim = "$" + Editor.simName;
        Vector rows = listRows(Integer.parseInt(Editor.simMCastGroups));
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] row = (Object[]) rows.get(i);
            if (row[2] == null)
                continue;
            nsVertex cell = (nsVertex) row[0];
            if (cell instanceof nsWebTraffic)
            {
                // A web traffic pool starts its sessions itself
                if (!"".equals(row[2]))
                    ((nsWebTraffic) cell).startConnection((String) row[2], pout);
                continue;
            }
            nsTransport agent = cell instanceof nsApplication
                                ? ((nsApplication) cell).getTransport() : (nsTransport) cell;
            nsNode node = agent == null ? null : agent.getNode();
            if (node == null)
                continue;
            String name = "$" + cell.getName();
            String nodeName = "$" + node.getName();
            int count = 0;
            if (node instanceof nsGroup)
            {
                String group = (String) node.getMap().get("Name");
                name = "$" + group + "_" + cell.getName() + "_($q)";
                nodeName = "$" + group + "_node_($q)";
                count = Integer.parseInt((String) node.getMap().get("NumOfNodes"));
            }
            String[] cmd;
            if (cell instanceof nsApplication)
                cmd = new String[] { name + " start", name + " stop" };
            else
                cmd = new String[] { nodeName + " join-group " + name + " " + row[1],
                                     nodeName + " leave-group " + name + " " + row[1] };
            for (int j = 0; j < 2; j++)
            {
                String time = (String) row[2 + j];
                if ("".equals(time))
                    continue;
                if (count > 0)
                    pout.write("for {set q 0} {$q < " + count + "} {incr q} {\n    ");
                pout.write(sim + " at " + time + " \"" + cmd[j] + "\"\n");
                if (count > 0)
                    pout.write("}\n");
            }
        }
        pout.write(sim + " at " + finishTime + " \"finish\"\n");
        pout.write(sim + " run\n");
    }

    /** Keeps the table's times and the finish time */
    void okButton_actionPerformed(ActionEvent e)
    {
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
        Editor.schedMap.clear();
        for (int i = 0; i < model.getRowCount(); i++)
            Editor.schedMap.put(Arrays.asList(new Object[] { model.getValueAt(i, 0), model.getValueAt(i, 1) }),
                new String[] { (String) model.getValueAt(i, 2), (String) model.getValueAt(i, 3) });
        finishTime = tFinish.getText();
        Editor.debug("schedule: " + Editor.schedMap.size() + " rows, finish " + finishTime);
        setVisible(false);
    }

    /** Discards the changes: the next setGraph shows the kept times again */
    void cancelButton_actionPerformed(ActionEvent e)
    {
        if (table.isEditing())
            table.getCellEditor().cancelCellEditing();
        setVisible(false);
    }
}
