package unnamed;

/** Content handed to a view by paste or drop, wrapped for the app's receivers. */
public class ContentPayload {
    public final TypedDelegate content;

    public ContentPayload(TypedDelegate content) {
        this.content = content;
    }
}
