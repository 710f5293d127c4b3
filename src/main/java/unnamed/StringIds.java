/*
 * Holds 263 int constants named after strings. Each is a compile-time constant that javac copies
 * into every class that reads it, so changing a value here has no effect on a caller until that
 * caller is recompiled; the constants can also serve as switch case labels. Values rise strictly
 * in declaration order, which matches the ASCII order of the names, so no two names share a value.
 * Being abstract, the class cannot be instantiated directly and is read only through its static
 * fields.
 */
package unnamed;

public abstract class StringIds {
    /**
     * The 27 constants from here through abc_toolbar_collapse_description take the consecutive
     * values 2131951669 to 2131951695, so no free number sits between any two of them.
     */
    public static final int abc_action_bar_home_description = 2131951669;
    public static final int abc_action_bar_up_description = 2131951670;
    public static final int abc_action_menu_overflow_description = 2131951671;
    public static final int abc_action_mode_done = 2131951672;
    public static final int abc_activity_chooser_view_see_all = 2131951673;
    public static final int abc_activitychooserview_choose_application = 2131951674;
    public static final int abc_capital_off = 2131951675;
    public static final int abc_capital_on = 2131951676;
    public static final int abc_menu_alt_shortcut_label = 2131951677;
    public static final int abc_menu_ctrl_shortcut_label = 2131951678;
    public static final int abc_menu_delete_shortcut_label = 2131951679;
    public static final int abc_menu_enter_shortcut_label = 2131951680;
    public static final int abc_menu_function_shortcut_label = 2131951681;
    public static final int abc_menu_meta_shortcut_label = 2131951682;
    public static final int abc_menu_shift_shortcut_label = 2131951683;
    public static final int abc_menu_space_shortcut_label = 2131951684;
    public static final int abc_menu_sym_shortcut_label = 2131951685;
    public static final int abc_prepend_shortcut_label = 2131951686;
    /**
     * abc_search_hint and the five abc_searchview_description_ constants sit at 2131951687 to
     * 2131951692.
     */
    public static final int abc_search_hint = 2131951687;
    public static final int abc_searchview_description_clear = 2131951688;
    public static final int abc_searchview_description_query = 2131951689;
    public static final int abc_searchview_description_search = 2131951690;
    public static final int abc_searchview_description_submit = 2131951691;
    public static final int abc_searchview_description_voice = 2131951692;
    public static final int abc_shareactionprovider_share_with = 2131951693;
    public static final int abc_shareactionprovider_share_with_application = 2131951694;
    public static final int abc_toolbar_collapse_description = 2131951695;
    /**
     * The value jumps by 45 from the previous constant (2131951695 to 2131951740), leaving 44
     * numbers held by no constant in this class.
     */
    public static final int appbar_scrolling_view_behavior = 2131951740;
    /**
     * bottom_sheet_behavior and the five bottomsheet_ constants after it run consecutively from
     * 2131951766 to 2131951771; the underscore sorts before the letter s, which is why
     * bottom_sheet_behavior comes first.
     */
    public static final int bottom_sheet_behavior = 2131951766;
    public static final int bottomsheet_action_collapse = 2131951767;
    public static final int bottomsheet_action_expand = 2131951768;
    public static final int bottomsheet_action_expand_halfway = 2131951769;
    public static final int bottomsheet_drag_handle_clicked = 2131951770;
    public static final int bottomsheet_drag_handle_content_description = 2131951771;
    /**
     * Three consecutive values, 2131951884 to 2131951886, from the step of 113 after the
     * bottomsheet_ run.
     */
    public static final int character_counter_content_description = 2131951884;
    public static final int character_counter_overflowed_content_description = 2131951885;
    public static final int character_counter_pattern = 2131951886;
    /**
     * clear_text_end_icon_content_description, close_drawer and close_sheet form one consecutive
     * run, 2131951891 to 2131951893.
     */
    public static final int clear_text_end_icon_content_description = 2131951891;
    public static final int close_drawer = 2131951892;
    public static final int close_sheet = 2131951893;
    /**
     * common_google_play_services_unknown_issue, copy_toast_msg and default_error_message step by
     * exactly 10 each: 2131951909, 2131951919, 2131951929.
     */
    public static final int common_google_play_services_unknown_issue = 2131951909;
    public static final int copy_toast_msg = 2131951919;
    public static final int default_error_message = 2131951929;
    /**
     * default_error_message and default_popup_window_title differ by 2, so 2131951930 is held by
     * no constant here.
     */
    public static final int default_popup_window_title = 2131951931;
    public static final int dropdown_menu = 2131951974;
    /**
     * The next value after 2131951974 is 2131952027, a step of 53; error_a11y_label and
     * error_icon_content_description are consecutive.
     */
    public static final int error_a11y_label = 2131952027;
    public static final int error_icon_content_description = 2131952028;
    /**
     * exposed_dropdown_menu_content_description and the two fab_ constants run consecutively from
     * 2131952084 to 2131952086.
     */
    public static final int exposed_dropdown_menu_content_description = 2131952084;
    public static final int fab_transformation_scrim_behavior = 2131952085;
    public static final int fab_transformation_sheet_behavior = 2131952086;
    /**
     * Three fallback_menu_item_ constants, 2131952093 to 2131952095; fab_ sorts before fallback_
     * because b precedes l.
     */
    public static final int fallback_menu_item_copy_link = 2131952093;
    public static final int fallback_menu_item_open_in_browser = 2131952094;
    public static final int fallback_menu_item_share_link = 2131952095;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952143;
    public static final int icon_content_description = 2131952172;
    /**
     * in_progress sorts before indeterminate because the underscore precedes the letter d; their
     * values are consecutive, 2131952176 and 2131952177.
     */
    public static final int in_progress = 2131952176;
    public static final int indeterminate = 2131952177;
    public static final int item_view_role_description = 2131952203;
    /**
     * The 16 m3_ constants run consecutively from 2131952243 to 2131952258; m3 sorts before
     * material because the digit 3 precedes the letter a.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131952243;
    public static final int m3_ref_typeface_brand_medium = 2131952244;
    public static final int m3_ref_typeface_brand_regular = 2131952245;
    public static final int m3_ref_typeface_plain_medium = 2131952246;
    public static final int m3_ref_typeface_plain_regular = 2131952247;
    /**
     * The bare name ending in emphasized comes before its suffixed variants because a name that is
     * a prefix of another sorts first.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131952248;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952249;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952250;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952251;
    public static final int m3_sys_motion_easing_legacy = 2131952252;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952253;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952254;
    public static final int m3_sys_motion_easing_linear = 2131952255;
    public static final int m3_sys_motion_easing_standard = 2131952256;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952257;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952258;
    /**
     * The 22 material_ constants run consecutively from 2131952268 to 2131952289.
     */
    public static final int material_clock_display_divider = 2131952268;
    public static final int material_clock_toggle_content_description = 2131952269;
    /**
     * material_hour_24h_suffix sorts ahead of material_hour_selection because the digit 2 precedes
     * the letter s.
     */
    public static final int material_hour_24h_suffix = 2131952270;
    public static final int material_hour_selection = 2131952271;
    public static final int material_hour_suffix = 2131952272;
    public static final int material_minute_selection = 2131952273;
    public static final int material_minute_suffix = 2131952274;
    public static final int material_motion_easing_accelerated = 2131952275;
    public static final int material_motion_easing_decelerated = 2131952276;
    public static final int material_motion_easing_emphasized = 2131952277;
    public static final int material_motion_easing_linear = 2131952278;
    public static final int material_motion_easing_standard = 2131952279;
    public static final int material_slider_range_end = 2131952280;
    public static final int material_slider_range_start = 2131952281;
    public static final int material_slider_value = 2131952282;
    /**
     * The material_timepicker_ constants take 2131952283 to 2131952289 and end the material_ run.
     */
    public static final int material_timepicker_am = 2131952283;
    public static final int material_timepicker_clock_mode_description = 2131952284;
    public static final int material_timepicker_hour = 2131952285;
    public static final int material_timepicker_minute = 2131952286;
    public static final int material_timepicker_pm = 2131952287;
    public static final int material_timepicker_select_time = 2131952288;
    public static final int material_timepicker_text_input_mode_description = 2131952289;
    /**
     * The 62 mtrl_ constants run consecutively from 2131952313 to 2131952374, after a step of 24
     * from the material_ run.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952313;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131952314;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131952315;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952316;
    public static final int mtrl_checkbox_button_icon_path_name = 2131952317;
    public static final int mtrl_checkbox_button_path_checked = 2131952318;
    public static final int mtrl_checkbox_button_path_group_name = 2131952319;
    public static final int mtrl_checkbox_button_path_name = 2131952320;
    public static final int mtrl_checkbox_button_path_unchecked = 2131952321;
    public static final int mtrl_checkbox_state_description_checked = 2131952322;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131952323;
    public static final int mtrl_checkbox_state_description_unchecked = 2131952324;
    public static final int mtrl_chip_close_icon_content_description = 2131952325;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952326;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952327;
    /**
     * The mtrl_picker_ constants span 2131952328 to 2131952364, 37 consecutive values.
     */
    public static final int mtrl_picker_a11y_next_month = 2131952328;
    public static final int mtrl_picker_a11y_prev_month = 2131952329;
    public static final int mtrl_picker_announce_current_range_selection = 2131952330;
    public static final int mtrl_picker_announce_current_selection = 2131952331;
    public static final int mtrl_picker_announce_current_selection_none = 2131952332;
    public static final int mtrl_picker_cancel = 2131952333;
    public static final int mtrl_picker_confirm = 2131952334;
    public static final int mtrl_picker_date_header_selected = 2131952335;
    public static final int mtrl_picker_date_header_title = 2131952336;
    public static final int mtrl_picker_date_header_unselected = 2131952337;
    public static final int mtrl_picker_day_of_week_column_header = 2131952338;
    public static final int mtrl_picker_end_date_description = 2131952339;
    public static final int mtrl_picker_invalid_format = 2131952340;
    public static final int mtrl_picker_invalid_format_example = 2131952341;
    public static final int mtrl_picker_invalid_format_use = 2131952342;
    public static final int mtrl_picker_invalid_range = 2131952343;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131952344;
    public static final int mtrl_picker_navigate_to_year_description = 2131952345;
    public static final int mtrl_picker_out_of_range = 2131952346;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952347;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952348;
    public static final int mtrl_picker_range_header_selected = 2131952349;
    public static final int mtrl_picker_range_header_title = 2131952350;
    public static final int mtrl_picker_range_header_unselected = 2131952351;
    public static final int mtrl_picker_save = 2131952352;
    public static final int mtrl_picker_start_date_description = 2131952353;
    public static final int mtrl_picker_text_input_date_hint = 2131952354;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952355;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952356;
    public static final int mtrl_picker_text_input_day_abbr = 2131952357;
    public static final int mtrl_picker_text_input_month_abbr = 2131952358;
    public static final int mtrl_picker_text_input_year_abbr = 2131952359;
    public static final int mtrl_picker_today_description = 2131952360;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952361;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952362;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952363;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952364;
    /**
     * mtrl_switch_thumb_ and mtrl_switch_track_ constants take 2131952365 to 2131952372, with the
     * two mtrl_timepicker_ constants after them.
     */
    public static final int mtrl_switch_thumb_group_name = 2131952365;
    public static final int mtrl_switch_thumb_path_checked = 2131952366;
    public static final int mtrl_switch_thumb_path_morphing = 2131952367;
    public static final int mtrl_switch_thumb_path_name = 2131952368;
    public static final int mtrl_switch_thumb_path_pressed = 2131952369;
    public static final int mtrl_switch_thumb_path_unchecked = 2131952370;
    public static final int mtrl_switch_track_decoration_path = 2131952371;
    public static final int mtrl_switch_track_path = 2131952372;
    public static final int mtrl_timepicker_cancel = 2131952373;
    public static final int mtrl_timepicker_confirm = 2131952374;
    /**
     * navigation_menu and not_selected are 16 apart, 2131952389 and 2131952405.
     */
    public static final int navigation_menu = 2131952389;
    public static final int not_selected = 2131952405;
    /**
     * ob_rate_us_dialog_err_no_app_found sorts before every obrateus_ name because the underscore
     * precedes the letter r; its value 2131952682 is 9 below obrateus_close and 277 above
     * not_selected.
     */
    public static final int ob_rate_us_dialog_err_no_app_found =
            2131952682;
    /**
     * The 82 obrateus_ constants from here through obrateus_hope_bsd_v2_title run consecutively
     * from 2131952691 to 2131952772, and off and on continue the run at 2131952773 and 2131952774.
     */
    public static final int obrateus_close = 2131952691;
    public static final int obrateus_dialog_bottom_bed =
            2131952692;
    public static final int obrateus_dialog_bottom_done = 2131952693;
    public static final int obrateus_dialog_bottom_done_feedback = 2131952694;
    public static final int obrateus_dialog_bottom_done_feedback_subtitle = 2131952695;
    public static final int obrateus_dialog_bottom_excellent =
            2131952696;
    public static final int obrateus_dialog_bottom_feedback_hint_title = 2131952697;
    public static final int obrateus_dialog_bottom_feedback_title = 2131952698;
    public static final int obrateus_dialog_bottom_five_star = 2131952699;
    public static final int obrateus_dialog_bottom_five_star_excellent = 2131952700;
    public static final int obrateus_dialog_bottom_five_star_title =
            2131952701;
    public static final int obrateus_dialog_bottom_four_star_title =
            2131952702;
    public static final int obrateus_dialog_bottom_good =
            2131952703;
    public static final int obrateus_dialog_bottom_okay =
            2131952704;
    public static final int obrateus_dialog_bottom_one_star = 2131952705;
    public static final int obrateus_dialog_bottom_one_star_poor = 2131952706;
    public static final int obrateus_dialog_bottom_one_start_title =
            2131952707;
    public static final int obrateus_dialog_bottom_rate_us_sub_title = 2131952708;
    public static final int obrateus_dialog_bottom_rate_us_title = 2131952709;
    public static final int obrateus_dialog_bottom_sub_five_star_title =
            2131952710;
    public static final int obrateus_dialog_bottom_sub_four_star_title =
            2131952711;
    public static final int obrateus_dialog_bottom_sub_one_star_title =
            2131952712;
    public static final int obrateus_dialog_bottom_sub_three_star_title =
            2131952713;
    public static final int obrateus_dialog_bottom_sub_title =
            2131952714;
    public static final int obrateus_dialog_bottom_sub_two_star_title =
            2131952715;
    public static final int obrateus_dialog_bottom_submit_feedback =
            2131952716;
    public static final int obrateus_dialog_bottom_submit_go_rating =
            2131952717;
    public static final int obrateus_dialog_bottom_terrible = 2131952718;
    public static final int obrateus_dialog_bottom_three_start_title =
            2131952719;
    public static final int obrateus_dialog_bottom_title = 2131952720;
    public static final int obrateus_dialog_bottom_two_start_title =
            2131952721;
    public static final int obrateus_dialog_confirm_lottie_rating_title =
            2131952722;
    public static final int obrateus_dialog_confirm_no =
            2131952723;
    public static final int obrateus_dialog_confirm_rating_title =
            2131952724;
    /**
     * The four threshold_rating_title_ suffixes first, four, second, third follow name order
     * rather than counting order, with values 2131952725 to 2131952728.
     */
    public static final int obrateus_dialog_confirm_threshold_rating_title_first = 2131952725;
    public static final int obrateus_dialog_confirm_threshold_rating_title_four = 2131952726;
    public static final int obrateus_dialog_confirm_threshold_rating_title_second = 2131952727;
    public static final int obrateus_dialog_confirm_threshold_rating_title_third = 2131952728;
    public static final int obrateus_dialog_confirm_yes =
            2131952729;
    public static final int obrateus_dialog_dont_ask = 2131952730;
    public static final int obrateus_dialog_feedback_hint =
            2131952731;
    public static final int obrateus_dialog_five_star_cancel = 2131952732;
    public static final int obrateus_dialog_five_star_et_hint = 2131952733;
    public static final int obrateus_dialog_five_star_not_now = 2131952734;
    public static final int obrateus_dialog_five_star_submit = 2131952735;
    public static final int obrateus_dialog_five_star_submit_feedback = 2131952736;
    public static final int obrateus_dialog_five_star_title = 2131952737;
    public static final int obrateus_dialog_full_screen_confirm_sub_title =
            2131952738;
    public static final int obrateus_dialog_later = 2131952739;
    public static final int obrateus_dialog_never = 2131952740;
    public static final int obrateus_dialog_rate =
            2131952741;
    public static final int obrateus_dialog_send_feedback =
            2131952742;
    public static final int obrateus_dialog_sub_title_feedback =
            2131952743;
    public static final int obrateus_dialog_sub_title_rate =
            2131952744;
    public static final int obrateus_dialog_sub_title_rate_after_purchase =
            2131952745;
    public static final int obrateus_dialog_threshold_sub_title_rate =
            2131952746;
    public static final int obrateus_dialog_threshold_title_rate =
            2131952747;
    public static final int obrateus_dialog_title_feedback =
            2131952748;
    public static final int obrateus_dialog_title_main = 2131952749;
    public static final int obrateus_dialog_title_rate =
            2131952750;
    public static final int obrateus_err_string_lenght =
            2131952751;
    public static final int obrateus_hope_bsd_feedback_hint_title = 2131952752;
    public static final int obrateus_hope_bsd_feedback_title = 2131952753;
    public static final int obrateus_hope_bsd_five_star_sub_title =
            2131952754;
    public static final int obrateus_hope_bsd_five_star_title =
            2131952755;
    public static final int obrateus_hope_bsd_four_star_sub_title =
            2131952756;
    public static final int obrateus_hope_bsd_four_star_title =
            2131952757;
    public static final int obrateus_hope_bsd_one_star_sub_title =
            2131952758;
    public static final int obrateus_hope_bsd_one_star_title =
            2131952759;
    public static final int obrateus_hope_bsd_sub_title = 2131952760;
    public static final int obrateus_hope_bsd_sub_title_v2 = 2131952761;
    public static final int obrateus_hope_bsd_text_after_threshould =
            2131952762;
    public static final int obrateus_hope_bsd_text_before_threshould =
            2131952763;
    public static final int obrateus_hope_bsd_three_star_sub_title =
            2131952764;
    public static final int obrateus_hope_bsd_three_star_title =
            2131952765;
    public static final int obrateus_hope_bsd_title =
            2131952766;
    public static final int obrateus_hope_bsd_two_star_sub_title =
            2131952767;
    public static final int obrateus_hope_bsd_two_star_title =
            2131952768;
    /**
     * The four obrateus_hope_bsd_v2_ constants close the obrateus_ run at 2131952769 to
     * 2131952772.
     */
    public static final int obrateus_hope_bsd_v2_confirm_title = 2131952769;
    public static final int obrateus_hope_bsd_v2_feedback_desc = 2131952770;
    public static final int obrateus_hope_bsd_v2_feedback_title = 2131952771;
    public static final int obrateus_hope_bsd_v2_title = 2131952772;
    public static final int off = 2131952773;
    public static final int on = 2131952774;
    /**
     * password_toggle_content_description and the four path_ constants run consecutively from
     * 2131952792 to 2131952796; password sorts before path because s precedes t.
     */
    public static final int password_toggle_content_description = 2131952792;
    public static final int path_password_eye = 2131952793;
    public static final int path_password_eye_mask_strike_through = 2131952794;
    public static final int path_password_eye_mask_visible = 2131952795;
    public static final int path_password_strike_through = 2131952796;
    /**
     * range_end and range_start are consecutive, 2131952874 and 2131952875, end before start by
     * name.
     */
    public static final int range_end = 2131952874;
    public static final int range_start = 2131952875;
    /**
     * search_menu_title at 2131952922 sorts before searchbar_ because the underscore precedes b;
     * searchbar_ and the two searchview_ constants are consecutive from 2131952926 to 2131952928.
     */
    public static final int search_menu_title = 2131952922;
    public static final int searchbar_scrolling_view_behavior = 2131952926;
    public static final int searchview_clear_text_content_description = 2131952927;
    public static final int searchview_navigation_content_description = 2131952928;
    public static final int selected = 2131952939;
    /**
     * The two side_sheet_ constants are consecutive, 2131952961 and 2131952962.
     */
    public static final int side_sheet_accessibility_pane_title = 2131952961;
    public static final int side_sheet_behavior = 2131952962;
    /**
     * status_bar_notification_info_overflow at 2131956884 is 3922 above side_sheet_behavior, the
     * largest step between neighbouring constants in the class.
     */
    public static final int status_bar_notification_info_overflow = 2131956884;
    public static final int switch_role = 2131956918;
    public static final int tab = 2131956924;
    /**
     * template_percent holds the largest value in the class, 2131956928, and is also last in name
     * order.
     */
    public static final int template_percent = 2131956928;
}
