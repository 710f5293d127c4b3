package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A list page that shows emptyView when it has nothing to show. */
public class ContentListFragment extends Fragment {
    public View rootView;
    public View emptyView;
}
