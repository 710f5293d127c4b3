/*
 * Builds a vertical panel in code: a container holding a TextureFragment list, a hint, and a
 * progress bar and a slider row that both start hidden. The slider, a RangeSeekBar over 0 to 100
 * with an OK button, mirrors the shared EditorConfig.sliderValue. onViewCreated and refreshUi show
 * the stored value, and onClick saves the slider's value and applies the background again when
 * textureName is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.RangeSeekBar;

/**
 * The texture options of the background panel: the texture list (a TextureFragment inside) and,
 * once a texture is picked, its scale slider with an apply button. Until then a hint shows; the
 * loading bar shows while the texture loads.
 */
public class TextureOptionsFragment extends PanelPageFragment implements View.OnClickListener {
    public View placeholderView;
    public View loadingView;
    public View controlsView;
    public RangeSeekBar seekBar;
    public View applyButton;
    /** The texture the controls are for. */
    public String textureName = "";
    private int listContainerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout list = new FrameLayout(context);
        // Made at run time because the container has no layout id; the child transaction below
        // places the list by this id.
        listContainerId = View.generateViewId();
        list.setId(listContainerId);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView hint = new TextView(context);
        hint.setText("Pick a texture to change its size");
        placeholderView = hint;
        root.addView(hint);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        LinearLayout controls = new LinearLayout(context);
        seekBar = new RangeSeekBar(context);
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button apply = new Button(context);
        apply.setText(android.R.string.ok);
        applyButton = apply;
        controls.addView(apply);
        controls.setVisibility(View.GONE);
        controlsView = controls;
        root.addView(controls);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar.setRange(0f, 100f);
        updateSlider(EditorConfig.sliderValue);
        // Looking up the tag keeps a second TextureFragment from being added when the child
        // fragment manager has already restored one.
        Fragment existing = getChildFragmentManager().findFragmentByTag(TextureFragment.class.getName());
        if (existing == null) {
            TextureFragment textureFragment = new TextureFragment();
            textureFragment.editor = editor();
            getChildFragmentManager().beginTransaction().replace(listContainerId, textureFragment, TextureFragment.class.getName()).commit();
        }
    }

    /** Moves the slider to the given value (0 to 100). */
    public void updateSlider(int value) {
        // Values are clamped to 0 to 100, e.g. 150 shows as 100 and -5 as 0; before onCreateView
        // there is no slider and nothing happens.
        if (seekBar != null) {
            seekBar.setProgress(Math.max(0, Math.min(100, value)));
        }
    }

    /** Apply: the slider's value becomes the texture scale and the texture is applied again. */
    @Override
    public void onClick(View view) {
        if (seekBar == null) {
            return;
        }
        // The slider's float is rounded, e.g. 42.6 is stored as 43; the value is saved even when
        // no texture name is set.
        EditorConfig.sliderValue = Math.round(seekBar.getMinProgress());
        EditorFragment target = editor();
        // With the default empty name nothing is applied again, so OK before a texture is named
        // only saves the value.
        if (target != null && textureName != null && !textureName.isEmpty()) {
            target.setBackground(3, textureName);
        }
    }

    @Override
    public void refreshUi() {
        updateSlider(EditorConfig.sliderValue);
    }
}
