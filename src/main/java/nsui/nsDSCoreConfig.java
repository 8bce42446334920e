/*
 * Configures a DiffServ core queue and writes its ns Tcl commands for one link. The constructor
 * seeds map with empty queue, scheduler and policer vectors and with dialog state flags, and
 * createDialog passes getMap() and this vertex to JQueueConfigDialog. generateScript names the
 * link's queue and then writes, in order, the queue count, the highest precedence, the scheduler
 * mode, one weight per queue and the mean packet size. After that it writes a PHB entry and a RED
 * configuration line for each scheduler row.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Vector;

public class nsDSCoreConfig extends nsQueue {
	
	public nsDSCoreConfig()	{
	    map.put( "QueueConfig", new nsVector() );
	    map.put( "SchedulerConfig", new nsVector() );
	    map.put( "PolicerConfig", new nsVector() );
	    map.put( "firstTime", new Boolean(true) );
	    map.put( "schedulerFirstTime", new Boolean(true) );
	    map.put( "PolicerFirstTime", new Boolean(false) );
	    map.put( "firstQTime", new Boolean(false) );
	    map.put("sbState", new Boolean(false));
	    map.put("pbState", new Boolean(false));
	    map.put("qbState", new Boolean(true));	
	}

	public JnsDialog createDialog()	{
    	return( new JQueueConfigDialog( getMap(), this ) );
	}

	public void generateScript(PrintWriter pout, String Source, String Dest, int Type)
	{
	    // E.g. Source n0 and Dest n1 give the Tcl variable n0TOn1.
	    String Label4Q1= Source +"TO"+Dest;
	    String simname = Editor.simName;
	    String tmpString = "";
	    Vector tmpQVector = (Vector) map.get("QueueConfig");
	    Vector tmpSVector = (Vector) map.get("SchedulerConfig");
	
	        pout.write("\n");
	        pout.write("\n");
	
	        pout.write("# Configure DiffServ policy/Queues\n");
	        pout.write("set "+Label4Q1+" [[$"+simname+" link $"+Source +" $"+Dest+"] queue]\n");
	        pout.write("$"+Label4Q1+" set numQueues_ " + tmpQVector.size() + "\n");
	        // largest precedence over all configured queues
	        Integer prec;
	        // Each queue row holds an Integer precedence at index 2, so precedences 2, 3, 1 give
	        // setNumPrec 3, and no queues give 0; a null there throws on unboxing.
	        int MaxPrec = 0;
	        for ( int i=0; i < tmpQVector.size(); i++ ) {
	        	prec =(Integer) ( ( Vector ) tmpQVector.get(i) ).toArray()[2];
	        	Editor.debug( "prec = " + prec );
	        	if ( prec > (MaxPrec) )
	        		MaxPrec = prec;
	        }
	        pout.write("$"+ Label4Q1 +" setNumPrec " + MaxPrec + "\n");
	        pout.write("$"+ Label4Q1 + " setSchedularMode " + params.get("Scheduler")+"\n");
			for (int k=0; k < tmpQVector.size(); k++) {
			   // Queue numbers follow row order from 0, and each weight comes from index 1 of its
			   // row.
			   pout.write("$"+ Label4Q1 + " addQueueWeights "+ k +" " + ( (Vector) tmpQVector.get(k) ).toArray()[1] + "\n");
			}
			pout.write("$"+ Label4Q1 + " meanPktSize " + params.get("PacketSize") + "\n");
			//time to enter the values of the parameters for each queue according to the PHBs and prec##
			for (int g=0; g < tmpSVector.size(); g++) 	{
				// The first two characters of the row's index-1 string form the code, its first
				// character the queue and its second the precedence, e.g. "10" gives addPHBEntry
				// 10 1 0. A string shorter than two characters throws
				// StringIndexOutOfBoundsException.
				tmpString = ( (String) ( ( Vector ) tmpSVector.get(g) ).get(1) ).substring(0, 2 );
				pout.write("$"+ Label4Q1 + " addPHBEntry " + tmpString +" "+ tmpString.substring(0, 1) + " " + tmpString.substring(1, 2) + "\n");
			}        	
			for (int j=0; j < tmpSVector.size(); j++) {
				// The configQ line reuses that queue and precedence, followed by min, max and drop
				// probability from row indexes 3, 4 and 5.
				tmpString = ( (String) ( ( Vector ) tmpSVector.get(j) ).get(1) ).substring(0, 2 );
				//$Q0_1 configQ 0 1 25 30 0.02
				pout.write("$"+  Label4Q1 + " configQ " + tmpString.substring(0, 1) + " " + tmpString.substring(1, 2) + " " + ( (Vector) tmpSVector.get(j) ).toArray()[3] + " " + ( (Vector) tmpSVector.get(j) ).toArray()[4]+ " " + ( (Vector) tmpSVector.get(j) ).toArray()[5] + "\n");
			}
	}

	
    public String getTCLClass() {
        return("dsRED/core");
    }


}
