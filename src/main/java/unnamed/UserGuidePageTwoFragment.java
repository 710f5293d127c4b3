package unnamed;

import com.rollerbannermaker.R;

/** Eraser guide page 2: the manual eraser. */
public class UserGuidePageTwoFragment extends UserGuidePageFragment {
    @Override
    protected int imageRes() {
        return R.drawable.img_user_guide_2;
    }
}
