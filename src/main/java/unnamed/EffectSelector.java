package unnamed;

/**
 * The selected effect was tapped again: open its settings.
 */
public interface EffectSelector {
    void selectEffect(String value);
}
