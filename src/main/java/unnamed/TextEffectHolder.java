package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** The text tools' effect tab (Hollow, Splice, Echo, Lift, Neon, Glitch); its picks restyle the selected text. */
public class TextEffectHolder extends Fragment {
    public EditorFragment editorFragment;
    public Activity hostActivity;
    public Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        hostActivity = getActivity();
    }
}
