/*
 * Lookup table from ArchiveType ordinals to switch case numbers: ZIP maps to 1, GZIP to 2, and any
 * other constant to 0.
 */
package unnamed;

public abstract class ArchiveTypeSwitchMap {
    // Maps ArchiveType ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$ArchiveType = new int[ArchiveType.values().length];

    static {
        try {
            // Catching NoSuchFieldError lets a missing constant leave its slot at 0 instead of
            // failing class initialization.
            $SwitchMap$unnamed$ArchiveType[ArchiveType.ZIP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$unnamed$ArchiveType[ArchiveType.GZIP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
    }
}
