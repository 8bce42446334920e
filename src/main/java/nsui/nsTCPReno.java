/*
 * Inherits nsTCP's shared naming counter and sink connections; changes dialog and Tcl class.
 */
package nsui;

/**
 * A TCP Reno agent.
 */
public class nsTCPReno extends nsTCP
{
    public JnsDialog createDialog()
    {
        return new JTCPRenoDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCP/Reno";
    }
}
