package nsui;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The RED settings of a DiffServ queue: a row per queue and precedence with its code point
 * (queue number then precedence, for example "01"), the code point that packets out of profile
 * are downgraded to, and the minimum and maximum thresholds and drop probability.
 */
public class nsSchedulerTableModel extends AbstractTableModel
{
    String[] columnNames = { "Class", "Code Point", "Downgraded", "Min Threshold",
                             "Max Threshold", "Drop Probability" };
    Vector cells = new Vector();
    JTable table;
    JDialog dialog;

    /**
     * precedences holds, for each queue, its number of precedences (Integers).
     */
    public nsSchedulerTableModel(JTable table, JDialog dialog, Vector precedences)
    {
        this.table = table;
        this.dialog = dialog;
        for (int q = 0; q < precedences.size(); q++)
        {
            int n = ((Integer) precedences.get(q)).intValue();
            for (int p = 0; p < n; p++)
            {
                Vector row = new Vector();
                row.add("Queue " + q + " Precedence " + p);
                row.add("" + q + p);
                row.add("" + q + p);
                row.add("20");
                row.add("40");
                row.add("0.02");
                cells.add(row);
            }
        }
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

    /** The class and its code point are fixed */
    public boolean isCellEditable(int row, int col)
    {
        return col > 1;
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

    /** The downgraded code point is chosen among the table's code points */
    public void setupPrecColumn()
    {
        JComboBox codes = new JComboBox();
        for (int i = 0; i < cells.size(); i++)
            codes.addItem(getValueAt(i, 1));
        table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(codes));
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
}
