/*
 * Three cap styles declared in the order Butt, Round, Square, so their ordinals are 0, 1 and 2.
 */
package unnamed;

public enum StrokeCap {
	Butt,
	Round,
	Square;

	StrokeCap() {}
}
