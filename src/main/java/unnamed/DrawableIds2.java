/*
 * Holds a flat table of named int constants and nothing more: no methods, no mutable state, and no
 * instance is needed, since every member is static and read by name. Each value is a constant
 * expression, so the Java compiler copies it into any class that reads it, and editing a value
 * here leaves already compiled callers holding the old number until they are rebuilt. Going down
 * the list, names are in ASCII order and values rise strictly, in consecutive runs separated by
 * gaps.
 */
package unnamed;

/**
 * Being abstract with no declared constructor, the class cannot be created with new. Members are
 * read as DrawableIds2.name, and a subclass inherits the constants, so it can use them without the
 * prefix.
 */
public abstract class DrawableIds2 {
    /**
     * Opens a run of 79 names, ending at abc_vector_test, whose values are consecutive: 2131230788
     * plus 78 gives 2131230866. No value in the table repeats, so every constant can serve as a
     * switch case label; two equal values in one switch would not compile.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230788;
    public static final int abc_action_bar_item_background_material = 2131230789;
    public static final int abc_btn_borderless_material = 2131230790;
    public static final int abc_btn_check_material = 2131230791;
    public static final int abc_btn_check_material_anim = 2131230792;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230793;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230794;
    public static final int abc_btn_colored_material = 2131230795;
    public static final int abc_btn_default_mtrl_shape = 2131230796;
    public static final int abc_btn_radio_material = 2131230797;
    public static final int abc_btn_radio_material_anim = 2131230798;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230800;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230801;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230802;
    /**
     * Sorting is plain character order, not word order. Here abc_cab_background_internal_bg sorts
     * before abc_cab_background_top_material because 'i' comes before 't'.
     */
    public static final int abc_cab_background_internal_bg = 2131230803;
    public static final int abc_cab_background_top_material = 2131230804;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230805;
    public static final int abc_control_background_material = 2131230806;
    public static final int abc_dialog_material_background = 2131230807;
    public static final int abc_edit_text_material = 2131230808;
    public static final int abc_ic_ab_back_material = 2131230809;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230810;
    public static final int abc_ic_clear_material = 2131230811;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230812;
    public static final int abc_ic_go_search_api_material = 2131230813;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230814;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230815;
    public static final int abc_ic_menu_overflow_material = 2131230816;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230817;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230818;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230819;
    public static final int abc_ic_search_api_material = 2131230820;
    public static final int abc_ic_voice_search_api_material = 2131230821;
    public static final int abc_item_background_holo_dark = 2131230822;
    public static final int abc_item_background_holo_light = 2131230823;
    public static final int abc_list_divider_material = 2131230824;
    public static final int abc_list_divider_mtrl_alpha = 2131230825;
    public static final int abc_list_focused_holo = 2131230826;
    public static final int abc_list_longpressed_holo = 2131230827;
    public static final int abc_list_pressed_holo_dark = 2131230828;
    public static final int abc_list_pressed_holo_light = 2131230829;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230830;
    public static final int abc_list_selector_background_transition_holo_light = 2131230831;
    public static final int abc_list_selector_disabled_holo_dark = 2131230832;
    public static final int abc_list_selector_disabled_holo_light = 2131230833;
    public static final int abc_list_selector_holo_dark = 2131230834;
    public static final int abc_list_selector_holo_light = 2131230835;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230836;
    public static final int abc_popup_background_mtrl_mult = 2131230837;
    public static final int abc_ratingbar_indicator_material = 2131230838;
    public static final int abc_ratingbar_material = 2131230839;
    public static final int abc_ratingbar_small_material = 2131230840;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230841;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230842;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230843;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230844;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230845;
    public static final int abc_seekbar_thumb_material = 2131230846;
    public static final int abc_seekbar_tick_mark_material = 2131230847;
    public static final int abc_seekbar_track_material = 2131230848;
    public static final int abc_spinner_mtrl_am_alpha = 2131230849;
    public static final int abc_spinner_textfield_background_material = 2131230850;
    public static final int abc_star_black_48dp = 2131230851;
    public static final int abc_star_half_black_48dp = 2131230852;
    public static final int abc_switch_thumb_material = 2131230853;
    public static final int abc_switch_track_mtrl_alpha = 2131230854;
    public static final int abc_tab_indicator_material = 2131230855;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230856;
    /**
     * Character order puts '_' (95) before 'f' (102), so abc_text_cursor_material and both
     * abc_text_select_handle names come before abc_textfield_activated_mtrl_alpha.
     */
    public static final int abc_text_cursor_material = 2131230857;
    public static final int abc_text_select_handle_left_mtrl = 2131230858;
    public static final int abc_text_select_handle_middle_mtrl = 2131230859;
    public static final int abc_text_select_handle_right_mtrl = 2131230860;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230861;
    public static final int abc_textfield_default_mtrl_alpha = 2131230862;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230863;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230864;
    public static final int abc_textfield_search_material = 2131230865;
    public static final int abc_vector_test = 2131230866;
    /**
     * The run breaks here: abc_vector_test is 2131230866 and avd_hide_password is 2131230896, a
     * jump of 30. A value therefore cannot be worked out from a name's position in the list and
     * has to be read by name.
     */
    public static final int avd_hide_password = 2131230896;
    public static final int avd_show_password = 2131230897;
    /**
     * Eight consecutive values, 2131231019 to 2131231026, beginning 122 above avd_show_password's
     * 2131230897.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231019;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231020;
    public static final int btn_checkbox_unchecked_mtrl = 2131231021;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231022;
    public static final int btn_radio_off_mtrl = 2131231023;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231024;
    public static final int btn_radio_on_mtrl = 2131231025;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231026;
    /**
     * Five consecutive values, 2131231076 to 2131231080, for the design_ names.
     */
    public static final int design_fab_background = 2131231076;
    public static final int design_ic_visibility = 2131231077;
    public static final int design_ic_visibility_off = 2131231078;
    public static final int design_password_eye = 2131231079;
    public static final int design_snackbar_background = 2131231080;
    /**
     * The ic_ names do not form one run. Their values are 2131231235, then 2131231303 to
     * 2131231308, 2131231323 and 2131231324, 2131231526, 2131231555 to 2131231557, 2131231567 to
     * 2131231570, and 2131231634. The widest step between neighbours is 2131231526 minus
     * 2131231324, which is 202.
     */
    public static final int ic_arrow_back_black_24 = 2131231235;
    public static final int ic_call_answer = 2131231303;
    public static final int ic_call_answer_low = 2131231304;
    public static final int ic_call_answer_video = 2131231305;
    public static final int ic_call_answer_video_low = 2131231306;
    public static final int ic_call_decline = 2131231307;
    public static final int ic_call_decline_low = 2131231308;
    public static final int ic_clear_black_24 = 2131231323;
    public static final int ic_clock_black_24dp = 2131231324;
    public static final int ic_keyboard_black_24dp = 2131231526;
    /**
     * ic_m3_chip_check sorts before ic_mtrl_checked_circle because '3' comes before 't'. The same
     * rule later puts the m3_ names ahead of material_ and mtrl_.
     */
    public static final int ic_m3_chip_check = 2131231555;
    public static final int ic_m3_chip_checked_circle = 2131231556;
    public static final int ic_m3_chip_close = 2131231557;
    public static final int ic_mtrl_checked_circle = 2131231567;
    public static final int ic_mtrl_chip_checked_black = 2131231568;
    public static final int ic_mtrl_chip_checked_circle = 2131231569;
    public static final int ic_mtrl_chip_close_circle = 2131231570;
    public static final int ic_search_black_24 = 2131231634;
    /**
     * Stands alone at 2131231849, 215 above ic_search_black_24 and 16 below m3_avd_hide_password.
     */
    public static final int indeterminate_static = 2131231849;
    /**
     * The m3_ names, 2131231865 to 2131231875, run straight on into the material_ names, which end
     * at 2131231885. Together they form one unbroken run of 21 values across 21 names.
     */
    public static final int m3_avd_hide_password = 2131231865;
    public static final int m3_avd_show_password = 2131231866;
    public static final int m3_bottom_sheet_drag_handle = 2131231867;
    public static final int m3_password_eye = 2131231868;
    public static final int m3_popupmenu_background_overlay = 2131231869;
    public static final int m3_radiobutton_ripple = 2131231870;
    public static final int m3_selection_control_ripple = 2131231871;
    public static final int m3_tabs_background = 2131231872;
    public static final int m3_tabs_line_indicator = 2131231873;
    public static final int m3_tabs_rounded_line_indicator = 2131231874;
    public static final int m3_tabs_transparent_background = 2131231875;
    public static final int material_cursor_drawable = 2131231876;
    public static final int material_ic_calendar_black_24dp = 2131231877;
    public static final int material_ic_clear_black_24dp = 2131231878;
    public static final int material_ic_edit_black_24dp = 2131231879;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231880;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231881;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231882;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231883;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231884;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231885;
    /**
     * Thirty-seven consecutive values, 2131231891 to 2131231927, for the mtrl_ names down to
     * mtrl_tabs_default_indicator. navigation_empty_icon then skips 2131231928.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231891;
    public static final int mtrl_checkbox_button = 2131231892;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231893;
    public static final int mtrl_checkbox_button_icon = 2131231894;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231895;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231896;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231897;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231898;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231899;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231900;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231901;
    public static final int mtrl_dialog_background = 2131231902;
    public static final int mtrl_dropdown_arrow = 2131231903;
    public static final int mtrl_ic_arrow_drop_down = 2131231904;
    public static final int mtrl_ic_arrow_drop_up = 2131231905;
    public static final int mtrl_ic_cancel = 2131231906;
    public static final int mtrl_ic_check_mark = 2131231907;
    public static final int mtrl_ic_checkbox_checked = 2131231908;
    public static final int mtrl_ic_checkbox_unchecked = 2131231909;
    public static final int mtrl_ic_error = 2131231910;
    public static final int mtrl_ic_indeterminate = 2131231911;
    public static final int mtrl_navigation_bar_item_background = 2131231912;
    public static final int mtrl_popupmenu_background = 2131231913;
    public static final int mtrl_popupmenu_background_overlay = 2131231914;
    /**
     * The ten mtrl_switch_thumb names are ordered by their suffix characters: _checked comes
     * before _checked_pressed, and _pressed_unchecked comes before _unchecked. Their values follow
     * that same order.
     */
    public static final int mtrl_switch_thumb = 2131231915;
    public static final int mtrl_switch_thumb_checked = 2131231916;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231917;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231918;
    public static final int mtrl_switch_thumb_pressed = 2131231919;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231920;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231921;
    public static final int mtrl_switch_thumb_unchecked = 2131231922;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231923;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231924;
    public static final int mtrl_switch_track = 2131231925;
    public static final int mtrl_switch_track_decoration = 2131231926;
    public static final int mtrl_tabs_default_indicator = 2131231927;
    /**
     * Fourteen consecutive values, 2131231929 to 2131231942, run from navigation_empty_icon
     * through notify_panel_notification_icon_bg.
     */
    public static final int navigation_empty_icon = 2131231929;
    public static final int notification_action_background = 2131231930;
    public static final int notification_bg = 2131231931;
    public static final int notification_bg_low = 2131231932;
    public static final int notification_bg_low_normal = 2131231933;
    public static final int notification_bg_low_pressed = 2131231934;
    public static final int notification_bg_normal = 2131231935;
    public static final int notification_bg_normal_pressed = 2131231936;
    public static final int notification_icon_background = 2131231937;
    public static final int notification_oversize_large_icon_bg = 2131231938;
    public static final int notification_template_icon_bg = 2131231939;
    public static final int notification_template_icon_low_bg = 2131231940;
    public static final int notification_tile_bg = 2131231941;
    public static final int notify_panel_notification_icon_bg = 2131231942;
    /**
     * Forty-two consecutive values for the ob_font_ names, 2131232192 to 2131232233. The four
     * ob_glide_ names carry on directly at 2131232234 to 2131232237.
     */
    public static final int ob_font_app_gradient_square = 2131232192;
    public static final int ob_font_app_img_loader = 2131232193;
    public static final int ob_font_branding_logo = 2131232194;
    public static final int ob_font_btn_selector = 2131232195;
    public static final int ob_font_card_ripple = 2131232196;
    public static final int ob_font_color_cursor = 2131232197;
    public static final int ob_font_free_bg = 2131232198;
    public static final int ob_font_free_tag = 2131232199;
    public static final int ob_font_ic_back_white = 2131232200;
    public static final int ob_font_ic_category_close = 2131232201;
    public static final int ob_font_ic_category_filter = 2131232202;
    public static final int ob_font_ic_close = 2131232203;
    public static final int ob_font_ic_drag = 2131232204;
    public static final int ob_font_ic_editor_load_more = 2131232205;
    public static final int ob_font_ic_edt_tx_search = 2131232206;
    public static final int ob_font_ic_how_to_use = 2131232207;
    public static final int ob_font_ic_left_arrow = 2131232208;
    public static final int ob_font_ic_right = 2131232209;
    public static final int ob_font_ic_search = 2131232210;
    public static final int ob_font_ic_search_history = 2131232211;
    public static final int ob_font_ic_search_home = 2131232212;
    public static final int ob_font_ic_search_new = 2131232213;
    public static final int ob_font_ic_search_tag = 2131232214;
    /**
     * ob_font_icon_empty_list sorts after every ob_font_ic_ name because '_' (95) comes before 'o'
     * (111).
     */
    public static final int ob_font_icon_empty_list = 2131232215;
    public static final int ob_font_icon_error_list = 2131232216;
    public static final int ob_font_img_custom = 2131232217;
    public static final int ob_font_img_custom_step_v2 = 2131232218;
    public static final int ob_font_img_custom_v2 = 2131232219;
    public static final int ob_font_img_download = 2131232220;
    public static final int ob_font_img_download_step_v2 = 2131232221;
    public static final int ob_font_img_gboard = 2131232222;
    public static final int ob_font_img_samsung = 2131232223;
    public static final int ob_font_img_swift = 2131232224;
    public static final int ob_font_pro_tag = 2131232225;
    public static final int ob_font_ripple_drawable_rounded_rectangle = 2131232226;
    public static final int ob_font_ripple_effect_borderless_black_20_per_round = 2131232227;
    public static final int ob_font_ripple_effect_rounded_rectangle = 2131232228;
    public static final int ob_font_round_gray = 2131232229;
    public static final int ob_font_rounded_30_white = 2131232230;
    public static final int ob_font_rounded_progress_dialog_bg = 2131232231;
    public static final int ob_font_search_server_font_edittext_border = 2131232232;
    public static final int ob_font_tab_bg_trans = 2131232233;
    /**
     * ob_glide_ sorts before obfontpicker_ because the underscore after "ob" comes before 'f'. The
     * ob_glide_ values continue the ob_font_ run with no gap.
     */
    public static final int ob_glide_app_img_loader = 2131232234;
    public static final int ob_glide_app_img_loader_trans = 2131232235;
    public static final int ob_glide_place_holder = 2131232236;
    public static final int ob_glide_place_holder_trans = 2131232237;
    /**
     * Stands alone at 2131232323, 86 above ob_glide_place_holder_trans.
     */
    public static final int obfontpicker_progress_dialog_bg = 2131232323;
    /**
     * Stands alone at 2131232411, 88 above obfontpicker_progress_dialog_bg and 22 below
     * tooltip_frame_dark.
     */
    public static final int test_level_drawable = 2131232411;
    /**
     * The last two values, 2131232433 and 2131232434, are the largest in the table. They stay
     * 16251213 under Integer.MAX_VALUE (2147483647); a literal above that limit would not compile
     * as an int.
     */
    public static final int tooltip_frame_dark = 2131232433;
    public static final int tooltip_frame_light = 2131232434;
}
