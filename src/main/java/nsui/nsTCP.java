package nsui;

/**
 * A TCP Tahoe agent; it sends to a TCP sink. The other TCP kinds extend it and share its
 * counter, so every TCP agent gets a name of its own.
 */
public class nsTCP extends nsTransportSource
{
    static int counter = 0;

    public nsTCP()
    {
        map.put("Name", createName());
        counter++;
        setUserObject(getName());
    }

    public String createName()
    {
        return "tcp" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JTCPDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCP";
    }

    public boolean canConnectTo(nsVertex v)
    {
        return v instanceof nsTCPSink && getPeer() == null;
    }
}
