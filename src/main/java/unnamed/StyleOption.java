package unnamed;

/** Size class of a confetti piece: its edge in dp and how heavy it falls. */
public enum StyleOption {
    FIRST(6, 4f),
    SECOND(8, 5f),
    THIRD(10, 6f);

    public final int sizeDp;
    public final float mass;

    StyleOption(int sizeDp, float mass) {
        this.sizeDp = sizeDp;
        this.mass = mass;
    }
}
