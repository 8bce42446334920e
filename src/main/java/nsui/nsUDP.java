package nsui;

/**
 * A UDP agent; it sends to a Null or Loss Monitor agent.
 */
public class nsUDP extends nsTransportSource
{
    static int counter = 0;

    public nsUDP()
    {
        map.put("Name", createName());
        // JUDPDialog selects its destination from this: "Unicast" or a multicast "$groupN"
        map.put("MultiFlag", "Unicast");
        counter++;
        setUserObject(getName());
    }

    public String createName()
    {
        return "udp" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JUDPDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/UDP";
    }

    public boolean canConnectTo(nsVertex v)
    {
        return (v instanceof nsNullAgent || v instanceof nsLossMonitor) && getPeer() == null;
    }
}
