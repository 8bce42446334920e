package nsui;

/**
 * SFQ queue: its dialog's MaxQueue sets ns-2's maxqueue_.
 */
public class nsSFQConfig extends nsQueue
{
    public JnsDialog createDialog()
    {
        return new JSFQConfigDialog();
    }

    public String getTCLClass()
    {
        return "SFQ";
    }

    public String getTCLName(String key)
    {
        if (key.equals("MaxQueue"))
            return "maxqueue_";
        return super.getTCLName(key);
    }
}
