package nsui;

/**
 * A transport agent that sends: the only kind an application attaches to.
 */
public class nsTransportSource extends nsTransport
{
}
