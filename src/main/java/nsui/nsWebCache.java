package nsui;

import java.io.PrintWriter;
import java.util.Iterator;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

/**
 * Web cache vertex. Its script creates an Http/Cache agent on the node it is attached to, then
 * points the cache's log at the log of the connected web server.
 */
public class nsWebCache extends nsTransport
{

	/**
	 * Shared by all caches. Names are numbered from it, so the first cache is WCache0 and the
	 * second WCache1.
	 */
	static int counter = 0;

	public nsWebCache()
	{
		this(0, 0);
	}

	public nsWebCache(int xcord, int ycord)
	{
        super();

		// The name is stored before counter is incremented, which is why numbering starts at 0.
		map.put( new String("Name"), createName() );

        // Set the default icon
        setIcon( "web.gif" );

        setUserObject( getName() );

		counter++;

	}


	/**
	 * Attaches only to a plain node, never to a group, and only while this cache is not yet
	 * attached.
	 */
	public boolean canAttachTo(nsVertex v)
	{

		if (getNode() == null 
           && (v instanceof nsNode)
           && (!(v instanceof nsGroup))
		){ 
            return true;
        } else {
            return false;
        }
	}

    /**
     * Cache links are limited to web clients and servers, the same rule as for incoming links.
     */
    public boolean canConnectTo(nsVertex v) {
        if (v instanceof nsWebClient ||
            v instanceof nsWebServer) {
            return true;
        } else {
            return false;
        }
    }

    public boolean canConnectFrom(nsVertex v) {
        if (v instanceof nsWebClient ||
            v instanceof nsWebServer) {
            return true;
        } else {
            return false;
        }
    }

    public String getConnectClass(nsVertex v) {
        return "nsWebConnection";
    }


    public String createName() {
		return new String("WCache"+counter);
    }


	public void openDialog()
	{
             JWCacheDialog dlg =
                          new JWCacheDialog();

                          dlg.loadValues( map );
                          dlg.show();


                          // Exit value 3 skips unloadValues, so the map keeps its old values; any
                          // other exit copies the dialog fields back into it.
                          if ( dlg.exitValue() != 3 )
                          {
                               Editor.debug("Why in here");
                               dlg.unloadValues( map );
                          } else {
							dlg.setValue(5);
						}
						Editor.debug("The name is "+this.getName());
						Editor.debug("Value = "+dlg.exitValue());
						 // Update the name.
                          setUserObject( getName() );
     }


	public String getName()
    {
        return (String) map.get("Name");
    }



