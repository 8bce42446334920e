/*
 * Models a traffic application vertex that attaches to a transport agent and writes its ns Tcl
 * setup. canAttachTo and getTransport look along the edges of this vertex's first port for a
 * neighbouring nsTransport. generateScript goes two hops, from this application to each attached
 * transport and then to that transport's neighbours. A group there yields a Tcl loop that creates
 * one application per group member, and a plain node yields a single application attached to the
 * transport. The static counters are shared by every instance, and counter2 counts the group
 * scripts written.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

public class nsApplication extends nsVertex {
	
	static int counter = 0;
	static int counter2 = 0;
	
	/**
	 * Attaching is allowed only to a transport source, and only while getTransport finds no
	 * transport already linked.
	 */
	public boolean canAttachTo(nsVertex v)	{
	    if (v instanceof nsTransportSource && (getTransport() == null))
	        return true;
	    else
	        return false;
	}
	
	public String createName()
    {
        return "ftp"+counter;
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
        // With no child there is no port, so null is returned before getChild(this, 0) is reached.
        if(!this.children().hasMoreElements())
            return(null);
        
        // Only the first child port is examined, and the first transport found among its edges
        // wins.
        Port p= (Port)Editor.graph.getModel().getChild(this,0);
        Iterator e=p.edges();
        DefaultEdge edge=null;
        nsObject other=null;
        
        while(e.hasNext())		{
            edge=(DefaultEdge)e.next();
            other=this.getOtherVertex(edge);
            if (other instanceof nsTransport)
                return( (nsTransport)other);
        }
        return( null);
    }
    
  public void generateScript(PrintWriter pout) {
    	Port port1 = (Port)Editor.graph.getModel().getChild( this, 0 );
		Iterator myEdges = port1.edges();
		DefaultEdge myLink;
		Object transport;
		Map transportMap;
		// k only numbers the edges for debug output.
		int k = 0;
		while (myEdges.hasNext()) {
        	myLink = (DefaultEdge) myEdges.next();
        	k++;
        	Editor.debug( "k" + k);
        	transport = this.getOtherVertex(myLink);
    	 // Neighbours that are not transports are skipped.
    	 if ( transport instanceof nsTransport ) {
      	    transportMap = ((nsObject) transport).getMap();
    	    Port port2 = (Port)Editor.graph.getModel().getChild( transport, 0 );
    	    Iterator myEdges1 = port2.edges();
    	    DefaultEdge myLink1;
    	    while (myEdges1.hasNext()) {
    	    	myLink1 = (DefaultEdge) myEdges1.next();
    	    	// Second hop: each vertex on the far side of the transport's first-port edges is
    	    	// checked for being a group or a node.
    	    	nsObject node = ( (nsVertex) transport).getOtherVertex(myLink1);
    	    	if ( node instanceof nsGroup ) {
    	    		Map groupMap = node.getMap();
    	    		// NumOfNodes is stored as a String, so a value that is not numeric throws
    	    		// NumberFormatException here.
    	    		int nodeCount = Integer.parseInt( (String) groupMap.get("NumOfNodes") );
    	    	    // Joins the group and transport names, e.g. group g1 with transport tcp0 gives
    	    	    // g1_tcp0, which the loop indexes as g1_tcp0_($q).
    	    	    String transportName = groupMap.get("Name")+"_"+ transportMap.get("Name");
    	    	    String groupName =  (String)groupMap.get("Name");
	    	        generateScript(pout, transportName, groupName, nodeCount);
	    	        counter2++;
    	    	} else 
    	    	  if ( node instanceof nsNode ) {
    	              String transportName = (String)transportMap.get("Name");
        	          generateScript(pout,transportName);
    	    		}
    	    	  }
    	    }
      	}
      }

    
    
    public void generateScript(PrintWriter pout, String transportName)
    {
        String appName = this.getName();
        
        pout.write("\nset "+appName+" [new "+this.getTCLClass()+"]");
        // Writes one set line per params entry, in the order params enumerates its keys.
        Enumeration e = params.keys();
        while (e.hasMoreElements()) {
        	String p = (String) e.nextElement();
        	pout.write( "\n    $"+appName+" set "+p+" "+this.getParam(p));
	    }
        
        // E.g. application cbr0 on transport tcp0 writes "$cbr0 attach-agent $tcp0".
        pout.write("\n$"+appName+" attach-agent "+"$"+transportName+"\n");
    }

    public void generateScript(PrintWriter pout, String transportName, String groupName, int groupCount)
    {      	
        String appName = groupName+"_"+this.getName();
        
        // Example: group g1, application cbr0, count 3 give a loop that creates g1_cbr0_(0) to
        // g1_cbr0_(2), each attached to the matching element of $transportName_($q).
        pout.write("\n for {set q 0} {$q < "+groupCount+" } {incr q} {");
        pout.write("\n      set "+appName+"_($q)"+" [new "+this.getTCLClass()+"]");
        Enumeration e = params.keys();
        while (e.hasMoreElements()) {
        	String p = (String) e.nextElement();
      	    pout.write( "\n    $"+appName+"_($q) set "+p+" "+this.getParam(p));
	    }
        
        // Each loop pass attaches element q of the application array to element q of the transport
        // array.
        pout.write("\n      $"+appName+"_($q)"+" attach-agent "+"$"+transportName+"_($q)"+"\n");
        pout.write("   }\n" );
    }
}
