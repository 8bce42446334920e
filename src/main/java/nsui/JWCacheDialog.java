/*
 * Modal dialog that edits only a web cache node's name. The caller loads Name from a config map,
 * shows the dialog, checks exitValue for the cancel code 3, and stores the edited name back with
 * unloadValues. Ok and Cancel reach their handlers through two adapter classes. exitCode is
 * static, so every JWCacheDialog shares one value, kept apart from the other dialog classes.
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JWCacheDialog extends JDialog  {
    // exit code read back by the caller; cancel sets it to 3
    static int exitCode = 5;


    JButton bOkNode = new JButton();
    JButton bCancelNode = new JButton();
    JCheckBox jCache = new JCheckBox();
    JPanel jPanel1 = new JPanel();
    JLabel lNameNode = new JLabel();
    JTextField tNameNode = new JTextField();

    public JWCacheDialog() {
        try  {
            jbInit();


        }
        catch(Exception e){e.printStackTrace();}
    }
    /**
     * Null layouts on the content pane and jPanel1, so every component sits at the fixed pixel
     * bounds given here inside a 271 by 169 window.
     */
    private void jbInit() throws Exception  {
        this.setSize(new Dimension(271, 169));
        bOkNode.setBounds(new Rectangle(69, 110, 73, 26));
        bOkNode.setMaximumSize(new Dimension(75, 25));
        bOkNode.setMinimumSize(new Dimension(75, 25));
        bOkNode.setPreferredSize(new Dimension(75, 25));
        bOkNode.setMnemonic('O');
        bOkNode.setText("Ok");
        bOkNode.addActionListener(new JWCacheDialog_bOkNode_actionAdapter(this));
        this.getContentPane().setLayout(null);
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("WebCache Properties");
        bCancelNode.setBounds(new Rectangle(142, 110, 73, 26));
        bCancelNode.setMaximumSize(new Dimension(75, 25));
        bCancelNode.setMinimumSize(new Dimension(75, 25));
        bCancelNode.setPreferredSize(new Dimension(75, 25));
        bCancelNode.setText("Cancel");
        bCancelNode.addActionListener(new JWCacheDialog_bCancelNode_actionAdapter(this));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBounds(new Rectangle(8, 8, 254, 93));
        jPanel1.setLayout(null);
        lNameNode.setBounds(new Rectangle(9, 24, 70, 17));
        lNameNode.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        lNameNode.setHorizontalAlignment(SwingConstants.RIGHT);
        lNameNode.setText("Name");
        tNameNode.setBounds(new Rectangle(82, 19, 128, 22));
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(lNameNode, null);
        jPanel1.add(tNameNode, null);
        this.getContentPane().add(bOkNode, null);
        this.getContentPane().add(bCancelNode, null);

	    this.setLocationRelativeTo(Editor.frame);

    }



	/**
	 * A missing Name yields null, which clears the text field.
	 */
	public void loadValues(Map config){
		String nodeName = (String)config.get("Name");
   		tNameNode.setText (nodeName);

   }



   /**
    * Spaces become underscores, so "cache 1" is stored as "cache_1"; the result overwrites any
    * Name already in config.
    */
   public void unloadValues(Map config){
	String nodeName = tNameNode.getText();
    nodeName = nodeName.replace ( ' ' , '_' );
   	Editor.debug("unloading "+nodeName);
   	config.put("Name",nodeName);
   }


    /**
     * Hides the dialog without disposing it or changing exitCode.
     */
    void bOkNode_actionPerformed(ActionEvent e) {

        Editor.debug("In Action Ok");
        this.setVisible(false);
    }

    /**
     * Stores 3 before hiding, so the caller returning from the modal show can tell a cancel from
     * Ok.
     */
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
