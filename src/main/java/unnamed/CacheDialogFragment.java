package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The "server data cache" setting: a dialog offering to keep using cached server answers
 * (negative: clear the cache and keep caching on) or to stop caching (positive: clear and turn
 * caching off), or to leave it (neutral). The buttons go to a TypedDelegate of kind 1.
 */
public class CacheDialogFragment extends DialogFragment {
    public static Activity getHostActivity(CacheDialogFragment fragment) {
        return fragment.getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TypedDelegate listener = new TypedDelegate(this, 1);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Data cache")
                .setMessage("Cached answers make the app faster and work offline. Clear the cache?")
                .setPositiveButton("Clear and turn off", listener::onDialogButtonClicked)
                .setNegativeButton("Clear", listener::onDialogButtonClicked)
                .setNeutralButton(android.R.string.cancel, listener::onDialogButtonClicked)
                .create();
    }
}
