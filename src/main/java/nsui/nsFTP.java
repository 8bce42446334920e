/*
 * FTP application node mapped to the Tcl class Application/FTP.
 */
package nsui;

public class nsFTP extends nsApplication
{

    static int counter = 0;
    public nsFTP()
    {
        this(0, 0);
    }
    /**
     * The coordinates are unused; names are taken before counter rises, giving ftp0, ftp1 and so
     * on.
     */
    public nsFTP(int xcord, int ycord)
    {
        map.put("Name", createName());
        counter++;
        setUserObject(getName());
    }
    public String createName()
    {
        return "ftp" + counter;
    }
    public JnsDialog createDialog()
    {
        return new JFTPDialog("3");
    }
    public String getTCLClass()
    {
        return "Application/FTP";
    }
}
