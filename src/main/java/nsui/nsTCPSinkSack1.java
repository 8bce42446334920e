package nsui;

/**
 * A TCP sink with selective acknowledgements.
 */
public class nsTCPSinkSack1 extends nsTCPSink
{
    public JnsDialog createDialog()
    {
        return new JTCPSinkSack1Dialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCPSink/Sack1";
    }
}
