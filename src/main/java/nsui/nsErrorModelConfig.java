/*
 * Writes Tcl commands for the ns simulator that put an ErrorModel loss model on a link, reading
 * the unit, rate and random-variable type from a map. The constructor fills the instance's map
 * with defaults, and getMap hands that map out so callers can edit it or pass it back into either
 * generator. generateGroupEMCode ends each model name with _($q), so its lines only work where the
 * Tcl variable q is set, such as a loop over group members. generateNodeEMCode writes plain names
 * under a banner comment. In both, lType 0 writes a model for each direction, and lType 1 writes
 * one direction picked by QueueNum.
 */
package nsui;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

public class nsErrorModelConfig
implements Serializable
{

    /**
     * Holds the error-model settings under the keys modelUnit, modelRate and modelRandVar; the
     * generators read these keys only from the map passed to them.
     */
    Map map;
    
    /**
     * The defaults give a packet-unit model with rate_ 0.02 drawn from a Uniform random variable,
     * so a new config can generate code without any user edits.
     */
    public nsErrorModelConfig(){
        map = createMap();
        map.put("modelUnit", "pkt");
        map.put("modelRate", "0.02");
        map.put("modelRandVar", "Uniform");
        
    }
    
    /**
     * A Hashtable rejects null keys and values, so every entry put into this map must be a
     * non-null string.
     */
    public static Map createMap(){
        return new Hashtable();
    }
    
    /**
     * The map argument, not the field of the same name, supplies the settings; pass getMap() to
     * use this object's values, and note that a missing key is concatenated as the text null. For
     * Source n0, Dest n1 and simname ns, lType 0 writes set em_n0ton1_($q) [new ErrorModel] and
     * $ns lossmodel $em_n0ton1_($q) $n0 $n1, then the same block with the ends swapped. Any lType
     * other than 0 or 1 writes nothing.
     */
    public void generateGroupEMCode(PrintWriter pout, Map map , String simname, String Source, String Dest, int lType, int QueueNum) {
      if (lType == 0){ //Line Error model 
    	  
                  pout.write("\n      ########## Setting lossmodel from " + Source +" to " + Dest + "_($q) ##########");
                  // The lines after this set the unit, rate_ and random variable on the new model,
                  // and send dropped packets to a Null agent so they are discarded.
                  pout.write("\n      set em_" +  Source + "to" + Dest + "_($q)"  + " [new ErrorModel]" + "\n");
                  pout.write("      $em_" +  Source + "to" + Dest + "_($q)"  + " unit " + map.get("modelUnit") + "\n");
                  pout.write("      $em_"+  Source + "to" + Dest + "_($q)"  + " set rate_ " + map.get("modelRate") + "\n");
                  pout.write("      $em_"+  Source + "to" + Dest + "_($q)"  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                  pout.write("      $em_"+  Source + "to" + Dest+ "_($q)"  + " drop-target [new Agent/Null]" + "\n");
                  // lossmodel places the model on the link from the first node to the second, so
                  // the order of the two node variables sets the direction.
                  pout.write("      $" + simname + " lossmodel $em_" +  Source + "to" + Dest+ "_($q)" + " $" + Source + " $" + Dest + "\n");
                  pout.write("\n");
               
                  // The reverse model is em_<Dest>to<Source>_($q): the loop index must end the
                  // name, or "$em_..." reads an array element that was never set.
                  pout.write("\n      ########## Setting lossmodel from " + Dest + "_node_($q)" + " to " + Source +" ##########");
                  pout.write("\n      set em_" +  Dest + "to" + Source + "_($q)"  + " [new ErrorModel]" + "\n");
                  pout.write("      $em_" +  Dest + "to" + Source + "_($q)" + " unit " + map.get("modelUnit") + "\n");
                  pout.write("      $em_"+  Dest + "to" + Source + "_($q)"  + " set rate_ " + map.get("modelRate") + "\n");
                  pout.write("      $em_"+  Dest + "to" + Source + "_($q)"  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                  pout.write("      $em_"+  Dest + "to" + Source + "_($q)"  + " drop-target [new Agent/Null]" + "\n");
                  pout.write("      $" + simname + " lossmodel $em_" +  Dest + "to" + Source + "_($q)" + " $" + Dest + " $" + Source + "\n");
               
    	  
      }
      else if (lType == 1){// LAN model 
    	  // In LAN mode each call writes one direction only: QueueNum 0 gives Source to Dest, 1
    	  // gives Dest to Source, and any other value writes nothing.
    	  if (QueueNum == 0){ 
    		    pout.write("\n      ########## Setting lossmodel from " + Source +" to " + Dest + "_node_($q) ##########");
                pout.write("\n      set em_" +  Source + "to" + Dest + "_($q)"  + " [new ErrorModel]" + "\n");
                pout.write("      $em_" +  Source + "to" + Dest + "_($q)"  + " unit " + map.get("modelUnit") + "\n");
                pout.write("      $em_"+  Source + "to" + Dest + "_($q)"  + " set rate_ " + map.get("modelRate") + "\n");
                pout.write("      $em_"+  Source + "to" + Dest + "_($q)"  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                pout.write("      $em_"+  Source + "to" + Dest + "_($q)"  + " drop-target [new Agent/Null]" + "\n");
                pout.write("      $" + simname + " lossmodel $em_" +  Source + "to" + Dest + "_($q)"  + " $" + Source + " $" + Dest + "\n");
                
    		    pout.write("\n");
    	  }
    	  else if (QueueNum == 1){
    		    pout.write("\n      ########## Setting lossmodel from " + Dest + "_node_($q)" +" to " + Source +"##########");
                pout.write("\n      set em_" +  Dest + "to" + Source + "_($q)"  + " [new ErrorModel]" + "\n");
                pout.write("      $em_" +  Dest + "to" + Source + "_($q)" + " unit " + map.get("modelUnit") + "\n");
                pout.write("      $em_"+  Dest + "to" + Source + "_($q)"  + " set rate_ " + map.get("modelRate") + "\n");
                pout.write("      $em_"+  Dest + "to" + Source + "_($q)"  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                pout.write("      $em_"+  Dest + "to" + Source + "_($q)"  + " drop-target [new Agent/Null]" + "\n");
                pout.write("      $" + simname + " lossmodel $em_" +  Dest + "to" + Source + "_($q)" + " $" + Dest + " $" + Source + "\n");
    	  }
      }
  
    }

	 /**
	  * Branches the same way as generateGroupEMCode, but the model names carry no loop index, so
	  * each direction yields one fixed Tcl variable such as em_n0ton1, and each block gets a
	  * three-line banner comment.
	  */
	 public void generateNodeEMCode(PrintWriter pout, Map map , String simname, String Source, String Dest, int lType, int QueueNum) {
		  if (lType == 0){ //Line Error model 
                  pout.write("###################################################\n");
                  pout.write("#Error Model for Link from " + Source +" to " + Dest + "\n");
                  pout.write("###################################################\n");
                  pout.write("set em_" +  Source + "to" + Dest  + " [new ErrorModel]" + "\n");
                  pout.write("$em_" +  Source + "to" + Dest  + " unit " + map.get("modelUnit") + "\n");
                  pout.write("$em_"+  Source + "to" + Dest  + " set rate_ " + map.get("modelRate") + "\n");
                  pout.write("$em_"+  Source + "to" + Dest  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                  pout.write("$em_"+  Source + "to" + Dest  + " drop-target [new Agent/Null]" + "\n");
                  pout.write("$" + simname + " lossmodel $em_" +  Source + "to" + Dest  + " $" + Source + " $" + Dest + "\n");
                  pout.write("\n");
               
                  pout.write("###################################################\n");
                  pout.write("#Error Model for Link from " + Dest + " to " + Source + "\n");
                  pout.write("###################################################\n");
                  pout.write("set em_" +  Dest + "to" + Source  + " [new ErrorModel]" + "\n");
                  pout.write("$em_" +  Dest + "to" + Source  + " unit " + map.get("modelUnit") + "\n");
                  pout.write("$em_"+  Dest + "to" + Source  + " set rate_ " + map.get("modelRate") + "\n");
                  pout.write("$em_"+  Dest + "to" + Source  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                  pout.write("$em_"+  Dest + "to" + Source  + " drop-target [new Agent/Null]" + "\n");
                  pout.write("$" + simname + " lossmodel $em_" +  Dest + "to" + Source + " $" + Dest + " $" + Source + "\n");
                  pout.write("\n");
        	  
          }
          else if (lType == 1){// LAN model 
        	  if (QueueNum == 0){ 
        		    pout.write("###################################################\n");
                    pout.write("#Error Model for Link from " + Source +" to " + Dest + "\n");
                    pout.write("###################################################\n");
                    pout.write("set em_" +  Source + "to" + Dest  + " [new ErrorModel]" + "\n");
                    pout.write("$em_" +  Source + "to" + Dest  + " unit " + map.get("modelUnit") + "\n");
                    pout.write("$em_"+  Source + "to" + Dest  + " set rate_ " + map.get("modelRate") + "\n");
                    pout.write("$em_"+  Source + "to" + Dest  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                    pout.write("$em_"+  Source + "to" + Dest  + " drop-target [new Agent/Null]" + "\n");
                    pout.write("$" + simname + " lossmodel $em_" +  Source + "to" + Dest  + " $" + Source + " $" + Dest + "\n");
            		pout.write("\n");
        	  }
        	  else if (QueueNum == 1){
        		  // Only this branch starts with a blank line before its banner.
        		  pout.write("\n");
        		    pout.write("###################################################\n");
                    pout.write("#Error Model for Link from " + Dest +" to " + Source + "\n");
                    pout.write("###################################################\n");
                    pout.write("set em_" +  Dest + "to" + Source  + " [new ErrorModel]" + "\n");
                    pout.write("$em_" +  Dest + "to" + Source  + " unit " + map.get("modelUnit") + "\n");
                    pout.write("$em_"+  Dest + "to" + Source  + " set rate_ " + map.get("modelRate") + "\n");
                    pout.write("$em_"+  Dest + "to" + Source  + " ranvar [new RandomVariable/" + map.get("modelRandVar") + "]" + "\n");
                    pout.write("$em_"+  Dest + "to" + Source + " drop-target [new Agent/Null]" + "\n");
                    pout.write("$" + simname + " lossmodel $em_" +  Dest + "to" + Source + " $" + Dest + " $" + Source + "\n");
            		pout.write("\n");
        	  }
          }
     }

    /**
     * Returns the live field rather than a copy, so edits made through it change what later
     * generation reads.
     */
    public Map getMap(){
        return map;
    }
}
