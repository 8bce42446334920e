package nsui;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.jgraph.JGraph;

/**
 * The policy of a DiffServ edge queue: a row per flow with its source and destination nodes, its
 * policer, the code point its packets start with, and the rates and bucket sizes the policer
 * needs, in the order ns-2's addPolicyEntry takes them.
 */
public class nsPolicerTableModel extends nsConfigTableModel
{
    /** The extra columns of table types "1" to "6": Null, TSW2CM, TSW3CM, TokenBucket, srTCM, trTCM */
    static final String[][] extraColumns =
    {{}, { "CIR" }, { "CIR", "PIR" }, { "CIR", "CBS" }, { "CIR", "CBS", "EBS" },
     { "CIR", "CBS", "PIR", "PBS" }};
    String policerType;
    /** The choices of the node and code point columns */
    Vector nodes = new Vector();
    Vector codes = new Vector();

    public nsPolicerTableModel(JTable table, JDialog dialog, String tableType, String policerType)
    {
        super(table, dialog);
        this.policerType = policerType;
        String[] extra = extraColumns[Integer.parseInt(tableType) - 1];
        columnNames = new String[4 + extra.length];
        columnNames[0] = "Source";
        columnNames[1] = "Destination";
        columnNames[2] = "Policer";
        columnNames[3] = "Initial Code Point";
        System.arraycopy(extra, 0, columnNames, 4, extra.length);
    }

    /** The policer is the one chosen in the queue's dialog */
    public boolean isCellEditable(int row, int col)
    {
        return col != 2;
    }

    /** The value a new row has in a column */
    Object getDefault(int col)
    {
        String name = columnNames[col];
        if (col < 2)
            return nodes.isEmpty() ? "" : nodes.get(0);
        if (col == 2)
            return policerType;
        if (col == 3)
            return codes.isEmpty() ? "00" : codes.get(0);
        if (name.equals("CIR"))
            return "1000000";
        if (name.equals("PIR"))
            return "2000000";
        return "10000";
    }

    /** Adds a flow policed by policer */
    public void addRow(String policer)
    {
        policerType = policer;
        Vector row = new Vector();
        for (int i = 0; i < columnNames.length; i++)
            row.add(getDefault(i));
        cells.add(row);
        fireTableRowsInserted(cells.size() - 1, cells.size() - 1);
    }

    /** Source and destination are chosen among the drawing's nodes (not groups) */
    public void setupNodeColumn(JGraph graph)
    {
        JComboBox box = new JComboBox();
        for (int i = 0; i < graph.getModel().getRootCount(); i++)
        {
            Object cell = graph.getModel().getRootAt(i);
            if (cell instanceof nsNode && !(cell instanceof nsGroup))
            {
                nodes.add(((nsNode) cell).getName());
                box.addItem(((nsNode) cell).getName());
            }
        }
        table.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(box));
        table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(box));
    }

    /** The initial code point is chosen among those of the scheduler's rows */
    public void setupCodePointList(Vector schedulerConfig)
    {
        JComboBox box = new JComboBox();
        for (int i = 0; i < schedulerConfig.size(); i++)
        {
            codes.add(((Vector) schedulerConfig.get(i)).get(1));
            box.addItem(((Vector) schedulerConfig.get(i)).get(1));
        }
        table.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(box));
    }

    /** A row kept for another policer gets this one's columns */
    Vector copyRow(Vector kept)
    {
        Vector row = new Vector(kept);
        row.setSize(Math.min(row.size(), columnNames.length));
        while (row.size() < columnNames.length)
            row.add(getDefault(row.size()));
        return row;
    }
}
