package unnamed;

/**
 * Makes the span that draws an emoji.
 */
public final class Oc {
    public vs0 createSpan(us0 metadata) {
        return new vs0(metadata);
    }
}
