package unnamed;

/** Receives the text the user wrote in the feedback sheet of a share screen. */
public interface ShareListener {
    void sendFeedback(String feedback);
}
