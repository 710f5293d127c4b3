/*
 * Hosts a FontCatalogPresenter as a child fragment inside a FrameLayout. The layout's id is made
 * once and kept in the saved state, so after recreation the child goes back into a container with
 * the same id.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A page showing one font family's fonts: it hosts a FontCatalogPresenter (presenter) for the
 * family given in its arguments; retry (ClickHandler2 kind 10) refreshes it.
 */
public class FontListFragment extends Fragment {
    public FontCatalogPresenter presenter;
    /**
     * NO_ID until the first view is made.
     */
    private int containerId = View.NO_ID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Restoring the saved id before making a new one matters, because the child fragment
        // manager puts a restored child back into the view with the id it was added to.
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt("containerId", View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        root.setId(containerId);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looking the child up by tag first reuses the presenter restored after recreation,
        // instead of adding a second one.
        presenter = (FontCatalogPresenter) getChildFragmentManager().findFragmentByTag(FontCatalogPresenter.TAG);
        if (presenter == null) {
            presenter = new FontCatalogPresenter();
            // The presenter gets this page's own argument Bundle, which holds the family.
            presenter.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(view.getId(), presenter, FontCatalogPresenter.TAG).commit();
        }
    }
}
