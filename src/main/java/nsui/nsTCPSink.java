package nsui;

/**
 * A TCP sink: receives from one TCP agent and acknowledges. The other sink kinds extend it
 * and share its counter.
 */
public class nsTCPSink extends nsTransport
{
    static int counter = 0;

    public nsTCPSink()
    {
        map.put("Name", createName());
        counter++;
        setUserObject(getName());
    }

    public String createName()
    {
        return "sink" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JTCPSinkDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCPSink";
    }

    public boolean canConnectFrom(nsVertex v)
    {
        return v instanceof nsTCP && !(v instanceof nsTCPFullTcp) && getPeer() == null;
    }
}
