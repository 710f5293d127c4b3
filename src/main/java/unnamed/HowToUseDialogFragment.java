package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.rollerbannermaker.R;

/**
 * How to add a location link: the first {@code steps} steps of the guide (search the place or use
 * the current location, pick the map type, check the pin, then save the link), one per line,
 * with a button that closes it.
 */
public class HowToUseDialogFragment extends DialogFragment {
    public static final String TAG = "HowToUseDialogFragment";

    /** How many steps of the guide are shown. */
    public int steps = 5;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] all = requireContext().getResources().getStringArray(R.array.how_to_use_location_steps);
        int count = Math.max(0, Math.min(steps, all.length));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                text.append('\n');
            }
            text.append(i + 1).append(". ").append(all[i]);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.how_to_use_location_title)
                .setMessage(text.toString())
                .setPositiveButton(R.string.how_to_use_location_ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
