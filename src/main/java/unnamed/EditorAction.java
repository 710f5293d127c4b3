package unnamed;

/** An editing command sent to the editor host: what to do (kind) and an optional argument. */
public class EditorAction {
    public final int kind;
    public final Object argument;

    public EditorAction(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
