package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The message embeds the fragment's string form. A null fragment is rejected by the check before
 * the super constructor runs.
 */
public final class TargetFragmentException extends FragmentRuleViolation {
    public TargetFragmentException(Fragment fragment) {
        super(requireFragment(fragment), "Attempting to get target fragment from fragment " + fragment);
    }

    // Runs the parameter check before the value is handed to the super constructor
    private static Fragment requireFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment;
    }
}
