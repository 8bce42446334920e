package nsui;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A DiffServ queue's table (queues, scheduler or policer): rows of values, each a Vector, shown
 * and edited as copies so that only getConfig hands the edits on.
 */
public abstract class nsConfigTableModel extends AbstractTableModel
{
    String[] columnNames;
    /** The rows, each a Vector of the columns */
    Vector cells = new Vector();
    JTable table;
    JDialog dialog;

    public nsConfigTableModel(JTable table, JDialog dialog)
    {
        this.table = table;
        this.dialog = dialog;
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

    public Object getValueAt(int row, int col)
    {
        return ((Vector) cells.get(row)).get(col);
    }

    public void setValueAt(Object value, int row, int col)
    {
        ((Vector) cells.get(row)).set(col, value);
        fireTableCellUpdated(row, col);
    }

    /** Removes the last row */
    public void RemoveRow()
    {
        if (cells.size() > 0)
        {
            cells.remove(cells.size() - 1);
            fireTableRowsDeleted(cells.size(), cells.size());
        }
    }

    /** The copy of a kept row that the table shows */
    Vector copyRow(Vector row)
    {
        return new Vector(row);
    }

    /** Shows copies of the rows, so editing them leaves the kept ones as they were */
    public void loadConfig(Vector config)
    {
        cells = new Vector();
        for (int i = 0; i < config.size(); i++)
            cells.add(copyRow((Vector) config.get(i)));
        fireTableDataChanged();
    }

    public Vector getConfig()
    {
        Vector config = new nsVector();
        for (int i = 0; i < cells.size(); i++)
            config.add(new Vector((Vector) cells.get(i)));
        return config;
    }
}
