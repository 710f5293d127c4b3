package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.rollerbannermaker.R;

/**
 * The info dialog of an editor tool, chosen by dialogType: 1 how links work, 3 and 4 how canvas
 * resizing works, 5 how to pick a map location. It closes with its OK button (or back).
 */
public class DialogHostFragment extends DialogFragment {
    public int dialogType;
    /** 1 when opened from the newer link panel; the text is the same. */
    public int dialogMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dialogType = savedInstanceState.getInt("dialogType", dialogType);
            dialogMode = savedInstanceState.getInt("dialogMode", dialogMode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dialogType", dialogType);
        outState.putInt("dialogMode", dialogMode);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title;
        int message;
        switch (dialogType) {
            case 3:
            case 4:
                title = R.string.info_resize_title;
                message = R.string.info_resize_message;
                break;
            case 5:
                title = R.string.info_map_title;
                message = R.string.info_map_message;
                break;
            default:
                title = R.string.info_link_title;
                message = R.string.info_link_message;
                break;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.info_ok, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
