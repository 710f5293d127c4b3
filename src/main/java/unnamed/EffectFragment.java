package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Effect page. In the text panel it lists the text effects (None, Lift, Hollow, Splice, Echo,
 * Glitch, Neon): a tap applies the effect to the selected text and opens the effect's sub
 * pages (intensity, thickness, direction, colour) in the panel. In the background panel it
 * lists the background effects and applies the one tapped through the editor; "None" clears
 * it. selectedEffect is the row last tapped, appliedEffect the effect the editor got.
 */
public class EffectFragment extends OptionListPanelFragment {

    public static final String[] TEXT_EFFECTS = {"None", "Lift", "Hollow", "Splice", "Echo", "Glitch", "Neon"};
    public static final String[] BACKGROUND_EFFECTS = {"None", "Vignette", "Sepia", "Grayscale", "Invert", "Warm", "Cool", "Vintage"};

    public String selectedEffect = "";
    public String appliedEffect = "";

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        String[] names = inTextPanel() ? TEXT_EFFECTS : BACKGROUND_EFFECTS;
        for (String name : names) {
            OptionListAdapter.Option option = new OptionListAdapter.Option(name, name);
            option.pro = !"None".equals(name);
            list.add(option);
        }
        return list;
    }

    @Override
    public String currentValue() {
        if (inTextPanel()) {
            String type = EditorConfig.textEffectType == null ? "" : String.valueOf(EditorConfig.textEffectType);
            return type.isEmpty() ? "None" : type;
        }
        return appliedEffect == null || appliedEffect.isEmpty() ? "None" : appliedEffect;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        selectedEffect = option.value;
        if (inTextPanel()) {
            SettingsHolder panel = (SettingsHolder) getParentFragment();
            if ("None".equals(option.value)) {
                EditorConfig.textEffectType = "";
                TextEffectApplier.applyEffect(editor(), "None");
                if (panel != null) panel.hideOptions();
                return;
            }
            TextEffectApplier.applyEffect(editor(), option.value);
            if (panel != null) panel.showTypeOptions(option.value);
            return;
        }
        if (!AppUtils.isContextAlive(baseActivity) || !isAdded()) return;
        appliedEffect = "None".equals(option.value) ? "" : option.value;
        EditorFragment editor = editor();
        if (editor != null) editor.applyEffect(-1, appliedEffect, false);
    }

    /** Shows the applied effect again, after the background changed. */
    public void refreshEffects() {
        refreshUi();
    }
}
