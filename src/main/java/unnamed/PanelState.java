package unnamed;

/**
 * Which tool panel of the editor is open ("" when none).
 */
public final class PanelState {

    public static String selectedTool = "";

    private PanelState() {
    }
}
