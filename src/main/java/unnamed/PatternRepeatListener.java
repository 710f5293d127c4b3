package unnamed;

/**
 * The selected pattern was tapped again: refresh the screen for it.
 */
public interface PatternRepeatListener {
    void updateUi(String value);
}
