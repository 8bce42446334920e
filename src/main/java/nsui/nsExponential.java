/*
 * Exponential traffic application node that opens JExponentialDialog and maps to the Tcl class
 * Application/Traffic/Exponential.
 */
package nsui;

public class nsExponential extends nsApplication
{

    static int counter = 0;
    public nsExponential()
    {
        this(0, 0);
    }
    /**
     * The coordinates are ignored; the name is built before counter rises, so the first one is
     * Exponential0.
     */
    public nsExponential(int xcord, int ycord)
    {
        map.put("Name", createName());
        counter++;
        setUserObject(getName());
    }
    public String createName()
    {
        return "Exponential" + counter;
    }
    public JnsDialog createDialog()
    {
        return new JExponentialDialog("3");
    }
    public String getTCLClass()
    {
        return "Application/Traffic/Exponential";
    }
}
