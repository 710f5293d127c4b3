package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit tab of the editor's background panel: "Change" opens the background screen (catalogue,
 * colour, gradient, own photo) for the page's size, whose answer the background panel applies
 * (request BACKGROUND_REQUEST); "Remove" clears the page background.
 */
public class EditFragment extends OptionListPanelFragment {

    /** Request code the background panel's onActivityResult answers. */
    public static final int BACKGROUND_REQUEST = 5623;
    /** Size of the page the background is chosen for, set by the background panel. */
    public static float sampleWidth;
    public static float sampleHeight;

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        list.add(new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.editor_screen_background), "change"));
        list.add(new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.bg_none), "remove"));
        return list;
    }

    @Override
    public String currentValue() {
        return null;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        if ("remove".equals(option.value)) {
            EditorFragment editor = editor();
            if (editor != null) editor.removeBackground();
            return;
        }
        if (!AppUtils.isContextAlive(getActivity())) return;
        Bundle bundle = new Bundle();
        bundle.putFloat("sample_width", sampleWidth);
        bundle.putFloat("sample_height", sampleHeight);
        bundle.putBoolean("is_from_editor", true);
        Intent intent = new Intent(getActivity(), BackgroundActivityPortrait.class);
        intent.putExtra("bundle", bundle);
        // The panel holding this page receives the answer.
        Fragment host = getParentFragment() != null ? getParentFragment() : this;
        host.startActivityForResult(intent, BACKGROUND_REQUEST);
    }
}
