package unnamed;

/** Enabled state with timestamp. */
public final class ToggleState {
  /**
   * Mutable holder. The fields stay false and 0 until they are set.
   */
  public boolean enabled;
  public long timestamp;
}