	/**
	 * Writes a Tcl loop that creates one cache per group member. Example: GroupN "G", name
	 * WCache0, Count 3 gives "for {set q 0} {$q < 3 } {incr q} {" and then "set G_WCache0_($q)
	 * [new Http/Cache $<sim> $<node>_($q) ]".
	 */
	public void generateScript(PrintWriter pout,
                               String nodeName,
                               String GroupN,
                               int Count)
    {
        String full3 = new String();
        String Agentname = GroupN + "_" + this.getName();
        String simname = Editor.simName;
        JGraph graph = Editor.graph;
        
        Port port1 = (Port) graph.getModel().getChild(this, 0);
        
        if ( port1 != null )
        {
             Editor.debug("You fina");
        }

        Iterator myEdges  =  port1.edges();
        int ko = 0, ko1=0;

  pout.write("\n");       
  pout.write("\n for {set q 0} {$q < " + Count + " } {incr q} {");
  
  while ( myEdges.hasNext() )
         {
              // Grab the vertex at the other end of the edge.
              DefaultEdge    myLink = (DefaultEdge) myEdges.next();

              // n1 and n8 hold the same vertex, so only the first server branch below runs.
              Object n1 = this.getOtherVertex(myLink);
              Object n8 = this.getOtherVertex(myLink);
              	if (n1 instanceof nsNode)
				{
					Editor.debug("\nEntered nsTCPOWebSe1000 " + ko + " " + ko1);
					nsNode n2 = (nsNode) n1;
					
					pout.write( "\n     set " + Agentname + "_($q)" +
                    " [new Http/Cache $"+simname + " $"+nodeName+"_($q)" + " ]\n");
					// The cache must exist before its log line. A log line captured earlier from a
					// server edge is flushed here, right after the cache is created.
					if(full3.length() > 0){
						if(ko1>0){
						pout.write( "     " + full3 + "\n");
						}
					}
					// ko counts node edges seen so far. The server branches write directly only
					// when it is exactly 1, and capture for later only when it is 0.
					ko++;
				}
              if ((n8 instanceof nsWebServer) || (n1 instanceof nsWebServer))
              {
				if (n8 instanceof nsWebServer)
				{
					Editor.debug("\nEntered nsTCPOWebSe1 " + ko);
					nsWebServer n2 = (nsWebServer) n8;
				// A server edge came before any node edge, so the log command is held in full3
				// until the cache is created.
				if(ko==0){
					full3 = "$"+Agentname + "_($q)" + " log $"+n2.log()+"_($q)";
					ko1++;
				}
				if (ko==1){
					Editor.debug("KO is 1");
					pout.write( "     $"+Agentname + "_($q)" + " log $"+n2.log()+"_($q)\n");
				}
				}
				else if (n1 instanceof nsWebServer)
				{
					Editor.debug("\nEntered nsTCPOWebSe " + ko);
					nsWebServer n2 = (nsWebServer) n1;
				if(ko==0){
					if(ko1>0)
					{
						full3 = "$"+Agentname + "_($q)" + " log $"+n2.log()+"_($q)";
					}
						ko1++;
				}
				if (ko==1){
					pout.write( "     $"+Agentname + "_($q)" + " log $"+n2.log()+"_($q)\n");
				}
				}
			}
        }
        	// Closes the for loop opened above.
        	pout.write(" }");
    }

	/**
	 * Single-instance variant with the same ordering rules but no loop and no ($q) suffix. The
	 * cache is named after this vertex and bound to the node's own name.
	 */
	public void generateScript(PrintWriter pout,
                               String nodeName)
    {
        String simname = Editor.simName;
        JGraph graph = Editor.graph;
        String full3 = new String();
        String ApplicationName = this.getName();
        
        Port port1 = (Port) graph.getModel().getChild(this, 0);
        
        if ( port1 != null )
        {
             Editor.debug("You fina");
        }
              Iterator myEdges  =  port1.edges();
              int ko = 0, ko1 = 0;
              
              while ( myEdges.hasNext() )
         {
              // Grab the vertex at the other end of the edge.
              DefaultEdge    myLink = (DefaultEdge) myEdges.next();

              Object n1 = this.getOtherVertex(myLink);
              Object n8 = this.getOtherVertex(myLink);
				if (n1 instanceof nsNode)
				{
					Editor.debug("\nEntered nsTCPOWebSe1000 " + ko + " " + ko1);
					nsNode n2 = (nsNode) n1;
					
					pout.write( "\nset " + ApplicationName +
                    " [new Http/Cache $"+simname +" $"+n2.getName()+" ]\n");
					if(full3.length() > 0){
						if(ko1>0){
						pout.write( full3 + "\n");
						}
					}
					ko++;
				}
              if ((n8 instanceof nsWebServer) || (n1 instanceof nsWebServer))
              {
				if (n8 instanceof nsWebServer)
				{
					Editor.debug("\nEntered nsTCPOWebSe1 " + ko);
					nsWebServer n2 = (nsWebServer) n8;
				if(ko==0){
					full3 = "$"+ApplicationName + " log $"+n2.log();
					ko1++;
				}
				if (ko==1){
					Editor.debug("KO is 1");
					pout.write( "$"+ApplicationName + " log $"+n2.log() + "\n");
				}
				}
				else if (n1 instanceof nsWebServer)
				{
					Editor.debug("\nEntered nsTCPOWebSe " + ko);
					nsWebServer n2 = (nsWebServer) n1;
				if(ko==0){
					if(ko1>0)
					{
					full3 = "$"+ApplicationName + " log $"+n2.log();
					}
					ko1++;
				}
				if (ko==1){
					Editor.debug("KO is 1");
					pout.write( "$"+ApplicationName + " log $"+n2.log() + "\n");
				}
				}
			}
        }
    }



}
