/*
 * DropTail queue type, edited through JDroptailConfigDialog; its script output is one Tcl comment
 * line with no trailing newline.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Map;

public class nsDroptailConfig extends nsQueue {

  Map map = null;

  /**
   * Each call returns a new empty Hashtable.
   */
  static public Map createMap()
  {
    return(new Hashtable());
  }
	public void generateScript( PrintWriter pout ) {
		pout.write( "# No configuration for DropTail" );
    }
    
  //create the dialog associated with this queue
  public JnsDialog createDialog()
  {
    return(new JDroptailConfigDialog());
  }

    public String getTCLClass() {
        return("DropTail");
    }

}
