package nsui;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The queues of a DiffServ queue: a row per queue with its number, its scheduling weight and its
 * number of precedences (Integers).
 */
public class nsQueueTableModel extends AbstractTableModel
{
    String[] columnNames = { "Queue", "Weight", "Precedences" };
    /** The rows, each a Vector of the three columns */
    Vector cells = new Vector();
    JTable table;
    JDialog dialog;
    String numQueues;

    public nsQueueTableModel(JTable table, JDialog dialog, String numQueues)
    {
        this.table = table;
        this.dialog = dialog;
        this.numQueues = numQueues;
    }

    public int getRowCount()
    {
        return cells.size();
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public String getColumnName(int col)
    {
        return columnNames[col];
    }

    public Class getColumnClass(int col)
    {
        return Integer.class;
    }

    /** The queue number is fixed */
    public boolean isCellEditable(int row, int col)
    {
        return col > 0;
    }

    public Object getValueAt(int row, int col)
    {
        return ((Vector) cells.get(row)).get(col);
    }

    public void setValueAt(Object value, int row, int col)
    {
        ((Vector) cells.get(row)).set(col, value);
        fireTableCellUpdated(row, col);
    }

    /** Adds queue number queue, of weight 1 with 2 precedences */
    public void addRow(int queue)
    {
        Vector row = new Vector();
        row.add(new Integer(queue));
        row.add(new Integer(1));
        row.add(new Integer(2));
        cells.add(row);
        fireTableRowsInserted(cells.size() - 1, cells.size() - 1);
    }

    /** Removes the last queue */
    public void RemoveRow()
    {
        if (cells.size() > 0)
        {
            cells.remove(cells.size() - 1);
            fireTableRowsDeleted(cells.size(), cells.size());
        }
    }

    /** Shows copies of the rows, so editing them leaves the kept ones as they were */
    public void loadConfig(Vector config)
    {
        cells = new Vector();
        for (int i = 0; i < config.size(); i++)
            cells.add(new Vector((Vector) config.get(i)));
        fireTableDataChanged();
    }

    public Vector getConfig()
    {
        Vector config = new nsVector();
        for (int i = 0; i < cells.size(); i++)
            config.add(new Vector((Vector) cells.get(i)));
        return config;
    }

    /** The number of precedences of each queue */
    public Vector getPrecendence()
    {
        Vector precedences = new Vector();
        for (int i = 0; i < cells.size(); i++)
            precedences.add(getValueAt(i, 2));
        return precedences;
    }
}
