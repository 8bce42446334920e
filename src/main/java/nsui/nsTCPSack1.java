/*
 * Uses nsTCP's shared tcpN names and sink connections; only dialog and Tcl class change.
 */
package nsui;

/**
 * A TCP SACK agent.
 */
public class nsTCPSack1 extends nsTCP
{
    public JnsDialog createDialog()
    {
        return new JTCPSack1Dialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCP/Sack1";
    }
}
