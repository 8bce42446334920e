/*
 * Configures a DiffServ edge queue for one link and writes the ns Tcl that sets it up, with #
 * comment lines explaining each block. The constructor puts empty queue, scheduler and policer
 * vectors and dialog state flags in map, and createDialog passes getMap() and this vertex to
 * JQueueConfigDialog. generateScript reads those vectors back. Queue rows give the queue count,
 * the highest precedence and the weights. Scheduler rows give PHB entries, policer entries and RED
 * settings. Policer rows give policy entries that bind a source and a destination object to a code
 * point.
 */
package nsui;

import java.io.PrintWriter;
import java.util.Vector;

public class nsDSEdgeConfig extends nsQueue {
	
	public nsDSEdgeConfig()	{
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

    public String getTCLClass() {
        return("dsRED/edge");
    }

	public void generateScript(PrintWriter pout, String Source, String Dest, int Type) {
	    // E.g. Source n0 and Dest n1 give the Tcl variable n0TOn1, which every later command
	    // addresses.
	    String Label4Q1= Source +"TO"+Dest;
	    String simname = Editor.simName;
	    String tmpString = "";
	    Vector tmpQVector = (Vector) map.get("QueueConfig");
	    Vector tmpPVector = (Vector) map.get("PolicerConfig");
	    Vector tmpSVector = (Vector) map.get("SchedulerConfig");
	
	        pout.write("\n");
	        pout.write("\n");
	
	        pout.write("# Configure DiffServ policy/Queues\n");
	        pout.write("set "+Label4Q1+" [[$"+simname+" link $"+Source +" $"+Dest+"] queue]\n");
	
	        //the numQueues_ parameter sets the number of RED queues
	        pout.write( "\n");
	        pout.write("# you need to have at least two queues bec Q0 will be used for best effort.\n");
	        pout.write("# you can have more queues for more service differentiation\n");
	        // The queue count written is the number of queue rows, so no rows give numQueues_ 0.
	        pout.write("$"+Label4Q1+" set numQueues_ " + tmpQVector.size() + "\n");
	        
	
	        // largest precedence over all configured queues
	        pout.write("# number of classes per queue\n");
	        Integer prec;
	        int MaxPrec = 0;
	        for ( int i=0; i < tmpQVector.size(); i++ ) {
	        	// Index 2 of each queue row must be an Integer, so precedences 1, 2 give
	        	// setNumPrec 2; a null there throws on unboxing.
	        	prec =(Integer) ( ( Vector ) tmpQVector.get(i) ).toArray()[2];
	        	Editor.debug( "prec = " + prec );
	        	if ( prec > (MaxPrec) )
	        		MaxPrec = prec;
	        }
	        pout.write("$"+ Label4Q1 +"  setNumPrec " + MaxPrec + "\n");
	        pout.write("# specify queue scheduler\n");
	        pout.write("$"+ Label4Q1 + " setSchedularMode " + params.get("Scheduler")+"\n");
			pout.write("# specify scheduling weights for queues\n");
		    for (int k=0; k < tmpQVector.size(); k++) {
				   // Queue numbers follow row order from 0, and each weight comes from index 1 of
				   // its row.
				   pout.write("$"+ Label4Q1 + " addQueueWeights "+ k +" " + ( (Vector) tmpQVector.get(k) ).toArray()[1] + "\n");
		    }
		    pout.write("# sepcify average packet size for proper RED operation\n");
			pout.write("$"+ Label4Q1 + " meanPktSize " + params.get("PacketSize") + "\n");
	
		    pout.write("\n");
		    pout.write("# CONFIGURING CLASSES\n");
			pout.write("\n");
			pout.write("# define DS classes\n");
			pout.write("# <Queue> addPHBEntry <Code> <QID> <Precedence>\n");
			for (int g=0; g < tmpSVector.size(); g++) 	{
				// The first two characters of index 1 are the code, whose first character is the
				// queue id and second the precedence; a shorter string throws
				// StringIndexOutOfBoundsException.
				tmpString = ( (String) ( ( Vector ) tmpSVector.get(g) ).get(1) ).substring(0, 2 );
				Editor.trace( "tmpString " +tmpString );
				pout.write("$"+ Label4Q1 + " addPHBEntry " + tmpString +" "+ tmpString.substring(0, 1) + " " + tmpString.substring(1, 2) + "\n");
			}        	
			pout.write("\n");
			pout.write("# define policer behavior\n");
			pout.write("#Qname addPolicerEntry <Marker_Type> <Initial_CP> <Downgraded_CP>\n");
			for (int h=0; h < tmpSVector.size(); h++) 	{
				// Each scheduler row also yields one policer entry, with its initial code taken
				// from index 1.
				tmpString = ( (String) ( ( Vector ) tmpSVector.get(h) ).get(1) ).substring(0, 2 );
				// The downgraded code comes from the first two characters of index 2, e.g. "10"
				// and "11" give "addPolicerEntry <Policer> 10 11".
				String tmpString1 = ( (String) ( ( Vector ) tmpSVector.get(h) ).get(2) ).substring(0, 2 );
				// The marker type is the Policer value from params, and the same value is used for
				// every row.
				pout.write("$"+  Label4Q1 + " addPolicerEntry " +params.get("Policer")+" "+ tmpString +" "+ tmpString1 + "\n");		
			}
		    pout.write("\n");
			pout.write("# define RED parameters\n");
			pout.write("#<Queue> configQ <Q_num> <PrecNum> <min> <max> <drop_prob>\n");
			for (int j=0; j < tmpSVector.size(); j++) {
				// configQ writes that queue and precedence followed by min, max and drop
				// probability from row indexes 3, 4 and 5.
				tmpString = ( (String) ( ( Vector ) tmpSVector.get(j) ).get(1) ).substring(0, 2 );
				//$Q0_1 configQ 0 1 25 30 0.02
				pout.write("$"+  Label4Q1 + " configQ " + tmpString.substring(0, 1) + " " + tmpString.substring(1, 2) + " " + ( (Vector) tmpSVector.get(j) ).toArray()[3] + " " + ( (Vector) tmpSVector.get(j) ).toArray()[4]+ " " + ( (Vector) tmpSVector.get(j) ).toArray()[5] + "\n");
			}
		    pout.write("\n");
			pout.write("# Traffic classification (assign session to classes\n");
			//$edge_policer addPolicyEntry [ $cbr1 id ] [ $cbr2 id ] DROP 000000 0.12 0.3 0.5 0.12 0.3 0.5
			for (int f=0; f < tmpPVector.size(); f++) {
				// Policy rows name the source and destination Tcl objects at indexes 0 and 1, each
				// wrapped as [$name id], with the code from the first two characters of index 3.
				// Index 2 is not written.
				tmpString = ( (String) ( ( Vector ) tmpPVector.get(f) ).get(3) ).substring(0, 2 );
				// A 4-element row writes no meter values after the code, e.g. [cbr0, null0, x,
				// "10"] gives "addPolicyEntry [$cbr0 id] [$null0 id] <Policer> 10".
				if ( ( (Vector) tmpPVector.get(f) ).toArray().length == 4  ) {
					pout.write("$"+Label4Q1+" addPolicyEntry [$"+( (Vector) tmpPVector.get(f)).toArray()[0]+" id] [$"+( (Vector) tmpPVector.get(f)).toArray()[1] +" id] "+ params.get("Policer") +" "+ tmpString + "\n");				
				} else 
					if ( ( (Vector) tmpPVector.get(f) ).toArray().length == 5  ) {
						pout.write("$"+Label4Q1+" addPolicyEntry [$"+( (Vector) tmpPVector.get(f)).toArray()[0]+" id] [$"+( (Vector) tmpPVector.get(f)).toArray()[1] +" id] "+ params.get("Policer") +" "+ tmpString + " " + ( (Vector) tmpPVector.get(f)).toArray()[4] + "\n");				
					} else 
						if ( ( (Vector) tmpPVector.get(f) ).toArray().length == 6  ) {
							pout.write("$"+Label4Q1+" addPolicyEntry [$"+( (Vector) tmpPVector.get(f)).toArray()[0]+" id] [$"+( (Vector) tmpPVector.get(f)).toArray()[1] +" id] "+ params.get("Policer") +" "+ tmpString + " " + ( (Vector) tmpPVector.get(f)).toArray()[4] + " " + ( (Vector) tmpPVector.get(f)).toArray()[5]  + "\n");				
						} else 
							if ( ( (Vector) tmpPVector.get(f) ).toArray().length == 7  ) {
								pout.write("$"+Label4Q1+" addPolicyEntry [$"+( (Vector) tmpPVector.get(f)).toArray()[0]+" id] [$"+( (Vector) tmpPVector.get(f)).toArray()[1] +" id] "+ params.get("Policer") +" "+ tmpString + " " + ( (Vector) tmpPVector.get(f)).toArray()[4] + " " + ( (Vector) tmpPVector.get(f)).toArray()[5] + " " + ( (Vector) tmpPVector.get(f)).toArray()[6]  + "\n");				
							} else 
								if ( ( (Vector) tmpPVector.get(f) ).toArray().length == 8  ) {
									pout.write("$"+Label4Q1+" addPolicyEntry [$"+( (Vector) tmpPVector.get(f)).toArray()[0]+" id] [$"+( (Vector) tmpPVector.get(f)).toArray()[1] +" id] "+ params.get("Policer") +" "+ tmpString + " " + ( (Vector) tmpPVector.get(f)).toArray()[4] + " " + ( (Vector) tmpPVector.get(f)).toArray()[5] + " " + ( (Vector) tmpPVector.get(f)).toArray()[6] + " " + ( (Vector) tmpPVector.get(f)).toArray()[7] +  "\n");				
								}
			}
	}


}
