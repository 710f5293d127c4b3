package unnamed;

import com.rollerbannermaker.R;

/** Eraser guide page 6: the zoom. */
public class UserGuidePageSixFragment extends UserGuidePageFragment {
    @Override
    protected int imageRes() {
        return R.drawable.img_user_guide_6;
    }
}
