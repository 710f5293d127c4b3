package unnamed;

import com.rollerbannermaker.R;

/** Eraser guide page 5: the restore. */
public class UserGuidePageFiveFragment extends UserGuidePageFragment {
    @Override
    protected int imageRes() {
        return R.drawable.img_user_guide_5;
    }
}
