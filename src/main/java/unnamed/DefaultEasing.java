package unnamed;

/** The default confetti start point: the middle of the view. */
public class DefaultEasing extends AnimationListener {
}
