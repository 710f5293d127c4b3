package unnamed;

import com.rollerbannermaker.R;

/**
 * View ids of the background remover's screens (its info banners and feedback sheet), which are
 * part of the app's resources.
 */
public final class BgRemoverIds {

    private BgRemoverIds() {
    }

    public static final int tvHeading = R.id.tvHeading;
    public static final int tvDescription = R.id.tvDescription;
    public static final int imageOne = R.id.imageOne;
    public static final int imageTwo = R.id.imageTwo;
    public static final int brandLogoOne = R.id.brandLogoOne;
    public static final int brandLogoTwo = R.id.brandLogoTwo;
    public static final int progressBarOne = R.id.progressBarOne;
    public static final int progressBarTwo = R.id.progressBarTwo;
    public static final int shimmerOne = R.id.shimmerOne;
    public static final int shimmerTwo = R.id.shimmerTwo;
    public static final int btnCloseFeedBackSheet = R.id.btnCloseFeedBackSheet;
    public static final int btnSubmitFeedBackSheet = R.id.btnSubmitFeedBackSheet;
    public static final int editTextFeedBackSheet = R.id.editTextFeedBackSheet;
}
