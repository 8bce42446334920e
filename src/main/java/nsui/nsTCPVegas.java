/*
 * Keeps nsTCP's shared naming counter and sink-only connections; differs in dialog and Tcl class.
 */
package nsui;

/**
 * A TCP Vegas agent.
 */
public class nsTCPVegas extends nsTCP
{
    public JnsDialog createDialog()
    {
        return new JTCPVegasDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCP/Vegas";
    }
}
