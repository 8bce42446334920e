/*
 * Keeps nsTCP's shared tcpN naming and sink-only connections; dialog and Tcl class differ.
 */
package nsui;

/**
 * A TCP New-Reno agent.
 */
public class nsTCPNewreno extends nsTCP
{
    public JnsDialog createDialog()
    {
        return new JTCPNewrenoDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCP/Newreno";
    }
}
