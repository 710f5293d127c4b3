package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

/**
 * Base of the font picker's screens shown in ObFontBaseFragmentActivity: it puts the screen's
 * title in the host's toolbar, and a screen that reuses one of the picker's pages (search,
 * downloaded or custom fonts) shows that page inside itself (childPage).
 */
public abstract class ObFontBaseFragment extends Fragment {
    public FrameLayout container;
    /** The id of container, kept so that a restored child page finds it again. */
    private int containerId = View.NO_ID;

    /** The toolbar title of this screen (a string resource), or 0 for none. */
    protected abstract int titleResId();

    /** The picker page this screen shows, or null when the screen builds its own view. */
    protected Fragment childPage() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = new FrameLayout(inflater.getContext());
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt("containerId", View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        this.container.setId(containerId);
        return this.container;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity host = getActivity();
        if (host instanceof ObFontBaseFragmentActivity && titleResId() != 0) {
            TextView title = ((ObFontBaseFragmentActivity) host).toolbarTitleView;
            if (title != null) {
                title.setText(titleResId());
            }
        }
        if (savedInstanceState == null && container != null) {
            Fragment page = childPage();
            if (page != null) {
                page.setArguments(getArguments());
                getChildFragmentManager().beginTransaction().replace(container.getId(), page).commit();
            }
        }
    }
}
