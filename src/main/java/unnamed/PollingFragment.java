package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

/**
 * Base of an editor panel with hold-to-repeat zoom buttons: while one is held, position says which
 * (maxPosition zooms in, 0 zooms out) and ActionRunnable kind 0 repeats the zoom every
 * delayMillis ms.
 */
public class PollingFragment extends Fragment {
    public Activity host;
    public EditorFragment editor;
    public Handler handler;
    public ActionRunnable delayedRunnable;
    public long delayMillis = 100;
    public int position = -1;
    public int maxPosition = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = getActivity();
    }

    @Override
    public void onDestroyView() {
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
        }
        super.onDestroyView();
    }
}
