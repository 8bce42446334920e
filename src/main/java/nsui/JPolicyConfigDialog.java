/*
 * A modal dialog that edits the policer configuration as rows of a table backed by an
 * nsPolicerTableModel. loadValues fills the model from the map's "PolicerConfig" vector and
 * unloadValues stores the model's getConfig result back under the same key. Add and Remove change
 * rows through the model, while OK and Cancel both close the dialog.
 */
package nsui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class JPolicyConfigDialog extends JDialog {
  JTable policerTable = new JTable();
  nsPolicerTableModel policerModel;
  JButton policerAddButton = new JButton("Add");
  JButton policerRemoveButton = new JButton("Remove");
  JButton policerOKButton = new JButton("OK");
  JButton policerCancelButton = new JButton("Cancel");
  JPanel policerButtonPanel = new JPanel();

  public JPolicyConfigDialog() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    policerButtonPanel.add(policerAddButton);
    policerButtonPanel.add(policerRemoveButton);
    policerButtonPanel.add(policerOKButton);
    policerButtonPanel.add(policerCancelButton);
    // The content pane's default BorderLayout puts the scrollable table in the centre and the
    // button row along the bottom.
    this.getContentPane().add(new JScrollPane(policerTable), BorderLayout.CENTER);
    this.getContentPane().add(policerButtonPanel, BorderLayout.SOUTH);
    this.setModal(true);
    this.setSize(570, 275);
    this.setTitle("Policer Configuration");
    this.setLocationRelativeTo(Editor.frame);

    policerModel = new nsPolicerTableModel(policerTable,this,"1","1");
    policerTable.setModel(policerModel);
    policerModel.setupNodeColumn(Editor.graph);

    policerOKButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Commits a cell that is still being edited, so the last typed value reaches the model
          // before the dialog closes; without this that value would be lost.
          TableCellEditor ed = policerTable.getCellEditor();
          if (ed != null) ed.stopCellEditing();

          // dispose of the dialog
          dispose();
        }
      }
    );

    policerAddButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          policerModel.addRow("1");
        }
      }
    );

    policerCancelButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Cancel the dialog box, and do nothing with the data
          dispose();
        }
      }
    );

    policerRemoveButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          policerModel.RemoveRow();
        }
      }
    );
  }

public void loadValues(Map map) {
  policerModel.loadConfig((Vector)map.get("PolicerConfig"));
}

/**
 * Call after the dialog has closed so that an edit committed by OK is part of getConfig's result.
 */
public void unloadValues(Map map) {
  map.put("PolicerConfig", policerModel.getConfig());
}

}
