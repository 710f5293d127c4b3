package unnamed;

/** Build flags of the font picker; flag 1 marks a release build. */
public final class ObFontBuildInfo {
    public static final int flag = 1;

    private ObFontBuildInfo() {
    }
}
