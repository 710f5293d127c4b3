package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragments that started an activity (or intent sender) for a result, oldest first, and the
 * active fragments by their id, so a result coming back reaches the fragment that asked for it.
 */
public final class LaunchedFragmentRecords {
    public final ArrayDeque<StringIntPair> launched = new ArrayDeque<>();
    public final Map<String, Fragment> active = new HashMap<>();

    /** Records that the fragment with the given id launched under requestCode. */
    public void add(String who, int requestCode) {
        launched.addLast(new StringIntPair(who, requestCode));
    }

    /** The active fragment with the given id, or null. */
    public Fragment findByWho(String who) {
        return active.get(who);
    }
}
