package unnamed;

/**
 * Receives a gradient made in the gradient maker (see GradientListener).
 */
public interface GradientPickListener extends GradientListener {
}
