package nsui;

/**
 * A Loss Monitor agent: receives from UDP agents and counts what it gets.
 */
public class nsLossMonitor extends nsTransport
{
    static int counter = 0;

    public nsLossMonitor()
    {
        map.put("Name", createName());
        counter++;
        setUserObject(getName());
    }

    public String createName()
    {
        return "lossmon" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JLossmonitorDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/LossMonitor";
    }

    public boolean canConnectFrom(nsVertex v)
    {
        return v instanceof nsUDP;
    }
}
