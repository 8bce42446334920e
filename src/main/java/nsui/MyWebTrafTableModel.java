/*
 * Backs a one-column JTable with a Vector that holds one cell value per row, and new rows start as
 * empty strings. The two-argument constructor names the column and seeds one row. addRow and
 * removeRow change the Vector and then refresh the table. getConfig hands out the live Vector,
 * while loadConfig swaps in a copy. setupClientColumn makes the column edit through a combo box of
 * the graph's node roots, so edited cells hold nsNode objects rather than strings.
 */
package nsui;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import org.jgraph.JGraph;

class MyWebTrafTableModel extends AbstractTableModel {

      /**
       * Each instance builds its own one-element array here, so the constructor's write to entry 0
       * names only this table's column.
       */
      public String [] columnNames = {""};
      public java.util.Vector data = new java.util.Vector();
      public JTable WebTrafTable;
      public MyWebTrafTableModel() {
      }

      public MyWebTrafTableModel( JTable table, String name) {
    	  WebTrafTable = table;
    	  columnNames[0] = name;
    	  // Seeds one empty-string row so a fresh table shows a cell that can be edited at once.
    	  this.addRow();
      }

      public void addRow() {
          data.addElement( new String( "" ) );
          fireTableDataChanged();
      }

      public Vector getConfig() {
		  return ( data );
      }
      /**
       * Takes a copy of the caller's Vector and fires no change event, so edits reach the caller
       * only through getConfig.
       */
      public void loadConfig( java.util.Vector vp ) {
          data = new Vector( vp );
      }
      public void removeRow( int i ) {
          // The selection is cleared first so it cannot keep pointing at an index that the removal
          // shifts or drops.
          WebTrafTable.clearSelection();
          data.remove( i );
          fireTableDataChanged();
      }
      public int getColumnCount() { return columnNames.length; }
      public int getRowCount() { return data.size(); }
      public String getColumnName(int col) { return columnNames[col]; }
      /**
       * The column argument is ignored because each row is one value.
       */
      public Object getValueAt(int row, int col) {
    	  return ( data.get( row ) );
      }
      public boolean isCellEditable(int row, int col) { return true; }
      public void setValueAt(Object value, int row, int col) {
    	  // A write to a row index at or past the end, such as row 3 of a three-row table, is
    	  // dropped instead of throwing.
    	  if ( getRowCount() > row ) {
        	  data.set( row, value );
        	  fireTableCellUpdated(row, col);
    	  }
      }
      public void setupClientColumn( JGraph graph ) {
    	  Editor.debug( "setupClientColumn()" );
    	  //set up the cell editors
          JComboBox comboBox = new JComboBox();
    	  // Every root is cast to nsObject, so a root of any other type throws ClassCastException,
    	  // and only nsNode roots become choices.
    	  int n = graph.getModel().getRootCount();
    	  for( int i = 0; i < n; i++ ) {
    	      nsObject object = (nsObject) graph.getModel().getRootAt(i);
    	      if ( object instanceof nsNode ) {
    	    	  nsNode mynode = (nsNode) object;
    	    	  comboBox.addItem ( mynode );
    	      }
    	  }
    	  TableColumn modeColumn = WebTrafTable.getColumnModel().getColumn(0);
    	  modeColumn.setCellEditor(new DefaultCellEditor(comboBox));

      }
}
