package unnamed;

import com.rollerbannermaker.R;

/** Eraser guide page 4: the lasso. */
public class UserGuidePageFourFragment extends UserGuidePageFragment {
    @Override
    protected int imageRes() {
        return R.drawable.img_user_guide_4;
    }
}
