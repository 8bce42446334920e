/*
 * Shares nsTCP's tcpN naming and sink connections; only dialog and Tcl class differ.
 */
package nsui;

/**
 * A TCP FACK agent.
 */
public class nsTCPFack extends nsTCP
{
    public JnsDialog createDialog()
    {
        return new JTCPFackDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCP/Fack";
    }
}
