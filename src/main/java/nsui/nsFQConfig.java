/*
 * Fair-queueing queue that opens JFQConfigDialog and maps to the Tcl class FQ.
 */
package nsui;

public class nsFQConfig extends nsQueue
{

    public nsFQConfig()
    {
    }

    public JnsDialog createDialog()
    {
        return new JFQConfigDialog();
    }

    public String getTCLClass()
    {
        return "FQ";
    }
}
