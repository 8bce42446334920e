package nsui;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

/**
 * The RED settings of a DiffServ queue: a row per queue and precedence with its code point
 * (queue number then precedence, for example "01"), the code point that packets out of profile
 * are downgraded to, and the minimum and maximum thresholds and drop probability.
 */
public class nsSchedulerTableModel extends nsConfigTableModel
{
    /**
     * precedences holds, for each queue, its number of precedences (Integers).
     */
    public nsSchedulerTableModel(JTable table, JDialog dialog, Vector precedences)
    {
        super(table, dialog);
        columnNames = new String[] { "Class", "Code Point", "Downgraded", "Min Threshold",
                                     "Max Threshold", "Drop Probability" };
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

    /** The class and its code point are fixed */
    public boolean isCellEditable(int row, int col)
    {
        return col > 1;
    }

    /** The downgraded code point is chosen among the table's code points */
    public void setupPrecColumn()
    {
        JComboBox codes = new JComboBox();
        for (int i = 0; i < cells.size(); i++)
            codes.addItem(getValueAt(i, 1));
        table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(codes));
    }
}
