/*
 * Keeps the resource ids of the icon picker's texts as constants copied from the generated R
 * class: the permission prompt, its settings and cancel buttons, and the messages for a failed
 * image pick.
 */
package unnamed;

import com.rollerbannermaker.R;

/**
 * String resources of the icon picker screens.
 */
public final class ObStrings {
    public static final int obIconsPicker_need_permission = R.string.obIconsPicker_need_permission;
    public static final int obIconsPicker_need_permission_message = R.string.obIconsPicker_need_permission_message;
    public static final int obIconsPicker_goto_setting = R.string.obIconsPicker_goto_setting;
    public static final int obIconsPicker_text_cancel = R.string.obIconsPicker_text_cancel;
    public static final int obIconsPicker_err_failed_to_pick_img = R.string.obIconsPicker_err_failed_to_pick_img;
    public static final int obIconsPicker_failed_choose_image = R.string.obIconsPicker_failed_choose_image;

    /**
     * The constructor is private, so the ids are read through the class and no instance is ever
     * made.
     */
    private ObStrings() {
    }
}
