package unnamed;

/**
 * Intensity sub page of the Lift and Neon text effects: 0 to 100, EditorConfig
 * textEffectIntensity; each change applies the effect again.
 */
public class IntensityFragment extends SeekBarPanelFragment {

    /** Name of the effect this page belongs to ("Lift", "Neon"). */
    public String effectType = "";
    /** True when the page edits a text effect (the only use so far). */
    public boolean isTextEffect;

    @Override
    public int minValue() {
        return 0;
    }

    @Override
    public int maxValue() {
        return 100;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnIntensity;
    }

    @Override
    public int currentValue() {
        return (int) Math.round(EditorConfig.textEffectIntensity);
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.textEffectIntensity = value;
        if (isTextEffect) TextEffectApplier.applyEffect(editor(), effectType);
    }
}
