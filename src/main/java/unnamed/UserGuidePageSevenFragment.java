package unnamed;

import com.rollerbannermaker.R;

/** Eraser guide page 7: the reset of all changes. */
public class UserGuidePageSevenFragment extends UserGuidePageFragment {
    @Override
    protected int imageRes() {
        return R.drawable.img_user_guide_7;
    }
}
