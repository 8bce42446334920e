/*
 * Builds a fixed-size information window from labels placed at absolute coordinates inside an
 * etched panel, with an OK button below it. The constructor runs jbInit once and only prints any
 * exception it throws. Two listener classes route events back here. The button hides the window,
 * so the same instance can be shown again. A click on the contact label asks Windows, through
 * rundll32, to open a web page with its default handler.
 */
package nsui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>Title: JAboutDialog</p>
 * <p>Description: A Dialog that gives information about the program.</p>
 */


public class JAboutDialog extends JDialog {
  static int exitCode=5;
  JPanel jPanel1 = new JPanel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JButton jButton1 = new JButton();

  public JAboutDialog() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setTitle("About");
    this.setBounds(200,200,390,270);
    // A null layout means each component shows only with the bounds it is given; one without
    // setBounds would have zero size and not appear.
    this.getContentPane().setLayout(null);

    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setDebugGraphicsOptions(0);
    // The panel spans y 7 to 198, so the OK button at y 202 sits just below it.
    jPanel1.setBounds(new Rectangle(7, 7, 370, 191));
    jPanel1.setLayout(null);

    //label jLabel4
    jLabel4.setFont(new Font("Dialog", Font.PLAIN, 11));
    jLabel4.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
    jLabel4.setRequestFocusEnabled(true);
    jLabel4.setToolTipText("Email");
    jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel4.setText("contact@workbench.example");
    jLabel4.setVerticalAlignment(SwingConstants.CENTER);
    jLabel4.setVerticalTextPosition(SwingConstants.CENTER);
    // Label coordinates count from jPanel1's corner, because the labels are added to the panel,
    // not the content pane.
    jLabel4.setBounds(new Rectangle(11, 147, 343, 14));
    jLabel4.addMouseListener(new JAboutDialog_jLabel4_mouseAdapter(this));

    //label Jlabel2
    jLabel2.setRequestFocusEnabled(true);
    jLabel2.setText("Sample College");
    jLabel2.setBounds(new Rectangle(129, 84, 230, 19));

    //label jLabel6
    jLabel6.setBounds(new Rectangle(129, 103, 230, 19));
    jLabel6.setText("Demo Research Group");
    jLabel6.setRequestFocusEnabled(true);

    //label jLabel1
    jLabel1.setToolTipText("");
    jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabel1.setText("NS2 Workbench Version 1.0 beta 3");
    jLabel1.setBounds(new Rectangle(88, 10, 247, 22));

    jLabel3.setBounds(new Rectangle(147, 38, 127, 19));
    jLabel3.setText("Copyright");
    jLabel3.setRequestFocusEnabled(true);

    jLabel5.setBounds(new Rectangle(52, 64, 270, 19));
    jLabel5.setText("Sample Author");

    jButton1.setBounds(new Rectangle(169, 202, 72, 27));
    // With a null layout these size hints are not consulted; the 72 by 27 bounds above decide the
    // button's size.
    jButton1.setMaximumSize(new Dimension(49, 25));
    jButton1.setPreferredSize(new Dimension(70, 25));
    jButton1.setText("OK");
    jButton1.addActionListener(new
        JAboutDialog_jButton1_actionAdapter(this));

    this.getContentPane().add(jPanel1, null);


    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel6, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jLabel1, null);
    this.getContentPane().add(jButton1, null);

    // Centers the window on the given frame, replacing the 200,200 location from setBounds but
    // keeping the 390 by 270 size.
    setLocationRelativeTo(Editor.frame);
  }

  void jButton1_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  void jLabel4_mouseClicked(MouseEvent e) {
    try{
      // If the command cannot be started, exec throws IOException, which is only printed; the
      // dialog stays open.
      Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler http://www.workbench.example/projects/about");
    }catch(IOException x){System.out.println(x);}
  }

}
