package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern tab of the page border settings in the background panel: the border textures
 * bundled under assets/pattern. A tap gives the editor the texture at the border's intensity
 * level and shows the panel's five-step intensity bar (BackgroundBorderState colorHex,
 * isTextureMode, intensityLevel).
 */
public class PatternFragment extends OptionListPanelFragment {

    public Activity activity;
    /** Gradient list some hosts show with the patterns; null when there is none. */
    public MultiViewAdapter gradientAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        if (getContext() == null) return list;
        try {
            String[] names = getContext().getAssets().list("pattern");
            if (names != null) {
                for (String name : names) {
                    list.add(new OptionListAdapter.Option(SessionState.fontLabel(name), "pattern/" + name));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String currentValue() {
        return BackgroundBorderState.isTextureMode ? BackgroundBorderState.colorHex : null;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        BackgroundBorderState.colorHex = option.value;
        BackgroundBorderState.isTextureMode = true;
        EditorFragment editor = editor();
        if (editor != null) editor.updateBackground(9999, null, option.value, BackgroundBorderState.intensityLevel);
        if (getParentFragment() instanceof BackgroundBorderColorFragment) {
            BackgroundBorderColorFragment parent = (BackgroundBorderColorFragment) getParentFragment();
            if (parent.optionsLayout != null && parent.textureOptionLayout != null) {
                parent.optionsLayout.setVisibility(View.GONE);
                parent.textureOptionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Marks the border texture again after the border changed elsewhere. */
    public void refreshContent() {
        refreshUi();
    }

    public void refreshSelection() {
        refreshUi();
    }
}
