/*
 * Copies thirteen id resources from the app's R class into static constants for the picker's
 * screens. The class holds no state, and its private constructor stops it from being instantiated.
 */
package unnamed;

import com.rollerbannermaker.R;

/** View and menu item ids of the font picker's screens (ObFontMainActivity, ObFontBaseFragmentActivity). */
public final class ObId {
    public static final int viewPager = R.id.viewPager;
    public static final int tabLayout = R.id.tabLayout;
    public static final int txtAppTitle = R.id.txtAppTitle;
    public static final int btnTutorialVideo = R.id.btnTutorialVideo;
    public static final int btnSearchFont = R.id.btnSearchFont;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnGrantPermission = R.id.btnGrantPermission;
    public static final int layPermission = R.id.layPermission;
    public static final int toolBarTitle = R.id.toolBarTitle;
    public static final int btnBack = R.id.btnBack;
    /**
     * These two are menu item ids rather than view ids. Both kinds are generated into the same
     * R.id class.
     */
    public static final int menu_add_new = R.id.menu_add_new;
    public static final int menu_save = R.id.menu_save;
    public static final int layoutFHostFragment = R.id.layoutFHostFragment;

    private ObId() {
    }
}
