/*
 * Modal dialog that edits a web client node: its name, the distribution for its request sequence,
 * and the value in the small field beside it, which defaults to 5. loadValues copies Name,
 * PoissonReq and AveReqInt from a config map into the controls. unloadValues writes them back
 * after the modal show returns. Ok only hides the dialog, while Cancel stores 3 in the static
 * exitCode shared by all instances of this class, then hides and disposes. Button clicks arrive
 * through two adapter classes.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JWebCliDialog extends JDialog  {
    // exit code read back by the caller; cancel sets it to 3
    static int exitCode = 5;


    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JCheckBox jCache = new JCheckBox();
    JPanel jPanel1 = new JPanel();
    JLabel lNameNode = new JLabel();
	JLabel lPoissonReq = new JLabel();
	JComboBox cPoissonReq = new JComboBox();
    JTextField tNameNode = new JTextField();
	JTextField tAveReqInt = new JTextField();

    public JWebCliDialog() {
        try  {
            jbInit();


        }
        catch(Exception e){e.printStackTrace();}
    }
    /**
     * Fixed pixel layout: both the content pane and jPanel1 have no layout manager, so the bounds
     * below place each component directly. tAveReqInt sits right of the combo at x=246.
     */
    private void jbInit() throws Exception  {
        this.setSize(new Dimension(303, 190));
        bOkNode.setBounds(new Rectangle(73, 130, 73, 26));
        bOkNode.setMaximumSize(new Dimension(75, 25));
        bOkNode.setMinimumSize(new Dimension(75, 25));
        bOkNode.setPreferredSize(new Dimension(75, 25));
        bOkNode.setMnemonic('O');
        bOkNode.setText("Ok");
        bOkNode.addActionListener(new JWebCliDialog_bOkNode_actionAdapter(this));
        this.getContentPane().setLayout(null);
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("WebClient Properties");
        bCancelNode.setBounds(new Rectangle(146, 130, 73, 26));
        bCancelNode.setMaximumSize(new Dimension(75, 25));
        bCancelNode.setMinimumSize(new Dimension(75, 25));
        bCancelNode.setPreferredSize(new Dimension(75, 25));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(new JWebCliDialog_bCancelNode_actionAdapter(this));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(7, 10, 287, 109));
        jPanel1.setLayout(null);
        lNameNode.setBounds(new Rectangle(44, 21, 96, 17));
        lNameNode.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setText("Name");
 		lPoissonReq.setText("Poisson Request Sequence");
       lPoissonReq.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        lPoissonReq.setHorizontalAlignment(SwingConstants.RIGHT);
		lPoissonReq.setBounds(new Rectangle(3, 49, 139, 17));
       cPoissonReq.setBounds(new Rectangle(144, 46, 94, 21));
 		tNameNode.setBounds(new Rectangle(142, 18, 128, 22));
 		tAveReqInt.setBounds(new Rectangle(246, 45, 30, 22));
 		// Shown only until loadValues runs, which overwrites it with the map's AveReqInt, or
 		// clears it if that key is absent.
 		tAveReqInt.setText("5");
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(lPoissonReq, null);
        jPanel1.add(lNameNode, null);
        jPanel1.add(tNameNode, null);
        jPanel1.add(cPoissonReq, null);
 		jPanel1.add(tAveReqInt, null);
 		this.getContentPane().add(bOkNode, null);
        this.getContentPane().add(bCancelNode, null);

        // The first item added becomes the selection, so Exponential is chosen unless loadValues
        // selects another item.
        cPoissonReq.addItem("Exponential");
        cPoissonReq.addItem("Pareto");
        cPoissonReq.addItem("Constant");
		cPoissonReq.addItem("CBR");
		cPoissonReq.addItem("Trace");
		cPoissonReq.addItem("Compound");

	    this.setLocationRelativeTo(Editor.frame);

    }



	public void loadValues(Map config){
		String nodeName = (String)config.get("Name");
   		tNameNode.setText(nodeName);
		String PoissonReq = (String)config.get("PoissonReq");
		// A name not among the six items leaves the previous selection in place. A missing key
		// clears the selection, and unloadValues would then store null.
		cPoissonReq.setSelectedItem(PoissonReq);
		String AveReqInt=(String)config.get("AveReqInt");
		tAveReqInt.setText(AveReqInt);
   }


   /**
    * Stores the three values under the keys loadValues reads, so a load then an unload returns
    * them unchanged, except that spaces in the name become underscores ("web client" becomes
    * "web_client"). The interval text is stored without parsing.
    */
   public void unloadValues(Map config){
    String nodeName = tNameNode.getText();
    nodeName = nodeName.replace ( ' ' , '_' );
    Editor.debug("unloading "+nodeName);
    config.put("Name",nodeName);
    String PoissonReq = (String)cPoissonReq.getSelectedItem();
    config.put("PoissonReq",PoissonReq);
	String AveReqInt=tAveReqInt.getText();
	config.put("AveReqInt",AveReqInt);
   }



    void bOkNode_actionPerformed(ActionEvent e) {

        Editor.debug("In Action Ok");
        this.setVisible(false);
    }

    void bCancelNode_actionPerformed(ActionEvent e) {

        Editor.debug("In Action Cancel");
        exitCode = 3;
        Editor.debug("exit = " + exitCode);

        this.setVisible(false);
        dispose();
    }
    void setValue(int choice){
        exitCode = choice;
    }

    int exitValue(){
        return exitCode;
    }

  }
