package nsui;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTable;

/**
 * The queues of a DiffServ queue: a row per queue with its number, its scheduling weight and its
 * number of precedences (Integers).
 */
public class nsQueueTableModel extends nsConfigTableModel
{
    String numQueues;

    public nsQueueTableModel(JTable table, JDialog dialog, String numQueues)
    {
        super(table, dialog);
        columnNames = new String[] { "Queue", "Weight", "Precedences" };
        this.numQueues = numQueues;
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

    /** The number of precedences of each queue */
    public Vector getPrecedence()
    {
        Vector precedences = new Vector();
        for (int i = 0; i < cells.size(); i++)
            precedences.add(getValueAt(i, 2));
        return precedences;
    }
}
