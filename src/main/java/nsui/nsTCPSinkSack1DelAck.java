package nsui;

/**
 * A TCP sink with selective and delayed acknowledgements.
 */
public class nsTCPSinkSack1DelAck extends nsTCPSink
{
    public JnsDialog createDialog()
    {
        return new JTCPSinkSack1DelAckDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCPSink/Sack1/DelAck";
    }
}
