package unnamed;

/** Work in progress. */
public class CelebrationDialogFragment extends androidx.fragment.app.DialogFragment {
}
