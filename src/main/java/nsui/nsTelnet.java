/*
 * A Telnet application, written to the script as ns-2's Application/Telnet class.
 */
package nsui;

public class nsTelnet extends nsApplication
{
    static int counter = 0;

    public nsTelnet()
    {
        map.put("Name", createName());
        // Raised after naming, so the first is telnet0, then telnet1, and so on.
        counter++;
        setUserObject(getName());
    }

    public String createName()
    {
        return "telnet" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JTelnetDialog("3");
    }

    public String getTCLClass()
    {
        return "Application/Telnet";
    }
}
