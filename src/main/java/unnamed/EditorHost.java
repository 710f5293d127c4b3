package unnamed;

/** Carries out editing commands for the editor screen. */
public interface EditorHost {
    void dispatchAction(EditorAction action);
}
