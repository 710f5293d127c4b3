/*
 * Immutable holder of a source FM, a target jM and an int of flags.
 */
package unnamed;

public final class Resolution {

	public final jM target;
	public final FM source;
	public final int flags;

	public Resolution(FM source, jM target, int flags) {
		this.source = source;
		this.target = target;
		this.flags = flags;
	}

}
