package unnamed;

/**
 * Shape of a confetti piece. EmptyContext2 is the square piece; SharedBounds the round one, whose
 * shared rectangle holds the bounds the piece is drawn in.
 */
public interface BoundsProvider {
}
