package unnamed;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;

/** Font picker screen four of ObFontBaseFragmentActivity: the user's own fonts (TTF/OTF files added from the device). */
public class ObFontScreenFourFragment extends ObFontBaseFragment {
    @Override
    protected int titleResId() {
        return R.string.ob_font_custom;
    }

    @Override
    protected Fragment childPage() {
        return new ObFontCustomFragment();
    }
}
