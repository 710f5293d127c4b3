/*
 * Immutable value object for rotation settings, built only with fixed defaults, with value-based
 * equals, hashCode and toString.
 */
package unnamed;

public final class RotationSettings {
	public final boolean enabled;
	public final float multiplier2D;
	public final float multiplier3D;
	public final float speed;
	public final float variance;

	public RotationSettings() {
		this.enabled = true;
		this.speed = 1.0f;
		this.variance = 0.5f;
		this.multiplier2D = 8.0f;
		this.multiplier3D = 1.5f;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RotationSettings)) {
			return false;
		}
		RotationSettings rotationSettings = (RotationSettings) obj;
		// Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
		// which keeps equals consistent with hashCode.
		return this.enabled == rotationSettings.enabled && Float.compare(this.speed, rotationSettings.speed) == 0 && Float.compare(this.variance, rotationSettings.variance) == 0 && Float.compare(this.multiplier2D, rotationSettings.multiplier2D) == 0 && Float.compare(this.multiplier3D, rotationSettings.multiplier3D) == 0;
	}

	public final int hashCode() {
		boolean z = this.enabled;
		// Starts from enabled as 1 or 0, then for speed, variance, multiplier2D and multiplier3D
		// in turn multiplies the running total by 31 and adds that float's hash.
		return Float.hashCode(this.multiplier3D) + ((Float.hashCode(this.multiplier2D) + ((Float.hashCode(this.variance) + ((Float.hashCode(this.speed) + ((z ? 1 : z ? 1 : 0) * 31)) * 31)) * 31)) * 31);
	}

	public final String toString() {
		return "Rotation(enabled=" + this.enabled + ", speed=" + this.speed + ", variance=" + this.variance + ", multiplier2D=" + this.multiplier2D + ", multiplier3D=" + this.multiplier3D + ")";
	}
}
