package unnamed;

import com.rollerbannermaker.R;

/** Eraser guide page 3: the auto eraser. */
public class UserGuidePageThreeFragment extends UserGuidePageFragment {
    @Override
    protected int imageRes() {
        return R.drawable.img_user_guide_3;
    }
}
