package unnamed;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;

/** Font picker screen two of ObFontBaseFragmentActivity: font search: type a name or tap a tag; picking a font returns it to the caller. */
public class ObFontScreenTwoFragment extends ObFontBaseFragment {
    @Override
    protected int titleResId() {
        return R.string.ob_font_search_title;
    }

    @Override
    protected Fragment childPage() {
        return new ObFontTutorialFragment();
    }
}
