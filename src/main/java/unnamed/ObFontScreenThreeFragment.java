package unnamed;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;

/** Font picker screen three of ObFontBaseFragmentActivity: the fonts already downloaded, to pick one again without the network. */
public class ObFontScreenThreeFragment extends ObFontBaseFragment {
    @Override
    protected int titleResId() {
        return R.string.ob_font_download;
    }

    @Override
    protected Fragment childPage() {
        return new ObFontDownloadedFragment();
    }
}
