/*
 * Holds static shared defaults: an automatic mode and two volatile providers.
 */
package unnamed;

public abstract class ImageConfig {
  public static final TriState defaultMode = TriState.AUTOMATIC;
  public static volatile TypedDelegate primaryProvider;
  public static volatile TypedHolder secondaryProvider;
}
