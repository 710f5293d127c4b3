/*
 * Defines a fixed table of named int constants so other code can use a stable name instead of a
 * raw number. Every field is public static final and set from a literal, so each is a compile-time
 * constant that the Java compiler copies into any class that reads it. Changing a value here
 * therefore reaches those classes only when they are recompiled. The class holds no state or
 * behaviour. Across the listed fields the values rise strictly in the same order as the names
 * sort, and no two fields share a value.
 */
package unnamed;

/**
 * Declared abstract with no constructor of its own, so it is never instantiated directly and the
 * constants are read through the class name, for example DrawableResources2.abc_vector_test; a
 * subclass would inherit every field unchanged.
 */
public abstract class DrawableResources2 {
   
        /**
         * Opens a run of consecutive values: from 2131230788 here to 2131230866 at
         * abc_vector_test, each field is one more than the one above, giving 79 fields. Only
         * inside such a run does a neighbour's value equal this one plus its offset.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230788;
        /**
         * Because no two fields share a value, any of these constants can serve together as case
         * labels in one switch without a duplicate-label compile error; giving a new field a
         * number already used here would break such a switch.
         */
        public static final int abc_action_bar_item_background_material = 2131230789;
        public static final int abc_btn_borderless_material = 2131230790;
        public static final int abc_btn_check_material = 2131230791;
        public static final int abc_btn_check_material_anim = 2131230792;
        /**
         * The name suffixes say nothing about the numbers: abc_btn_check_to_on_mtrl_000 is
         * 2131230793 and abc_btn_check_to_on_mtrl_015 is 2131230794, one apart, and the switch
         * pair with suffixes 00001 and 00012 below is likewise 2131230801 and 2131230802.
         */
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
         * The sequence jumps from 2131230866 to 2131230896, skipping 29 numbers, so adding one to
         * a value to reach the next name fails at this boundary; refer to the named constant
         * instead.
         */
        public static final int avd_hide_password = 2131230896;
        public static final int avd_show_password = 2131230897;
        /**
         * Jumps by 122 from 2131230897; the eight btn_ fields then run consecutively from
         * 2131231019 up to 2131231026.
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
         * A step of 50 from 2131231026; these five design_ values run from 2131231076 to
         * 2131231080.
         */
        public static final int design_fab_background = 2131231076;
        public static final int design_ic_visibility = 2131231077;
        public static final int design_ic_visibility_off = 2131231078;
        public static final int design_password_eye = 2131231079;
        public static final int design_snackbar_background = 2131231080;
        /**
         * Stands alone: 2131231235 is 155 above the field before it and 68 below the one after it,
         * so it has no consecutive neighbour in this table.
         */
        public static final int ic_arrow_back_black_24 = 2131231235;
        /**
         * Six consecutive values, 2131231303 through 2131231308, start here; each plain name and
         * its _low partner differ by exactly one, for example ic_call_answer at 2131231303 and
         * ic_call_answer_low at 2131231304.
         */
        public static final int ic_call_answer = 2131231303;
        public static final int ic_call_answer_low = 2131231304;
        public static final int ic_call_answer_video = 2131231305;
        public static final int ic_call_answer_video_low = 2131231306;
        public static final int ic_call_decline = 2131231307;
        public static final int ic_call_decline_low = 2131231308;
        /**
         * A step of 15 from 2131231308; this value and the next, 2131231323 and 2131231324, form a
         * pair.
         */
        public static final int ic_clear_black_24 = 2131231323;
        public static final int ic_clock_black_24dp = 2131231324;
        /**
         * Isolated: 202 above 2131231324 and 29 below 2131231555.
         */
        public static final int ic_keyboard_black_24dp = 2131231526;
        /**
         * Three consecutive values, 2131231555 to 2131231557, then a step of 10 to 2131231567, so
         * the ic_m3_ and ic_mtrl_ fields are separate runs even though their names sort next to
         * each other.
         */
        public static final int ic_m3_chip_check = 2131231555;
        public static final int ic_m3_chip_checked_circle = 2131231556;
        public static final int ic_m3_chip_close = 2131231557;
        /**
         * Four consecutive values, 2131231567 to 2131231570.
         */
        public static final int ic_mtrl_checked_circle = 2131231567;
        public static final int ic_mtrl_chip_checked_black = 2131231568;
        public static final int ic_mtrl_chip_checked_circle = 2131231569;
        public static final int ic_mtrl_chip_close_circle = 2131231570;
        /**
         * Isolated: 64 above 2131231570.
         */
        public static final int ic_search_black_24 = 2131231634;
        /**
         * Isolated: 215 above 2131231634 and 16 below 2131231865.
         */
        public static final int indeterminate_static = 2131231849;
        /**
         * Starts a 21-field run, 2131231865 through 2131231885, that covers both the m3_ and
         * material_ names without a break, so a shared name prefix does not mark where a run ends.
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
         * A step of 6 after 2131231885; a 37-field run from 2131231891 to 2131231927 follows and
         * holds every mtrl_ field in this table.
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
        public static final int mtrl_switch_thumb = 2131231915;
        /**
         * The ten mtrl_switch_thumb fields, 2131231915 to 2131231924, follow pure name order
         * rather than state pairs: mtrl_switch_thumb_pressed at 2131231919 comes after all the
         * _checked names and before mtrl_switch_thumb_pressed_checked at 2131231920.
         */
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
         * Only one number, 2131231928, is skipped between mtrl_tabs_default_indicator and this
         * field; from here 14 values run to 2131231942.
         */
        public static final int navigation_empty_icon = 2131231929;
        public static final int notification_action_background = 2131231930;
        public static final int notification_bg = 2131231931;
        public static final int notification_bg_low = 2131231932;
        public static final int notification_bg_low_normal = 2131231933;
        public static final int notification_bg_low_pressed = 2131231934;
        /**
         * notification_bg_normal at 2131231935 sits after the three notification_bg_low fields
         * because _low sorts before _normal, which shows the values track name order and not any
         * grouping of related names.
         */
        public static final int notification_bg_normal = 2131231935;
        public static final int notification_bg_normal_pressed = 2131231936;
        public static final int notification_icon_background = 2131231937;
        public static final int notification_oversize_large_icon_bg = 2131231938;
        public static final int notification_template_icon_bg = 2131231939;
        public static final int notification_template_icon_low_bg = 2131231940;
        public static final int notification_tile_bg = 2131231941;
        public static final int notify_panel_notification_icon_bg = 2131231942;
        /**
         * A step of 56 from 2131231942 opens a 49-field run, 2131231998 to 2131232046, holding
         * every ob_canvas_, ob_color_picker_ and ob_colorpicker_ field in one unbroken sequence.
         */
        public static final int ob_canvas_color_picker_ic_circle = 2131231998;
        public static final int ob_canvas_color_picker_ic_selector = 2131231999;
        public static final int ob_canvas_color_picker_ic_white_border = 2131232000;
        public static final int ob_color_picker_add_gradient_default_dark_theme = 2131232001;
        public static final int ob_color_picker_add_gradient_default_light_theme = 2131232002;
        public static final int ob_color_picker_add_gradient_selected_dark_theme = 2131232003;
        public static final int ob_color_picker_add_gradient_selected_light_theme = 2131232004;
        public static final int ob_color_picker_add_new_color = 2131232005;
        public static final int ob_color_picker_app_gradient_square = 2131232006;
        public static final int ob_color_picker_bg_dialog_edittext_dark_theme = 2131232007;
        public static final int ob_color_picker_bg_dialog_edittext_light_theme = 2131232008;
        public static final int ob_color_picker_bg_rotation_light_theme = 2131232009;
        public static final int ob_color_picker_checkbox_selector = 2131232010;
        public static final int ob_color_picker_checker = 2131232011;
        public static final int ob_color_picker_chk_check = 2131232012;
        public static final int ob_color_picker_chk_uncheck = 2131232013;
        public static final int ob_color_picker_down_arrow = 2131232014;
        public static final int ob_color_picker_er_canvas_background = 2131232015;
        public static final int ob_color_picker_hue_bg_transparent = 2131232016;
        public static final int ob_color_picker_hue_progress_transparent = 2131232017;
        public static final int ob_color_picker_ic_back = 2131232018;
        public static final int ob_color_picker_ic_pro_bg = 2131232019;
        public static final int ob_color_picker_ic_pro_crown = 2131232020;
        public static final int ob_color_picker_ic_select_right = 2131232021;
        public static final int ob_color_picker_linear_tab_icon = 2131232022;
        public static final int ob_color_picker_opacity_box_bg = 2131232023;
        public static final int ob_color_picker_opacity_gradient_bg = 2131232024;
        public static final int ob_color_picker_radial_tab_icon = 2131232025;
        public static final int ob_color_picker_remove_color = 2131232026;
        public static final int ob_color_picker_rotation = 2131232027;
        public static final int ob_color_picker_sat_val_picker_thumb = 2131232028;
        public static final int ob_color_picker_save_bg = 2131232029;
        public static final int ob_color_picker_seekbar_progress_dark_theme = 2131232030;
        public static final int ob_color_picker_seekbar_progress_light_theme = 2131232031;
        public static final int ob_color_picker_select_border = 2131232032;
        /**
         * The order is by character code: select_border at 2131232032 precedes
         * selectborder_transperant at 2131232033 because the underscore sorts before the letter b,
         * and selected_tab_border_darktheme follows at 2131232034.
         */
        public static final int ob_color_picker_selectborder_transperant = 2131232033;
        public static final int ob_color_picker_selected_tab_border_darktheme = 2131232034;
        public static final int ob_color_picker_selected_tab_border_light_theme = 2131232035;
        public static final int ob_color_picker_slider_thumb_light_theme = 2131232036;
        public static final int ob_color_picker_solid_tab_icon = 2131232037;
        public static final int ob_color_picker_sweep_tab_icon = 2131232038;
        public static final int ob_color_picker_thumb = 2131232039;
        public static final int ob_color_picker_thumb_unpressed = 2131232040;
        public static final int ob_color_picker_thumb_white = 2131232041;
        public static final int ob_color_picker_thumb_white_unpressed = 2131232042;
        public static final int ob_color_picker_toolbar_dropshadow_dark_theme = 2131232043;
        public static final int ob_color_picker_toolbar_dropshadow_light_theme = 2131232044;
        public static final int ob_color_picker_up_arraow = 2131232045;
        public static final int ob_colorpicker_rounded_progress_dialog_bg = 2131232046;
        /**
         * A step of 65 after 2131232046; six values, 2131232111 to 2131232116, run here, then two
         * numbers, 2131232117 and 2131232118, are skipped.
         */
        public static final int ob_drawing_background_with_shadow = 2131232111;
        public static final int ob_drawing_bg_bottom_sheet = 2131232112;
        public static final int ob_drawing_bg_rounded_btn_save = 2131232113;
        public static final int ob_drawing_bg_rounded_corner_gray = 2131232114;
        public static final int ob_drawing_bg_rounded_gradient = 2131232115;
        public static final int ob_drawing_bg_tab_transperent = 2131232116;
        /**
         * Resumes at 2131232119 and runs 38 fields to 2131232156 at
         * ob_drawing_ic_brush_type_pencil.
         */
        public static final int ob_drawing_brush_crayon = 2131232119;
        public static final int ob_drawing_brush_triangle_1 = 2131232120;
        public static final int ob_drawing_brush_triangle_2 = 2131232121;
        public static final int ob_drawing_brush_triangle_3 = 2131232122;
        public static final int ob_drawing_brushes_selected = 2131232123;
        public static final int ob_drawing_brushes_selector = 2131232124;
        public static final int ob_drawing_brushes_unselected = 2131232125;
        public static final int ob_drawing_button_selector = 2131232126;
        public static final int ob_drawing_canvas_color_picker = 2131232127;
        public static final int ob_drawing_card_ripple = 2131232128;
        public static final int ob_drawing_color_selected = 2131232129;
        public static final int ob_drawing_color_selector = 2131232130;
        public static final int ob_drawing_color_unselected = 2131232131;
        public static final int ob_drawing_editor_back_white = 2131232132;
        public static final int ob_drawing_editor_close = 2131232133;
        public static final int ob_drawing_editor_control_minus = 2131232134;
        public static final int ob_drawing_editor_control_plus = 2131232135;
        public static final int ob_drawing_er_canvas_background = 2131232136;
        public static final int ob_drawing_er_canvas_bg_light = 2131232137;
        public static final int ob_drawing_eraser_selected = 2131232138;
        public static final int ob_drawing_eraser_selector = 2131232139;
        public static final int ob_drawing_eraser_unselected = 2131232140;
        public static final int ob_drawing_gradient_round = 2131232141;
        public static final int ob_drawing_gradient_square = 2131232142;
        public static final int ob_drawing_gradient_square_corner_radius = 2131232143;
        public static final int ob_drawing_gradient_square_corner_radius_unselected = 2131232144;
        public static final int ob_drawing_ic_arrow_down = 2131232145;
        public static final int ob_drawing_ic_back = 2131232146;
        public static final int ob_drawing_ic_brush_color = 2131232147;
        public static final int ob_drawing_ic_brush_eraser = 2131232148;
        public static final int ob_drawing_ic_brush_opacity = 2131232149;
        public static final int ob_drawing_ic_brush_size = 2131232150;
        public static final int ob_drawing_ic_brush_type = 2131232151;
        public static final int ob_drawing_ic_brush_type_crayon = 2131232152;
        public static final int ob_drawing_ic_brush_type_marker = 2131232153;
        public static final int ob_drawing_ic_brush_type_neon_default = 2131232154;
        public static final int ob_drawing_ic_brush_type_neon_selected = 2131232155;
        public static final int ob_drawing_ic_brush_type_pencil = 2131232156;
        /**
         * 2131232157 is skipped, so ob_drawing_ic_close is 2131232158 and
         * ob_drawing_ic_color_select_right is 2131232159.
         */
        public static final int ob_drawing_ic_close = 2131232158;
        public static final int ob_drawing_ic_color_select_right = 2131232159;
        /**
         * 2131232160 is skipped; 14 values from 2131232161 to 2131232174 follow.
         */
        public static final int ob_drawing_ic_minus = 2131232161;
        public static final int ob_drawing_ic_plus = 2131232162;
        public static final int ob_drawing_ic_reset = 2131232163;
        public static final int ob_drawing_ic_reset_disabled = 2131232164;
        public static final int ob_drawing_ic_straight_line_disabled = 2131232165;
        public static final int ob_drawing_ic_straight_line_enabled = 2131232166;
        public static final int ob_drawing_img_color_picker = 2131232167;
        public static final int ob_drawing_offset_selected = 2131232168;
        public static final int ob_drawing_offset_selector = 2131232169;
        public static final int ob_drawing_offset_unselected = 2131232170;
        public static final int ob_drawing_opacity_selected = 2131232171;
        public static final int ob_drawing_opacity_selector = 2131232172;
        public static final int ob_drawing_opacity_unselected = 2131232173;
        public static final int ob_drawing_pro_lable = 2131232174;
        /**
         * 2131232175 is skipped; the last ob_drawing_ run goes from 2131232176 to 2131232191, 16
         * fields.
         */
        public static final int ob_drawing_rounded_progress_dialog_bg = 2131232176;
        public static final int ob_drawing_seekbar_progress = 2131232177;
        public static final int ob_drawing_seekbar_thumb = 2131232178;
        public static final int ob_drawing_seekbar_thumb_img = 2131232179;
        public static final int ob_drawing_select_color_border = 2131232180;
        public static final int ob_drawing_shadow_left = 2131232181;
        public static final int ob_drawing_size_selected = 2131232182;
        public static final int ob_drawing_size_selector = 2131232183;
        public static final int ob_drawing_size_unselected = 2131232184;
        public static final int ob_drawing_tab_bg_selector_gradient = 2131232185;
        public static final int ob_drawing_tab_top_shadow_bg = 2131232186;
        public static final int ob_drawing_text_border = 2131232187;
        public static final int ob_drawing_text_seekbar_progress = 2131232188;
        public static final int ob_drawing_text_selector = 2131232189;
        public static final int ob_drawing_toolbar_dropshadow = 2131232190;
        public static final int ob_drawing_unselect_color_border = 2131232191;
        /**
         * A step of 220 from 2131232191; this value stands alone.
         */
        public static final int test_level_drawable = 2131232411;
        /**
         * A step of 22 to 2131232433; with tooltip_frame_light at 2131232434 as the highest value,
         * still 16251213 below Integer.MAX_VALUE of 2147483647, every constant here is positive
         * and fits in an int.
         */
        public static final int tooltip_frame_dark = 2131232433;
        public static final int tooltip_frame_light = 2131232434;
    }
