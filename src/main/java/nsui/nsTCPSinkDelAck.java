package nsui;

/**
 * A TCP sink with delayed acknowledgements.
 */
public class nsTCPSinkDelAck extends nsTCPSink
{
    public JnsDialog createDialog()
    {
        return new JTCPSinkDelAckDialog("3");
    }

    public String getTCLClass()
    {
        return "Agent/TCPSink/DelAck";
    }
}
