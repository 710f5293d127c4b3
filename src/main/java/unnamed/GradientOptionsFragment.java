package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** The gradient tab of a text background panel: opens the gradient dialog and applies its result. */
public class GradientOptionsFragment extends Fragment {
    public EditorFragment editorFragment;
    public Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = getActivity();
    }
}
