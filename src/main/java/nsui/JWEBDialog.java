/*
 * Empty class with only a no-argument constructor; it holds no state and has no behavior.
 */
package nsui;

public class JWEBDialog {
  public JWEBDialog() {
  }
}
