/*
 * A web cache vertex for the graph editor. It attaches to a single node that is not a group, links
 * only to web clients and web servers, keeps its settings in the inherited map, and edits them
 * through a dialog. Both generateScript variants walk the edges of the vertex's first child port
 * in iteration order. A node edge writes the Tcl that creates an Http/Cache agent. A server edge
 * adds a log command for that server, written either right away or held until the cache exists.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Iterator;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

public class nsWebCache extends nsTransport
{

	/**
	 * Shared by every instance and bumped after naming, so the first cache is WCache0 and the next
	 * WCache1.
	 */
	static int counter = 0;

	public nsWebCache()
	{
		this(0, 0);
	}

	public nsWebCache(int xcord, int ycord)
	{
        super();

		map.put( "Name", createName() );

        // Set the default icon
        setIcon( "web.gif" );

        // The label is read back from the map, so it always matches the stored Name.
        setUserObject( getName() );

		counter++;

	}


	/**
	 * True only while no node is attached yet and the candidate is an nsNode other than an
	 * nsGroup.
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
     * canConnectFrom applies the same test, so a link is allowed in either direction only between
     * a cache and a client or server.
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
		return "WCache"+counter;
    }


	/**
	 * Unless the exit value is 3, the dialog's values are copied back into the map. The label is
	 * refreshed afterwards so a renamed cache shows its new name.
	 */
	public void openDialog()
	{
             JWCacheDialog dlg =
                          new JWCacheDialog();

                          dlg.loadValues( map );
                          dlg.show();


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


	/**
	 * The constructor stores Name as a String, so the cast holds for map contents set here.
	 */
	public String getName()
    {
        return (String) map.get("Name");
    }



	/**
	 * The group variant wraps the output in a Tcl for loop over q from 0 to Count-1 and indexes
	 * every variable with _($q). For example, GroupN G1 and name WCache0 give G1_WCache0_($q).
	 */
	public void generateScript(PrintWriter pout,
                               String nodeName,
                               String GroupN,
                               int Count)
    {
        String heldLog = "";
        String Agentname = GroupN + "_" + this.getName();
        String simname = Editor.simName;
        JGraph graph = Editor.graph;
        
        // Child 0 of this cell in the graph model is taken as its port, and the loop reads edges
        // from it.
        Port port1 = (Port) graph.getModel().getChild(this, 0);
        
        if ( port1 != null )
        {
             Editor.debug("You fina");
        }

        Iterator myEdges  =  port1.edges();
        int nodeEdges = 0, held=0;

  pout.write("\n");       
  pout.write("\n for {set q 0} {$q < " + Count + " } {incr q} {");
  
  while ( myEdges.hasNext() )
         {
              // Grab the vertex at the other end of the edge.
              DefaultEdge    myLink = (DefaultEdge) myEdges.next();

              Object other = this.getOtherVertex(myLink);
              	if (other instanceof nsNode)
				{
					Editor.debug("\nEntered nsTCPOWebSe1000 " + nodeEdges + " " + held);
					
					pout.write( "\n     set " + Agentname + "_($q)" +
                    " [new Http/Cache $"+simname + " $"+nodeName+"_($q)" + " ]\n");
					// Flushes a log command captured from an earlier server edge, now that the
					// cache variable exists.
					if(heldLog.length() > 0){
						if(held>0){
						pout.write( "     " + heldLog + "\n");
						}
					}
					// nodeEdges counts node edges seen so far. The server branch writes directly only
					// when it is exactly 1, and captures for later only when it is 0.
					nodeEdges++;
				}
              // Order matters here. Node then server writes the log command directly. Server then
              // node holds it and flushes it after creation. A server edge after two or more node
              // edges writes nothing.
              if (other instanceof nsWebServer)
              {
					Editor.debug("\nEntered nsTCPOWebSe1 " + nodeEdges);
					nsWebServer server = (nsWebServer) other;
				// A server edge came before any node edge, so the log command is held in heldLog
				// until the cache is created.
				if(nodeEdges==0){
					heldLog = "$"+Agentname + "_($q)" + " log $"+server.log()+"_($q)";
					held++;
				}
				if (nodeEdges==1){
					Editor.debug("KO is 1");
					pout.write( "     $"+Agentname + "_($q)" + " log $"+server.log()+"_($q)\n");
				}
			}
        }
        	// Closes the loop opened above.
        	pout.write(" }");
    }

	/**
	 * The single-instance variant uses the same edge walk and ordering rules, but uses plain names
	 * without a loop or index, and takes the node's name from the node itself.
	 */
	public void generateScript(PrintWriter pout,
                               String nodeName)
    {
        String simname = Editor.simName;
        JGraph graph = Editor.graph;
        String heldLog = "";
        String name = this.getName();
        
        Port port1 = (Port) graph.getModel().getChild(this, 0);
        
        if ( port1 != null )
        {
             Editor.debug("You fina");
        }
              Iterator myEdges  =  port1.edges();
              int nodeEdges = 0, held = 0;
              
              while ( myEdges.hasNext() )
         {
              // Grab the vertex at the other end of the edge.
              DefaultEdge    myLink = (DefaultEdge) myEdges.next();

              Object other = this.getOtherVertex(myLink);
				if (other instanceof nsNode)
				{
					Editor.debug("\nEntered nsTCPOWebSe1000 " + nodeEdges + " " + held);
					nsNode node = (nsNode) other;
					
					pout.write( "\nset " + name +
                    " [new Http/Cache $"+simname +" $"+node.getName()+" ]\n");
					if(heldLog.length() > 0){
						if(held>0){
						pout.write( heldLog + "\n");
						}
					}
					nodeEdges++;
				}
              if (other instanceof nsWebServer)
              {
					Editor.debug("\nEntered nsTCPOWebSe1 " + nodeEdges);
					nsWebServer server = (nsWebServer) other;
				if(nodeEdges==0){
					heldLog = "$"+name + " log $"+server.log();
					held++;
				}
				if (nodeEdges==1){
					Editor.debug("KO is 1");
					pout.write( "$"+name + " log $"+server.log() + "\n");
				}
			}
        }
    }



}
