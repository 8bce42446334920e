/*
 * Presents a modal Swing dialog for one queue's DiffServ settings: queue count, scheduler, policer
 * and packet size. Three buttons open nested modal table dialogs for queues, scheduler and
 * policer. All state lives in the caller's Map. loadValues fills the fields from its "params"
 * entry and the saved button states, and unloadValues writes them back. The nested dialogs store
 * their tables under "QueueConfig", "SchedulerConfig" and "PolicerConfig" together with Boolean
 * first-time flags. The scheduler table is first built from the precedence column of the queue
 * table model, and the saved scheduler config supplies the policer's code-point list.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellEditor;

public class JQueueConfigDialog extends JDialog implements JnsDialog {

	JLabel jNumQueueLabel = new JLabel();
	JLabel jPacketSizeLabel = new JLabel();
	JLabel jPolicerLabel4 = new JLabel();
	JTextField jNumQueuesField = new JTextField();
	JComboBox jSchedulerBox = new JComboBox();
	JTextField jPacketSizeField = new JTextField();
	JComboBox jPolicerBox1 = new JComboBox();
	JButton jPolicerButton = new JButton();
	JButton jOKButton = new JButton();
	JButton jCancelButton = new JButton();
	JButton jSchedulerButton = new JButton();
	TitledBorder titledBorder1;
	/**
	 * Holds the value returned by exitValue.
	 */
	int exitCode=5;
	int foundNull=1;
	int lastrowcount=0;
	int Cancelclick=5;
	int CancelPClick=5;
	int CancelQClick=5;
	/**
	 * Set by the policer button from the chosen policer name to one of the codes "1" to "6" and
	 * passed to the policer table model.
	 */
	String myDSTableType;
	String myPolicerTableType;
	/**
	 * Each model is replaced whenever its nested dialog opens, and the button listeners read these
	 * fields rather than locals.
	 */
	nsQueueTableModel myqueueModel;
	nsSchedulerTableModel myModel;
	nsPolicerTableModel myPolicerModel;
	Map myMap;
	JButton QueueConfigButton = new JButton();
	JLabel jLabel1 = new JLabel();
	/**
	 * One dialog instance is reused across queue openings, which is why its content pane is
	 * cleared before each refill.
	 */
	JDialog queueDialog = new JDialog();
	String PoliType=null;
	/**
	 * Precedences of the saved queue rows as loaded, compared with the edited rows when the queue
	 * dialog's OK is pressed.
	 */
	Vector tmpVect = new Vector();
	int myType;
	JPanel jPanel1 = new JPanel();
	/**
	 * The defaults are registered before the UI is built; they apply to keys missing from the map
	 * later passed to params.setMap.
	 */
	nsParameters params = new nsParameters();
	int type;
	
	public JQueueConfigDialog(Map map, nsQueue queue) {
		try {
			params.setDefault("QueueNum", "4");
			params.setDefault("PrecNum", "2");
			params.setDefault("Scheduler", " ");
			params.setDefault("PacketSize", "0");
			params.setDefault("Policer", " ");
			params.setDefault("TableType", "0");
			jbInit(map, queue);
						
		} catch (Exception e) {
			// A failure during setup is only printed, so the dialog can come back partly built.
			e.printStackTrace();
		}
	}

	private void jbInit(Map map, nsQueue queue) throws Exception {
		myMap = map;
		jbInit();	 
		// Queues whose TCL class is exactly "dsRED/core" get no policer button.
		if (queue.getTCLClass().equals("dsRED/core"))
			jPolicerButton.setVisible(false);
	}
	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder("");
		this.setModal(true);
		this.setTitle("DiffServ Configuration");
		this.setSize(new Dimension(424, 267));
		jNumQueueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		jNumQueueLabel.setText("Number of Queues");
		jNumQueueLabel.setVerticalAlignment(SwingConstants.CENTER);
		jNumQueueLabel.setVerticalTextPosition(SwingConstants.CENTER);
		jNumQueueLabel.setBounds(new Rectangle(6, 27, 120, 19));
		// With a null layout each component is placed only by its setBounds rectangle, so every
		// control needs explicit bounds.
		this.getContentPane().setLayout(null);
		jPacketSizeLabel.setBounds(new Rectangle(-23, 134, 152, 19));
		jPacketSizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		jPacketSizeLabel.setText("Packet Size");
		jPacketSizeLabel.setVerticalAlignment(SwingConstants.CENTER);
		jPacketSizeLabel.setVerticalTextPosition(SwingConstants.CENTER);
		jPolicerLabel4.setBounds(new Rectangle(4, 96, 122, 19));
		jPolicerLabel4.setRequestFocusEnabled(true);
		jPolicerLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jPolicerLabel4.setText("Policer");
		jPolicerLabel4.setVerticalAlignment(SwingConstants.CENTER);
		jPolicerLabel4.setVerticalTextPosition(SwingConstants.CENTER);
		jNumQueuesField.setText("");
		jNumQueuesField.setBounds(new Rectangle(134, 27, 57, 21));
		jSchedulerBox.setBounds(new Rectangle(134, 61, 121, 21));
		jSchedulerBox.addItem("RR");
		jSchedulerBox.addItem("WRR");
		jSchedulerBox.addItem("WIRR");
		jSchedulerBox.addItem("PRI");
		jPacketSizeField.setBounds(new Rectangle(134, 132, 57, 21));
		jPacketSizeField.setText("");
		jPacketSizeField.setScrollOffset(0);
		jPolicerBox1.setBounds(new Rectangle(134, 96, 119, 21));
		jPolicerBox1.addItem("TSW2CM");
		jPolicerBox1.addItem("TSW3CM");
		jPolicerBox1.addItem("TokenBucket");
		jPolicerBox1.addItem("srTCM");
		jPolicerBox1.addItem("trTCM");
		jPolicerBox1.addItem("Null");
		jPolicerButton.setBounds(new Rectangle(278, 93, 115, 25));
		jPolicerButton.setFont(new Font("Dialog", Font.PLAIN, 9));
		jPolicerButton.setBorder(BorderFactory.createRaisedBevelBorder());
		jPolicerButton.setActionCommand("jPolicerButton");
		jPolicerButton.setText("Configure Policy");
		jPolicerButton.addActionListener(new JQueueConfigDialog_jPolicerButton_actionAdapter(this));
		jOKButton.setBounds(new Rectangle(132, 197, 84, 25));
		jOKButton.setBorder(BorderFactory.createRaisedBevelBorder());
		jOKButton.setText("OK");
		jOKButton.addActionListener(new JQueueConfigDialog_jOKButton_actionAdapter(this));
		jCancelButton.setBounds(new Rectangle(215, 197, 82, 25));
		jCancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
		jCancelButton.setText("Cancel");
		jCancelButton.addActionListener(new JQueueConfigDialog_jCancelButton_actionAdapter(this));
		jSchedulerButton.setBounds(new Rectangle(278, 60, 115, 25));
		jSchedulerButton.setFont(new Font("Dialog", Font.PLAIN, 9));
		jSchedulerButton.setBorder(BorderFactory.createRaisedBevelBorder());
		jSchedulerButton.setText("Configure RED");
		jSchedulerButton.addActionListener(new JQueueConfigDialog_jSchedulerButton_actionAdapter(this));
		QueueConfigButton.setBounds(new Rectangle(277, 25, 115, 25));
		QueueConfigButton.setFont(new Font("Dialog", Font.PLAIN, 9));
		QueueConfigButton.setBorder(BorderFactory.createRaisedBevelBorder());
		QueueConfigButton.setPreferredSize(new Dimension(75, 17));
		QueueConfigButton.setToolTipText("");
		QueueConfigButton.setActionCommand("jButton1");
		QueueConfigButton.setText("Configure Queues");
		QueueConfigButton.addActionListener(new JQueueConfigDialog_QueueConfigButton_actionAdapter(this));
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Scheduler");
		jLabel1.setVerticalAlignment(SwingConstants.CENTER);
		jLabel1.setVerticalTextPosition(SwingConstants.CENTER);
		jLabel1.setBounds(new Rectangle(3, 66, 123, 18));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setBounds(new Rectangle(7, 12, 402, 170));
		jPanel1.setLayout(null);
		this.getContentPane().add(jNumQueueLabel, null);
		this.getContentPane().add(jNumQueuesField, null);
		this.getContentPane().add(jSchedulerBox, null);
		this.getContentPane().add(QueueConfigButton, null);
		this.getContentPane().add(jLabel1, null);
		this.getContentPane().add(jSchedulerButton, null);
		this.getContentPane().add(jPolicerLabel4, null);
		this.getContentPane().add(jPolicerBox1, null);
		this.getContentPane().add(jPolicerButton, null);
		this.getContentPane().add(jPacketSizeField, null);
		this.getContentPane().add(jPacketSizeLabel, null);
		// The etched panel is added after the controls, so Swing paints it beneath them and it
		// acts as a frame around them.
		this.getContentPane().add(jPanel1, null);
		this.getContentPane().add(jCancelButton, null);
		this.getContentPane().add(jOKButton, null);
		setLocationRelativeTo(Editor.frame);
	}

	/**
	 * Builds a new table and modal dialog on every click. The rows come from one of two places:
	 * the queue precedences when schedulerFirstTime is true, or the saved "SchedulerConfig"
	 * otherwise.
	 */
	void jSchedulerButton_actionPerformed(ActionEvent e) {
		final JTable atable = new JTable();
		JButton OKButton = new JButton("OK");
		JButton CancelButton = new JButton("Cancel");
		JPanel ButtonPanel = new JPanel();
		ButtonPanel.add(OKButton);
		ButtonPanel.add(CancelButton);
		final JDialog schedulerDialog = new JDialog();
		schedulerDialog.setModal(true);
		schedulerDialog.setSize(570,275);
		Cancelclick=5;
		schedulerDialog.setTitle("Scheduler Configuration");
		OKButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Editor.debug("In the QScheduler OK Button");
				TableCellEditor ed = atable.getCellEditor();
				// Ending an active cell edit first makes sure the value being typed reaches the
				// model before getConfig reads it.
				if(ed!=null) ed.stopCellEditing();
				myMap.put("SchedulerConfig", myModel.getConfig());
				// Clearing the flag makes the next opening reload the saved config instead of
				// rebuilding from queue precedences.
				setschedulerFirstTime(false);
				schedulerDialog.dispose();
				QueueConfigButton.setEnabled(true);
				jSchedulerButton.setEnabled(true);
				// Saving a scheduler config is what re-enables the policer button after the queue
				// dialog's OK disabled it.
				jPolicerButton.setEnabled(true);
			}
		});

		CancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Cancelclick=1;
				// Cancel clears the flag too, so the next opening takes the load path.
				setschedulerFirstTime(false);
				schedulerDialog.dispose();
			}
		});
		Vector schedulerVector = new Vector();
		if(getschedulerFirstTime()){
			for (int b = 0 ;b < myqueueModel.getRowCount(); b++){
				// Column 2 of the queue table holds each queue's precedence. For example, queue
				// rows with precedences 2, 2 and 1 give a scheduler vector [2, 2, 1].
				Integer precedence = (Integer) myqueueModel.getValueAt(b,2);
				schedulerVector.addElement(new Integer(precedence.intValue()));
				Editor.debug("Value at : "+myqueueModel.getValueAt(b,2));
			}
		myModel=new nsSchedulerTableModel(atable,schedulerDialog,schedulerVector);
		Editor.debug("Creating table...");	
		// The flag is cleared as soon as the table is built, before the user presses OK or Cancel.
		setschedulerFirstTime(false);
		}
		else{
		Editor.debug("loading table...");	
		Vector schedulerConfig=(Vector)myMap.get("SchedulerConfig");
		// Built with an empty vector; loadConfig then fills the rows from the saved config.
		myModel=new nsSchedulerTableModel(atable,schedulerDialog,schedulerVector);
		myModel.loadConfig(schedulerConfig);
		}
		atable.setModel(myModel);
		// setModel rebuilds the table's columns, so the precedence column can only be set up after
		// it.
		myModel.setupPrecColumn();

		schedulerDialog.getContentPane().add(new JScrollPane(atable), "Center");
		schedulerDialog.getContentPane().add(ButtonPanel, "South");
		schedulerDialog.repaint();	
		schedulerDialog.setLocationRelativeTo(Editor.frame);
		// The dialog is modal, so show blocks here until OK or Cancel disposes it.
		schedulerDialog.show();
}
	public void loadValues(Map map) {
		params.setMap((Map)map.get("params"));
		jNumQueuesField.setText(params.get("QueueNum"));
		jPacketSizeField.setText(params.get("PacketSize"));
		jSchedulerBox.setSelectedItem(params.get("Scheduler"));
		jPolicerBox1.setSelectedItem(params.get("Policer"));	
		// Each of "qbState", "sbState" and "pbState" must hold a Boolean in the map, or the cast
		// and unboxing fail.
		QueueConfigButton.setEnabled(((Boolean)map.get("qbState")).booleanValue());
		jSchedulerButton.setEnabled(((Boolean)map.get("sbState")).booleanValue());
		jPolicerButton.setEnabled(((Boolean)map.get("pbState")).booleanValue());		
	} 
	/**
	 * Each flag getter reads a Boolean from myMap, so the key must be set before it is read. Queue
	 * OK sets firstQTime and schedulerFirstTime to true, and sets firstTime to true only when the
	 * precedences changed. Policer OK sets PolicerFirstTime to true.
	 */
	public boolean getFirstTime() {
		return ((Boolean)myMap.get("firstTime")).booleanValue();
	}
	public boolean getFirstQTime() {
		return ((Boolean)myMap.get("firstQTime")).booleanValue();
	}
	public boolean getschedulerFirstTime() {
		return ((Boolean)myMap.get("schedulerFirstTime")).booleanValue();
	}
	public boolean getPolicerFirstTime() {
		return ((Boolean)myMap.get("PolicerFirstTime")).booleanValue();
	}
	public void setFirstTime(boolean value) {
		myMap.put("firstTime",new Boolean(value));
	}
	public void setFirstQTime(boolean value) {
		myMap.put("firstQTime",new Boolean(value));
	}
	public void setschedulerFirstTime(boolean value) {
		myMap.put("schedulerFirstTime",new Boolean(value));
	}
	public void setPolicerFirstTime(boolean value) {
		myMap.put("PolicerFirstTime",new Boolean(value));
	}
	/**
	 * Field values go into params, while the three button states go into myMap under the keys
	 * loadValues reads.
	 */
	public void unloadValues(Map map) {
		params.set("QueueNum",jNumQueuesField.getText());
		params.set("Scheduler",(String)jSchedulerBox.getSelectedItem());
		params.set("PacketSize",jPacketSizeField.getText());
		params.set("Policer",(String)jPolicerBox1.getSelectedItem());
		myMap.put("qbState", new Boolean(QueueConfigButton.isEnabled()));
		myMap.put("sbState", new Boolean(jSchedulerButton.isEnabled()));
		myMap.put("pbState", new Boolean(jPolicerButton.isEnabled()));
	}
	/**
	 * The exit code read through exitValue: it starts at 5 and Cancel sets it to 3.
	 */
	public void setValue(int value){
	exitCode=value;
	}
	public int exitValue(){
	return exitCode;
	}
	/**
	 * Maps the chosen policer name to a table type code, for example "TokenBucket" to "4". It then
	 * builds the policer table with node choices from Editor.graph and code points from
	 * "SchedulerConfig". If a policer config was saved, that config is reloaded.
	 */
	void jPolicerButton_actionPerformed(ActionEvent e) {
		final JTable policerTable = new JTable();
		JButton policerAddButton = new JButton("Add");
		JButton policerRemoveButton = new JButton("Remove");
		final JButton policerOKButton = new JButton("OK");
		final JButton policerCancelButton = new JButton("Cancel");
		JPanel policerButtonPanel = new JPanel();
		policerButtonPanel.add(policerAddButton);
		policerButtonPanel.add(policerRemoveButton);
		policerButtonPanel.add(policerOKButton);
		policerButtonPanel.add(policerCancelButton);
		final JDialog policerDialog = new JDialog();
		policerDialog.setModal(true);
		policerDialog.setSize(570,275);
		String Policer = (String)jPolicerBox1.getSelectedItem();
		PoliType=(String)jPolicerBox1.getSelectedItem();
		policerDialog.setTitle("Policer Configuration");
		// compareTo returning 0 means the strings are equal. The six combo items map to "1"
		// through "6", and any other text leaves the previous code in place.
		if (Policer.compareTo("Null") == 0){
			myPolicerTableType="1";}
		else if (Policer.compareTo("TSW2CM") == 0){
			myPolicerTableType="2";}
		else if (Policer.compareTo("TSW3CM") == 0){
			myPolicerTableType="3";}
		else if (Policer.compareTo("TokenBucket") == 0){
			myPolicerTableType="4";}
		else if (Policer.compareTo("srTCM") == 0){
			myPolicerTableType="5";}
		else if (Policer.compareTo("trTCM") == 0){
			myPolicerTableType="6";}
		else
		{
			Editor.debug("not valid");
		}
		policerOKButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Editor.debug("In the scheduler OK part");
				TableCellEditor ed = policerTable.getCellEditor();
				if(ed!=null) ed.stopCellEditing();
				myMap.put("PolicerConfig", myPolicerModel.getConfig());
				// Setting the flag to true marks that a saved config now exists, so the next
				// opening reloads it.
				setPolicerFirstTime(true);
				policerDialog.dispose();
			}
		});
		policerAddButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				 Editor.debug("In the scheduler Add part");
				 // New rows are labelled with the policer name selected when this dialog opened.
				 myPolicerModel.addRow(PoliType);
			}
		});
		policerCancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Editor.debug("In the Policerconfig Cancel Button");
				// Cancel only closes the dialog, so "PolicerConfig" keeps its earlier value.
				policerDialog.dispose();
			}
		});
		policerRemoveButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Editor.debug("In the scheduler Remove part");
				myPolicerModel.RemoveRow();
			}
		});
		final nsPolicerTableModel policerModel =new nsPolicerTableModel(policerTable,policerDialog,myPolicerTableType,PoliType);
		policerTable.setModel(policerModel);
		// The Add, Remove and OK listeners read this field, so it must point at the model shown in
		// this dialog.
		myPolicerModel =policerModel;
		policerDialog.getContentPane().add(new JScrollPane(policerTable), "Center");
		policerDialog.getContentPane().add(policerButtonPanel, "South");
		policerModel.setupNodeColumn(Editor.graph);
		policerModel.setupCodePointList((Vector)myMap.get("SchedulerConfig"));
		if(getPolicerFirstTime()){
			Vector policerConfig=(Vector)myMap.get("PolicerConfig");
			myPolicerModel.loadConfig(policerConfig);
			for (int d = 0; d < myPolicerModel.getRowCount(); d++){
			// Column 2 is overwritten with the current policer name, so saved rows take on
			// whatever policer is now selected in the combo box.
			myPolicerModel.setValueAt(PoliType,d,2);}
		}
		policerDialog.setLocationRelativeTo(Editor.frame);
		policerDialog.show();

		// Runs only after the modal policer dialog has closed.
		Editor.trace("PolicerConfig");
		
	}

	/**
	 * Only closes the dialog; exitCode keeps its value and the fields are read later through
	 * unloadValues.
	 */
	void jOKButton_actionPerformed(ActionEvent e) {
		this.dispose();
	}

	void jCancelButton_actionPerformed(ActionEvent e) {
		// An exit code of 3 marks that Cancel closed the dialog.
		exitCode=3;
		
		Editor.debug("exit = "+exitCode);
		this.dispose();
	}

	/**
	 * Fills the shared queue dialog with a table sized to the "Number of Queues" field. With no
	 * saved config it adds that many new rows. Otherwise it loads the saved rows and then pads or
	 * trims them to match the field.
	 */
	void QueueConfigButton_actionPerformed(ActionEvent e) {
		final JTable queueTable = new JTable();
		JButton queueOKButton = new JButton("OK");
		JButton queueCancelButton = new JButton("Cancel");
		JPanel queueButtonPanel = new JPanel();
		queueButtonPanel.add(queueOKButton);
		queueButtonPanel.add(queueCancelButton);
		queueDialog.setModal(true);
		queueDialog.setSize(400,150);
		queueDialog.setTitle("Queue Configuration");
		queueDialog.setLocationRelativeTo(Editor.frame);
	
		queueOKButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Editor.debug("In the Queue config OK Button");
				TableCellEditor ed = queueTable.getCellEditor();
				if(ed!=null) ed.stopCellEditing();
				// Both flags become true here, so the next queue opening loads this config and the
				// next scheduler opening rebuilds from the new precedences.
				setFirstQTime(true);
				setschedulerFirstTime(true);
				Vector QueueVector = myqueueModel.getConfig();
				myMap.put("QueueConfig", QueueVector);
				// compare the precedences loaded earlier with the edited ones
				int tmpVectRowCount = tmpVect.size();
				int tmpQueueVectorRowCount = QueueVector.size();
				Editor.debug("lhs: "+tmpVectRowCount+", rhs: "+tmpQueueVectorRowCount);
				// firstTime ends false only if the row count matches and every precedence is
				// unchanged. For example, loaded [1, 2] against edited [1, 3] mismatches at index
				// 1, and any added or removed row changes the count; either case sets firstTime to
				// true.
				if ( tmpVectRowCount == tmpQueueVectorRowCount )
				{
					setFirstTime(false);
					for ( int i=0; i<tmpVect.size(); i++ ) 
					{
						Integer lhs = (Integer)tmpVect.get(i);
						// Each saved row is a Vector whose element 2 is the precedence.
						Integer rhs = (Integer)((Vector)QueueVector.get(i)).toArray()[2];
						Editor.debug("lhs: "+lhs+", rhs: "+rhs);
						if ( lhs.compareTo(rhs) != 0 )
						{
							Editor.debug("Mismatch");
							setFirstTime(true);
						}		
					}
				}
				else 
				{
					setFirstTime(true);
				}
				queueDialog.dispose();
				QueueConfigButton.setEnabled(true);
				jSchedulerButton.setEnabled(true);
				// The policer button stays disabled until the scheduler dialog's OK is pressed,
				// because the policer table takes its code points from the scheduler config.
				jPolicerButton.setEnabled(false);
			}
		});
		queueCancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Editor.debug("In the Queueconfig Cancel Button");
				// Cancel closes the dialog without touching "QueueConfig" or any flag.
				CancelQClick=1;
				queueDialog.dispose();
			}
		});
		Vector queueConfig=null;
		final nsQueueTableModel queueModel =new nsQueueTableModel(queueTable,queueDialog,jNumQueuesField.getText());
		queueTable.setModel(queueModel);
		myqueueModel =queueModel;
		// Drop the table and buttons of the last opening
		queueDialog.getContentPane().removeAll();
		queueDialog.getContentPane().add(new JScrollPane(queueTable), "Center");
		queueDialog.getContentPane().add(queueButtonPanel, "South");
		// The field must hold an integer, or parseInt throws NumberFormatException before the
		// dialog is shown.
		int i = Integer.parseInt(jNumQueuesField.getText());
		if(!getFirstQTime()){
			// New rows are numbered 0 to n-1 for n queues.
			for (int v = 0;v < i ; v++){
				Editor.debug("In queueAdd paet: cells size: "+queueModel.cells.size()+" i : "+i);		
				queueModel.addRow(v);
				}
		} else if(getFirstQTime()) {
			queueConfig=(Vector)myMap.get("QueueConfig");
			myqueueModel.loadConfig(queueConfig);
			// The precedences are captured before padding or trimming, so any resize later makes
			// the row counts differ at OK.
			this.tmpVect = queueModel.getPrecedence();
			// Rows are matched to the field. With 4 saved rows and the field set to 6, rows 4 and
			// 5 are added. With the field set to 2, RemoveRow is called twice.
			if (queueModel.cells.size()<i){
			int h=i-queueModel.cells.size();
			for (int p=0;p<h;p++){
				Editor.debug("In Adding to row");
				// Passing the current row count as the index continues the numbering of the
				// existing rows.
				queueModel.addRow(queueModel.cells.size());}
			} 
			else if (queueModel.cells.size()>i){
			int g=queueModel.cells.size()- i;
			for (int p=0;p<g;p++){
				Editor.debug("In Adding to row");
				queueModel.RemoveRow(); }
			}
		}
		queueDialog.show();
	}
}
