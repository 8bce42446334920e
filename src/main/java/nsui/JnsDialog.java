/*
 * Dialog contract: exchange values with an attribute Map and report an exit value.
 */
package nsui;

import java.util.Map;

public interface JnsDialog {

	public void loadValues(Map attributes);
	public void unloadValues(Map attributes);

   public int exitValue();

   public void setValue(int value);
}
