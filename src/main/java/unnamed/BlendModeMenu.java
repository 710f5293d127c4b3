package unnamed;

/**
 * The blend-mode menu of an image: the editor panel host whose selected image gets the blend mode
 * a person taps.
 */
public class BlendModeMenu {
    public final FragmentHolder fragmentHolder;

    public BlendModeMenu(FragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }
}
