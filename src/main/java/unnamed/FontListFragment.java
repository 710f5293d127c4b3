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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = (FontCatalogPresenter) getChildFragmentManager().findFragmentByTag(FontCatalogPresenter.TAG);
        if (presenter == null) {
            presenter = new FontCatalogPresenter();
            presenter.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(view.getId(), presenter, FontCatalogPresenter.TAG).commit();
        }
    }
}
