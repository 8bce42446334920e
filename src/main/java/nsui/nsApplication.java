package nsui;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

/**
 * Application vertex that links to a transport through an nsAttachLink.
 */
public class nsApplication extends nsVertex {
	
	static int counter = 0;
	/**
	 * counter2 is shared by all instances and rises once per group agent that generateScript
	 * emits.
	 */
	static int counter2 = 0;
	
	public boolean canAttachTo(nsVertex v)	{
	    // Allowed only on a transport source, and only while no transport is linked yet, so a
	    // second transport is refused.
	    if (v instanceof nsTransportSource && (getTransport() == null))
	        return true;
	    else
	        return false;
	}
	
	public String createName()
    {
        return new String("ftp"+counter);
    }
	public String getAttachClass(nsVertex v)
    {
        return("nsAttachLink");
    }
    public String getIconName()
    {
        return("application.gif");
    }
    public String getTCLClass() {
        return("Application/Unknown");
    }
    
    public nsTransport getTransport()
    {
        // A vertex with no child port has no edges, so it has no transport.
        if(!this.children().hasMoreElements())
            return(null);
        
        // Edges hang off the first child, which is taken to be the port.
        Port p= (Port)Editor.graph.getModel().getChild(this,0);
        Iterator e=p.edges();
        DefaultEdge l=null;
        nsObject t=null;
        
        // The first transport found on the port wins, even when more are linked.
        while(e.hasNext())		{
            l=(DefaultEdge)e.next();
            t=this.getOtherVertex(l);
            if (t instanceof nsTransport)
                return( (nsTransport)t);
        }
        return( null);
    }
    
  /**
   * Walks application to transport to node or group and writes one agent block per node or group
   * that the transport reaches. Edges to anything other than a transport are ignored.
   */
  public void generateScript(PrintWriter pout) {
    	Port port1 = (Port)Editor.graph.getModel().getChild( this, 0 );
		Iterator myEdges = port1.edges();
		DefaultEdge myLink;
		Object n1;
		Map d;
		int k = 0;
		while (myEdges.hasNext()) {
        	myLink = (DefaultEdge) myEdges.next();
        	k++;
        	Editor.debug( "k" + k);
        	n1 = this.getOtherVertex(myLink);
    	 if ( n1 instanceof nsTransport ) {
      	    nsObject n2 = (nsObject)n1;
      	    d = n2.getMap();
    	    Port port2 = (Port)Editor.graph.getModel().getChild( n1, 0 );
    	    Iterator myEdges1 = port2.edges();
    	    DefaultEdge myLink1;
    	    Object n6;
    	    while (myEdges1.hasNext()) {
    	    	myLink1 = (DefaultEdge) myEdges1.next();
    	    	n6 = ( (nsVertex) n1).getOtherVertex(myLink1);
    	    	nsObject n8 = (nsObject)n6;
    	    	if ( n8 instanceof nsGroup ) {
    	    		nsGroup n15 = (nsGroup ) n8;
    	    		Map groupMap = n15.getMap();
    	    		// NumOfNodes is stored as a String, and a non-numeric value throws
    	    		// NumberFormatException.
    	    		int nodeCount = Integer.parseInt( (String) groupMap.get("NumOfNodes") );
    	    	    // Example: group g1 and transport tcp0 give g1_tcp0, the Tcl array that the
    	    	    // group agents attach to.
    	    	    String AgentName = (String)groupMap.get("Name")+"_"+ (String)d.get("Name");
    	    	    String myName =  (String)groupMap.get("Name");
	    	        generateScript(pout, AgentName, myName, nodeCount);
	    	        counter2++;
    	    	} else 
    	    	  if ( n8 instanceof nsNode ) {
    	              // For a single node, the transport name itself is the attach target.
    	              String AgentName = (String)d.get("Name");
        	          generateScript(pout,AgentName);
    	    		}
    	    	  }
    	    }
      	}
      }

    
    
    public void generateScript(PrintWriter pout, String nodeName)
    {
        String Agentname = this.getName();
        String simname = Editor.simName;
        
        pout.write("\nset "+Agentname+" [new "+this.getTCLClass()+"]");
        // One set line per parameter, in the order the params enumeration yields them.
        Enumeration e = params.keys();
        while (e.hasMoreElements()) {
        	String p = (String) e.nextElement();
        	pout.write( "\n    $"+Agentname+" set "+p+" "+this.getParam(p));
	    }
        
        pout.write("\n$"+Agentname+" attach-agent "+"$"+nodeName+"\n");
    }

    public void generateScript(PrintWriter pout, String nodeName, String groupName, int groupCount)
    {      	
        String Agentname = groupName+"_"+this.getName();
        String simname = Editor.simName;
        
        // Example: group g1, application cbr0, count 3 give a loop that creates g1_cbr0_(0) to
        // g1_cbr0_(2), each attached to the matching element of $nodeName_($q).
        pout.write("\n for {set q 0} {$q < "+groupCount+" } {incr q} {");
        pout.write("\n      set "+Agentname+"_($q)"+" [new "+this.getTCLClass()+"]");
        Enumeration e = params.keys();
        while (e.hasMoreElements()) {
        	String p = (String) e.nextElement();
      	    pout.write( "\n    $"+Agentname+"_($q) set "+p+" "+this.getParam(p));
	    }
        
        pout.write("\n      $"+Agentname+"_($q)"+" attach-agent "+"$"+nodeName+"_($q)"+"\n");
        pout.write("   }\n" );
    }
}
