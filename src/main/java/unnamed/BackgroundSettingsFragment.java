package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** The pattern tab of the editor's background panel: its pattern list and the pattern picker it opens. */
public class BackgroundSettingsFragment extends Fragment {
    public EditorFragment editorFragment;
    public Activity baseActivity;
    public BackgroundAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = getActivity();
    }
}
