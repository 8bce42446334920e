/*
 * Queue type scripted as ns DRR and edited through JDRRConfigDialog.
 */
package nsui;

public class nsDRRConfig extends nsQueue {
	
	public JnsDialog createDialog()	{
    	return( new JDRRConfigDialog() );
	}

    public String getTCLClass() {
        return("DRR");
    }


}
