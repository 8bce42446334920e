package nsui;

/**
 * A Null agent: receives from UDP agents and drops what it gets.
 */
public class nsNullAgent extends nsTransport
{
    static int counter = 0;

    public nsNullAgent()
    {
        map.put("Name", createName());
        counter++;
        setUserObject(getName());
    }

    public String createName()
    {
        return "null" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JNullAgentDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/Null";
    }

    public boolean canConnectFrom(nsVertex v)
    {
        return v instanceof nsUDP;
    }
}
