/*
 * Wraps another modifier and turns its percentage value into an alpha value.
 */
package unnamed;

public final class PercentToAlphaModifier extends ValueModifier {
    public final ValueModifier source;

    public PercentToAlphaModifier(ValueModifier source) {
        super(7);

        this.source = source;
    }

    @Override
    public final Object toAlphaValue(RenderState renderState) {
        // With 50, the result is 127.5f; a null value gives null.
        Float percent = (Float) (Object) source.value;

        // Scales a 0-100 percentage to a 0-255 alpha value
        return percent == null ? null : percent * 2.55f;
    }
}
