/*
 * A web client vertex that keeps its name, average request interval, request distribution and
 * start name in the inherited map. It attaches to one non-group node and links to web servers or a
 * cache, depending on its current peer. The generateScript variants write Tcl that creates an
 * Http/Client on the node's edge, plus a RandomVariable of the chosen distribution with avg_ set.
 * They then set the interval generator, page generator and log. The server behind these comes from
 * a direct server edge, or from a server linked to a connected cache. Commands seen before the
 * node edge are held and flushed once the client is created. The static counter numbers names and
 * random variables, and generation may advance it.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.Port;

public class nsWebClient extends nsTransport
{

	/**
	 * Shared by all clients. It is read by createName, Createstart and the tmpc variable name, and
	 * also incremented inside generateScript on the cache path, which shifts the numbers of
	 * clients built afterwards.
	 */
	static int counter = 0;
    public int counter1 = 0;

    public nsWebClient()
	{
		this(0, 0);
	}

	public nsWebClient(int xcord, int ycord)
	{
        super();

		// Name and start name are both derived before the counter increments at the end, so a
		// third client gets WClient2 and start-connection2.
		map.put( "Name", createName() );

        // Set the default icon
        setIcon( "web.gif" );

		// Defaults of 5 and Exponential; generateScript splices them into avg_ and
		// RandomVariable/Exponential.
		map.put( "AveReqInt", CreateAveReqInt());

        map.put( "PoissonReq", CreatePoissonReq());

        map.put( "Start", Createstart());


        setUserObject( getName() );

		counter++;

	}

    public String createName()
    {
		return "WClient"+counter;
    }

	public String CreateAveReqInt()
	{
	return "5";
    }

	public String CreatePoissonReq()
    {
		return "Exponential";
	}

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

    public boolean canConnectTo(nsVertex v) {

		// A server is accepted unless the peer is already a cache. A cache is accepted only while
		// there is no peer, so a client never takes a cache once it has any peer.
		if( (((getPeer() instanceof nsWebCache) == false) && (v instanceof nsWebServer))||
        (getPeer() == null && v instanceof nsWebCache)
		){ 
            return true;
        } else {
            return false;
        } 
    }

    public boolean canConnectFrom(nsVertex v) {
        if( (((getPeer() instanceof nsWebCache) == false) && (v instanceof nsWebServer))||
        (getPeer() == null && v instanceof nsWebCache)
		){ 
            return true;
        } else {
            return false;
        } 
    }

    public String getConnectClass(nsVertex v) {
        return "nsWebConnection";
    }

	/**
	 * Same flow as the cache dialog: values are copied back unless the exit value is 3, then the
	 * label is refreshed from Name.
	 */
	public void openDialog()
	{
             JWebCliDialog dlg =
                          new JWebCliDialog();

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


	public String getName()
    {
        return (String) map.get("Name");
    }

	public String getAveReqInt()
    {
      return (String) map.get("AveReqInt");
    }

	public String getPoissonReq()
    {
		return (String) map.get("PoissonReq");
	}

	public String Createstart()
	{
	return "start-connection"+counter;
	}

	public String getStartName()
	{
		return (String)map.get("Start");
	}

	/**
	 * Overwrites the start name computed at construction.
	 */
	public void setStartName(String start)
	{
		map.put("Start", start);
	}

	/**
	 * The group variant emits a Tcl for loop over q below Count, with every variable indexed by
	 * _($q).
	 */
	public void generateScript(PrintWriter pout,
                               String nodeName,
                               String GroupN,
                               int Count)
    {
        String simname = Editor.simName;
        JGraph graph = Editor.graph;
        String Agentname = GroupN+"_"+this.getName();
        String heldInterval = "";
        String heldPageGen = "";
        String heldLog = "";
        // The name is fixed at entry, so counter increments later in this call do not change it.
        // With counter 3 it becomes tmpc3_($q).
        String poisv = "tmpc"+counter;
        Port port1 = (Port) graph.getModel().getChild(this, 0);
        
        if ( port1 != null )
        {
             Editor.debug("You fina");
        }
         
         Iterator myEdges  =  port1.edges();
         pout.write("\n");         
		 pout.write("\n for {set q 0} {$q < " + Count + " } {incr q} {");
         int nodeEdges = 0, held = 0;
         while ( myEdges.hasNext() )
         {
              // Grab the vertex at the other end of the edge.
              DefaultEdge    myLink = (DefaultEdge) myEdges.next();

              Object other = this.getOtherVertex(myLink);
              	if (other instanceof nsNode)
				{
					Editor.debug("kod1");
					
					pout.write( "\n     set " + Agentname + "_($q)" +
                    " [new Http/Client $"+simname + " $"+nodeName + "_($q)" + " ]\n");
					// The distribution name becomes the RandomVariable subclass, and the interval
					// becomes its avg_.
					pout.write( "     set " + poisv+"_($q)" + " [new RandomVariable/" + map.get("PoissonReq") + "]\n");
                    pout.write("     $"+poisv + "_($q)" + " set avg_ " + map.get("AveReqInt") + "\n");
					// The three generator and log lines need the client and random variable
					// created just above. Lines captured from an earlier server or cache edge are
					// flushed here. The counter > 0 test lets the flush happen even while held is
					// still 0.
					if((heldInterval.length() > 0)){
					if((held>0)||(counter > 0)){
						pout.write( heldInterval + "\n" + heldPageGen + "\n" + heldLog + "\n");
						Editor.debug("Brisela" + heldInterval + heldPageGen + heldLog);
						}
					}
					// nodeEdges counts node edges seen so far. The branches below capture commands
					// only while it is 0 and write them directly only when it is exactly 1.
					nodeEdges++;
				}
              if (other instanceof nsWebServer)
              {
					Editor.debug("kod2");
					Editor.debug("KO n8 nsWebSe");
				  nsWebServer server = (nsWebServer) other;
				// A server edge came before the node edge, so its three commands wait in the held
				// strings.
				if(nodeEdges==0){
					Editor.debug("kod3");
					heldInterval = "     $"+Agentname + "_($q)" + " set-interval-generator $"+poisv+"_($q)";
                    heldPageGen = "     $"+Agentname + "_($q)" + " set-page-generator $"+server.pgp()+"_($q)";
                    heldLog = "     $"+Agentname + "_($q)" + " log $"+server.log()+"_($q)";
					held++;
				}
				if (nodeEdges==1){
					Editor.debug("kod4");
					Editor.debug("KO is 1");
					pout.write("     $"+Agentname + "_($q)" + " set-interval-generator $"+poisv+"_($q)\n");
                    pout.write("     $"+Agentname + "_($q)" + " set-page-generator $"+server.pgp()+"_($q)\n");
                    pout.write("     $"+Agentname + "_($q)" + " log $"+server.log()+"_($q)\n");
				}
			}
            else if (other instanceof nsWebCache)
            {
					Editor.debug("kod5");
					Editor.debug("KO n8 nsWebCa");
            nsWebCache cache = (nsWebCache) other;
                Port port2 = (Port) graph.getModel().getChild(cache, 0);
                Iterator myEdges1 = port2.edges();
                while(myEdges1.hasNext())
                {
                    Editor.debug("kod6");
                    Editor.debug("How many edges");
                    DefaultEdge    myLink1 = (DefaultEdge) myEdges1.next();
                    // Edge ends are ports, so getParent yields the vertex that owns each one.
                    Object source = graph.getModel().getParent(myLink1.getSource());
                    Object target = graph.getModel().getParent(myLink1.getTarget());
                    if ((source instanceof nsWebServer) || (target instanceof nsWebServer))
                    {
					nsWebServer cacheServer = null;
					if (source instanceof nsWebServer)
					{
						Editor.debug("kodnca->se");
						Editor.debug("nsTCPCa to nsTCPSe nodeEdges="+nodeEdges);
						cacheServer = (nsWebServer) source;
				}
				// When both ends are servers, the target overwrites the source.
				if (target instanceof nsWebServer)
				{
					cacheServer = (nsWebServer) target;
				}
				// If the cache links to several servers, the last one found wins when capturing.
				// When writing directly, each one writes its own three lines.
				if(nodeEdges==0){
					Editor.debug("kod7");
					Editor.debug("\n getting into nodeEdges =0");
					// Unlike the direct server branch, these held lines have no leading indent.
					heldInterval = "$"+Agentname + "_($q)" + " set-interval-generator $"+poisv+"_($q)";
                    heldPageGen = "$"+Agentname + "_($q)" + " set-page-generator $"+cacheServer.pgp()+"_($q)";
                    heldLog = "$"+Agentname + "_($q)" + " log $"+cacheServer.log()+"_($q)";
					held++;
					// Raising the counter here makes the counter > 0 test true for the later
					// flush. It also renumbers clients built afterwards.
					counter++;
				}
				if (nodeEdges==1){
					Editor.debug("kod8");
					Editor.debug("\n getting into nodeEdges =1");
					Editor.debug("KO is 1");
					pout.write("     $"+Agentname + "_($q)" + " set-interval-generator $"+poisv+"_($q)"+"\n");
                    pout.write("     $"+Agentname + "_($q)" + " set-page-generator $"+cacheServer.pgp()+"_($q)"+"\n");
                    pout.write("     $"+Agentname + "_($q)" + " log $"+cacheServer.log()+"_($q)\n");
				}
				}
				}
}
   }
      pout.write(" }");
    }

	/**
	 * The single-instance variant uses the same edge order rules without a loop or index. The node
	 * name comes from the node's map entry Name.
	 */
	public void generateScript(PrintWriter pout,
                               String nodeName)
    {
        String simname = Editor.simName;
        JGraph graph = Editor.graph;
        String heldInterval = "";
        String heldPageGen = "";
        String heldLog = "";
        String poisv = "tmpc"+counter;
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
					Editor.debug("kod1");
					Map nodeMap = ((nsNode) other).getMap();
					
					pout.write( "\nset " + name +
                    " [new Http/Client $"+simname + " $"+nodeMap.get("Name") + " ]\n");
					// The distribution and interval are written unindexed, as one plain random
					// variable per client.
					pout.write( "set " + poisv+" [new RandomVariable/" + map.get("PoissonReq") + "]\n");
                    pout.write( "$"+poisv + " set avg_ " + map.get("AveReqInt") + "\n");
					if((heldInterval.length() > 0)){
					if((held>0)||(counter > 0)){
						pout.write( heldInterval + "\n" + heldPageGen + "\n" + heldLog + "\n");
						Editor.debug("Brisela" + heldInterval + heldPageGen + heldLog);
						}
					}
					nodeEdges++;
				}
              if (other instanceof nsWebServer)
              {
					Editor.debug("kod2");
					Editor.debug("KO n8 nsWebSe");
				  nsWebServer server = (nsWebServer) other;
				if(nodeEdges==0){
					Editor.debug("kod3");
					heldInterval = "$"+name + " set-interval-generator $"+poisv;
                    heldPageGen = "$"+name + " set-page-generator $"+server.pgp();
                    heldLog = "$"+name + " log $"+server.log();
					held++;
				}
				if (nodeEdges==1){
					Editor.debug("kod4");
					Editor.debug("KO is 1");
					pout.write("$"+name + " set-interval-generator $"+poisv + "\n");
                    pout.write("$"+name + " set-page-generator $"+server.pgp()+"\n");
                    pout.write("$"+name + " log $"+server.log()+"\n");
				}
			}
            else if (other instanceof nsWebCache)
            {
					Editor.debug("kod5");
					Editor.debug("KO n8 nsWebCa");
            nsWebCache cache = (nsWebCache) other;
                // The cache's first child is taken as its port, as done for this client.
                Port port2 = (Port) graph.getModel().getChild(cache, 0);
                Iterator myEdges1 = port2.edges();
                while(myEdges1.hasNext())
                {
                    Editor.debug("kod6");
                    Editor.debug("How many edges");
                    DefaultEdge    myLink1 = (DefaultEdge) myEdges1.next();
                    Object source = graph.getModel().getParent(myLink1.getSource());
                    Object target = graph.getModel().getParent(myLink1.getTarget());
                    if ((source instanceof nsWebServer) || (target instanceof nsWebServer))
                    {
					nsWebServer cacheServer = null;
					// Source and target are handled in separate blocks here. If both ends are
					// servers, both run: the target's capture replaces the source's, or both write
					// their lines.
					if (source instanceof nsWebServer)
					{
						Editor.debug("kodnca->se");
						Editor.debug("nsTCPCa to nsTCPSe nodeEdges="+nodeEdges);
						cacheServer = (nsWebServer) source;
				// With edges ordered cache then node, this captures the three lines and raises the
				// counter. The node edge then creates the client and flushes them.
				if(nodeEdges==0){
					Editor.debug("kod7");
					Editor.debug("\n getting into nodeEdges =0");
					heldInterval = "$"+name + " set-interval-generator $"+poisv;
                    heldPageGen = "$"+name + " set-page-generator $"+cacheServer.pgp();
                    heldLog = "$"+name + " log $"+cacheServer.log();
					held++;
					counter++;
				}
				if (nodeEdges==1){
					Editor.debug("kod8");
					Editor.debug("\n getting into nodeEdges =1");
					Editor.debug("KO is 1");
					pout.write("$"+name + " set-interval-generator $"+poisv + "\n");
                    pout.write("$"+name + " set-page-generator $"+cacheServer.pgp()+"\n");
                    pout.write("$"+name + " log $"+cacheServer.log()+"\n");
				}
				}
				// Repeats the source block for a server at the target end, including the counter
				// increment, so one edge can raise the counter twice.
				if (target instanceof nsWebServer)
				{
						Editor.debug("kodnca->se");
						Editor.debug("nsTCPCa to nsTCPSe nodeEdges="+nodeEdges);
						cacheServer = (nsWebServer) target;
					if(nodeEdges==0){
						Editor.debug("kod7");
						Editor.debug("\n getting into nodeEdges =0");
						heldInterval = "$"+name + " set-interval-generator $"+poisv;
						heldPageGen = "$"+name + " set-page-generator $"+cacheServer.pgp();
						heldLog = "$"+name + " log $"+cacheServer.log();
						held++;
						counter++;
					}
                    if (nodeEdges==1){
                        Editor.debug("kod8");
                        Editor.debug("\n getting into nodeEdges =1");
                        Editor.debug("KO is 1");
                        pout.write("$"+name + " set-interval-generator $"+poisv + "\n");
                        pout.write("$"+name + " set-page-generator $"+cacheServer.pgp()+"\n");
                        pout.write("$"+name + " log $"+cacheServer.log()+"\n");
                    }
				}	
				}
				}
}
   }
    }


}
