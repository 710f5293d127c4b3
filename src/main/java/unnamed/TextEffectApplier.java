package unnamed;

/**
 * Shared part of the text effect sub pages (intensity, thickness, direction, colours): the
 * effect they belong to and how the effect is applied again with EditorConfig's current
 * effect values after one of them changed.
 */
public final class TextEffectApplier {

    private TextEffectApplier() {
    }

    /**
     * Applies effectType with EditorConfig's intensity, thickness, direction and colours to the
     * selected text sticker through the editor.
     */
    public static void applyEffect(EditorFragment editor, String effectType) {
        if (editor == null || effectType == null || effectType.isEmpty()) return;
        EditorConfig.textEffectType = effectType;
        editor.applyTextStyle(effectType,
                (int) Math.round(EditorConfig.textEffectIntensity),
                (int) Math.round(EditorConfig.textEffectThickness),
                (float) EditorConfig.textEffectDirectionX,
                (float) EditorConfig.textEffectDirectionY,
                EditorConfig.textEffectColor,
                EditorConfig.glitchColorOne,
                EditorConfig.glitchColorTwo);
    }
}
