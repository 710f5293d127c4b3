package unnamed;

/** Sent when the editor's background work stops: finished tells whether it completed. */
public class EditorStopEvent {
    public final boolean finished;

    public EditorStopEvent(boolean finished) {
        this.finished = finished;
    }
}
