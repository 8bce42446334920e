/*
 * Constant-bit-rate application vertex, named cbr0, cbr1 and so on from its own static counter,
 * marked Check "1", edited through JCBRDialog and scripted as Application/Traffic/CBR.
 */
package nsui;

public class nsCBR extends nsApplication
{
    static int counter = 0;
    public nsCBR()
    {
        this(0,0);
        
    }
    public nsCBR(int xcord,int ycord)
    {
        super();
        map.put("Name",createName());
        map.put("Check", "1");
        counter++;
        this.setUserObject(this.getName());        
    }
    
    
    public String createName()
    {
        return "cbr"+counter;
    }


    public JnsDialog createDialog()
    {
        return(new JCBRDialog("3"));
    }
    
   public String getTCLClass() {
        return("Application/Traffic/CBR");
    }
}
