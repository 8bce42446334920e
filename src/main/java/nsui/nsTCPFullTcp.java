package nsui;

/**
 * A two-way (Full) TCP agent; it connects to another Full TCP agent, both ways.
 */
public class nsTCPFullTcp extends nsTCP
{
    public JnsDialog createDialog()
    {
        return new JTCPFullTcpDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCP/FullTcp";
    }

    public boolean canConnectTo(nsVertex v)
    {
        return v instanceof nsTCPFullTcp && getPeer() == null;
    }

    public boolean canConnectFrom(nsVertex v)
    {
        return canConnectTo(v);
    }
}
