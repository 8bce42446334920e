package nsui;

/**
 * RED queue: its dialog keys name ns-2 variables of other names.
 */
public class nsREDConfig extends nsQueue
{
    /** Dialog key and the ns-2 variable it sets */
    static final String[][] names =
    {
        { "Bytes", "bytes_" }, { "QBytes", "queue_in_bytes_" }, { "Threshold", "thresh_" },
        { "MThreshold", "maxthresh_" }, { "MeanPSize", "mean_pktsize_" },
        { "Lintern", "linterm_" }, { "QueueWeight", "q_weight_" }, { "SetBit", "setbit_" },
        { "setDropTail", "drop_tail_" } };

    public JnsDialog createDialog()
    {
        return new JREDConfigDialog();
    }

    public String getTCLClass()
    {
        return "RED";
    }

    public String getTCLName(String key)
    {
        for (int i = 0; i < names.length; i++)
        {
            if (names[i][0].equals(key))
                return names[i][1];
        }
        return super.getTCLName(key);
    }
}
