/*
 * Callback for two events: an on/off toggle and the choice of an int option.
 */
package unnamed;

public interface SelectionCallback {
  void onToggled(boolean active);
  void onSelected(int option);
}
