package unnamed;

/**
 * A tile that was already selected was tapped again (confirm the value).
 */
public interface SelectionRepeatListener {
    void onSelectionConfirmed(String value);
}
