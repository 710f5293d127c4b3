/*
 * Collects EdgeValues by type bit and hands them to subclass hooks. setForMask stores one value
 * under each set bit. Once anything is stored, resolveAndApply combines slots 0 and 1, filling
 * either from defaults when it is empty, and passes the result to onFirstAdded. It then passes the
 * values stored for bits 16, 32 and 64 to the tertiary, secondary and quaternary hooks.
 */
package unnamed;

public abstract class StyleHolder {
    public final DefaultsHolder defaults;
    public EdgeValues[] valuesByType;

    public StyleHolder() {
        this(new DefaultsHolder());
    }

    public StyleHolder(DefaultsHolder defaults) {
        this.defaults = defaults;
    }

    public abstract void onFirstAdded(EdgeValues text);

    public abstract void onPrimaryAdded(EdgeValues text);

    public abstract DefaultsHolder createDefaults();

    public void onSecondaryAdded(EdgeValues secondary) {

    }

    public void onTertiaryAdded(EdgeValues tertiary) {

    }

    public void onQuaternaryAdded(EdgeValues quaternary) {

    }

    public void setForMask(int mask, EdgeValues text) {
        // The nine-slot array is created lazily, so resolveAndApply does nothing before the first
        // setForMask.
        if (this.valuesByType == null) {
            this.valuesByType = new EdgeValues[9];
        }

        // Store the value for every bit set in the mask, up to bit 256
        int i = 1;
        // Walks the nine bits 1 through 256. A mask of 48, for example, stores the value under
        // indexOf(16) and indexOf(32). Bits above 256 are ignored.
        while (i <= 256) {
            if ((mask & i) != 0) {
                this.valuesByType[TypeMasks.indexOf(i)] = text;
            }
            i <<= 1;
        }
    }

    public final void resolveAndApply() {
        if (this.valuesByType != null) {
            EdgeValues primary = this.valuesByType[0];
            EdgeValues secondary = this.valuesByType[1];

            // Resolve Defaults
            if (secondary == null) {
                secondary = this.defaults.impl.getForType(2);
            }
            if (primary == null) {
                primary = this.defaults.impl.getForType(1);
            }
            onFirstAdded(EdgeValues.combine(primary, secondary));


            final EdgeValues underline = this.valuesByType[TypeMasks.indexOf(16)];
            if (underline != null) {
                onTertiaryAdded(underline);
            }

            final EdgeValues strike = this.valuesByType[TypeMasks.indexOf(32)];
            if (strike != null) {
                onSecondaryAdded(strike);
            }

            final EdgeValues sup = this.valuesByType[TypeMasks.indexOf(64)];
            if (sup != null) {
                onQuaternaryAdded(sup);
            }

        }
    }
}
