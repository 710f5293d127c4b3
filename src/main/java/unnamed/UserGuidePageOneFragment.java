package unnamed;

import com.rollerbannermaker.R;

/** Eraser guide page 1: the magic eraser. */
public class UserGuidePageOneFragment extends UserGuidePageFragment {
    @Override
    protected int imageRes() {
        return R.drawable.img_user_guide_1;
    }
}
