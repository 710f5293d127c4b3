package unnamed;

/** Kind of a page background, as the editor's updateBackground takes it. */
public final class BackgroundType {
    public static final Integer COLOR = 1;
    public static final Integer GRADIENT = 2;
    public static final Integer PATTERN = 3;

    private BackgroundType() {
    }
}
