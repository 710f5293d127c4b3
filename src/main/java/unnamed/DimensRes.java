/*
 * A table of public static int identifiers, one per named dimension, with no behaviour of its own.
 */
package unnamed;

public abstract class DimensRes {
    public static final int compat_button_inset_horizontal_material = 2131165954;
    public static final int compat_button_inset_vertical_material = 2131165955;
    public static final int compat_button_padding_horizontal_material = 2131165956;
    public static final int compat_button_padding_vertical_material = 2131165957;
    public static final int compat_control_corner_material = 2131165958;
    /**
     * These two fields are assigned in the static block below instead of inline, so unlike the
     * other fields they are not compile-time constants. Other classes read them at run time rather
     * than copying the value in, and they cannot serve as switch case labels.
     */
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131166823;
    public static final int notification_action_text_size = 2131166824;
    public static final int notification_big_circle_margin = 2131166825;
    public static final int notification_content_margin_start = 2131166826;
    public static final int notification_large_icon_height = 2131166827;
    public static final int notification_large_icon_width = 2131166828;
    public static final int notification_main_column_padding_top = 2131166829;
    public static final int notification_media_narrow_margin = 2131166830;
    public static final int notification_right_icon_size = 2131166831;
    public static final int notification_right_side_padding_top = 2131166832;
    public static final int notification_small_icon_background_padding = 2131166833;
    public static final int notification_small_icon_size_as_large = 2131166834;
    public static final int notification_subtext_size = 2131166835;
    public static final int notification_top_pad = 2131166836;
    public static final int notification_top_pad_large_text = 2131166837;

    static {
        // Each final field must be assigned exactly once; these assignments complete that for the
        // two blank finals declared above.
        compat_notification_large_icon_max_height = 2131165959;
        compat_notification_large_icon_max_width = 2131165960;
    }
}
