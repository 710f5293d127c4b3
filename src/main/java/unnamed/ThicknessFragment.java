package unnamed;

/**
 * Thickness sub page of the Hollow and Splice text effects: the outline width, 1 to 100,
 * EditorConfig.textEffectThickness; each change applies the effect again.
 */
public class ThicknessFragment extends SeekBarPanelFragment {

    /** Name of the effect this page belongs to ("Hollow", "Splice"). */
    public String effectType = "";
    /** True when the page edits a text effect (the only use so far). */
    public boolean isTextEffect;

    @Override
    public int minValue() {
        return 1;
    }

    @Override
    public int maxValue() {
        return 100;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnThickness;
    }

    @Override
    public int currentValue() {
        return (int) Math.round(EditorConfig.textEffectThickness);
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.textEffectThickness = value;
        if (isTextEffect) TextEffectApplier.applyEffect(editor(), effectType);
    }
}
