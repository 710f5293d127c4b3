package unnamed;

/** Tag of the log lines written while primitive arrays are boxed for saved state. */
public final class ArrayConversions {
    public static final String TAG = "ArrayConversions";

    private ArrayConversions() {
    }
}
