/*
 * A Pareto traffic application, written to the script as ns-2's Application/Traffic/Pareto class.
 */
package nsui;

public class nsPareto extends nsApplication
{
    static int counter = 0;

    public nsPareto()
    {
        map.put("Name", createName());
        // Raised after naming, so the first is Pareto0, the next Pareto1.
        counter++;
        setUserObject(getName());
    }

    public String createName()
    {
        return "Pareto" + counter;
    }

    public JnsDialog createDialog()
    {
        return new JParetoDialog("3");
    }

    public String getTCLClass()
    {
        return "Application/Traffic/Pareto";
    }
}
