package nsui;

import java.util.Map;

import javax.swing.JDialog;

// Drop tail queues have no parameters; this empty dialog lets them
// be handled through the same JnsDialog interface as other queue types.

public class JDroptailConfigDialog extends JDialog implements JnsDialog {
     /**
      * With no buttons, only setValue can change this from 5, so callers read it as accepted.
      */
     int exitCode=5;
     public JDroptailConfigDialog() {
     }
     public void setValue(int value) {
         exitCode=value;
     }
     public int exitValue()
     {return exitCode;}
    
     public void loadValues(Map map) {
     }  
     public void unloadValues(Map map) {
     }  
}
