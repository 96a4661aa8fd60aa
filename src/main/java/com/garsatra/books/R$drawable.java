/*
 * Maps each drawable resource name to the int ID that Android resource APIs accept, so code can
 * name a drawable through a checked Java identifier instead of looking it up by string. The class
 * has no behaviour and no mutable state: it holds only static final int constants, fixed once the
 * class is loaded. Each value packs a package byte, a type byte and a 16-bit entry index in the
 * 0xPPTTEEEE layout of Android resource IDs. Every constant here has 0x7f as the package byte and
 * 0x07 as the type byte. The names appear in character order, and their entry indexes rise by one
 * from 0x0006 to 0x01d8 with no gaps.
 */
package com.garsatra.books;

/**
 * The class is final and has only static members, so it is never subclassed and acts purely as a
 * namespace. Every field is a static final int set from a literal, which makes each one a
 * compile-time constant. javac copies the number into any class that reads the field, so a caller
 * compiled against older values keeps them until it is recompiled. The same rule lets these fields
 * be used directly as case labels in a switch.
 */
public final class R$drawable {
  /**
   * Lowest entry in the table. Read with the packed layout, 0x7f070006 gives package 0x7f, type
   * 0x07 and entry index 0x0006, which is 6. Only the entry index differs from field to field.
   * Callers pass the whole int, for example to Resources.getDrawable or
   * ImageView.setImageResource, and never just its low half. The platform rejects an int that
   * names no entry by throwing Resources.NotFoundException.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * The frame suffixes are zero-padded, so sorting by name keeps them in numeric order: _000 gets
   * 0x7f07000b and _015 gets 0x7f07000c. In the tt_slide_up series further down the suffixes are
   * not padded, and there name order and numeric order split apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  /**
   * Dark and light variants sit side by side because "dark" sorts before "light", so here the dark
   * ID is one below its light partner (0x7f070028, then 0x7f070029). That adjacency comes only
   * from the names and is not a rule code can rely on.
   */
  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_star_black_48dp = 0x7f070045;

  public static final int abc_star_half_black_48dp = 0x7f070046;

  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  public static final int abc_text_cursor_material = 0x7f07004b;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  /**
   * Entry index 0x54, 84 in decimal, ends the run of abc_ names. The next name continues at 0x55
   * with no gap, and so do all later entries down to the end of the class.
   */
  public static final int abc_vector_test = 0x7f070054;

  /**
   * ad_ sorts ahead of add_ because the underscore, character code 0x5F, is lower than the letter
   * d at 0x64. Use the same character-by-character rule to predict where a new name would land
   * among these fields.
   */
  public static final int ad_blue_btn_selector = 0x7f070055;

  public static final int add_bookself = 0x7f070056;

  public static final int avd_hide_password = 0x7f070057;

  public static final int avd_show_password = 0x7f070058;

  public static final int bg_all_category = 0x7f070059;

  public static final int bg_all_ranking = 0x7f07005a;

  public static final int bg_bookinfo_cate = 0x7f07005b;

  public static final int bg_btn_download = 0x7f07005c;

  public static final int bg_btn_download_cancel = 0x7f07005d;

  public static final int bg_btn_unselected = 0x7f07005e;

  public static final int bg_cate_selected = 0x7f07005f;

  public static final int bg_cate_unselected = 0x7f070060;

  public static final int bg_category = 0x7f070061;

  public static final int bg_chapter_cur = 0x7f070062;

  public static final int bg_continue_read = 0x7f070063;

  public static final int bg_dialog = 0x7f070064;

  public static final int bg_dialog_btn = 0x7f070065;

  public static final int bg_edittext = 0x7f070066;

  public static final int bg_error_edittext = 0x7f070067;

  public static final int bg_feedback_selected = 0x7f070068;

  public static final int bg_feedback_unselected = 0x7f070069;

  public static final int bg_half_radius = 0x7f07006a;

  public static final int bg_ib_pre_round = 0x7f07006b;

  public static final int bg_list_devider = 0x7f07006c;

  public static final int bg_pause = 0x7f07006d;

  /**
   * Within the bg_radius_ names, 24 comes before 8 because the order compares characters and '2'
   * is lower than '8'. The numbers embedded in these names are never compared as numbers.
   */
  public static final int bg_radius_24_stroke_selected = 0x7f07006e;

  public static final int bg_radius_8_stroke_normal = 0x7f07006f;

  public static final int bg_radius_8_stroke_selected = 0x7f070070;

  public static final int bg_ranking = 0x7f070071;

  public static final int bg_ranking_order = 0x7f070072;

  public static final int bg_rating_line = 0x7f070073;

  public static final int bg_rating_notchoose = 0x7f070074;

  public static final int bg_search = 0x7f070075;

  public static final int bg_search_et = 0x7f070076;

  public static final int bg_shadow = 0x7f070077;

  public static final int bg_shadow_top = 0x7f070078;

  public static final int bg_splash_guide = 0x7f070079;

  public static final int bg_start_read = 0x7f07007a;

  public static final int bg_tag = 0x7f07007b;

  public static final int bg_tag_img = 0x7f07007c;

  public static final int bg_tag_item = 0x7f07007d;

  public static final int bg_title_left_radius = 0x7f07007e;

  /**
   * The checkbox and radio entries interleave a fixed state with its animated transition: checked
   * is 0x7f07007f and checked_to_unchecked is 0x7f070080. This happens only through name order, so
   * no numeric link between a state and its transition should be assumed.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07007f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070080;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070081;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070082;

  public static final int btn_radio_off_mtrl = 0x7f070083;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070084;

  public static final int btn_radio_on_mtrl = 0x7f070085;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070086;

  /**
   * core_ and cp_ come straight after btn_ because "co" sorts before "cp". A drawable inserted
   * above any point in name order moves every later entry index up by one. An ID should therefore
   * be reached through its field, with callers recompiled, and not stored or compared as a raw
   * number.
   */
  public static final int core_icon_close = 0x7f070087;

  public static final int core_loading = 0x7f070088;

  /**
   * A name that is a prefix of another sorts first, so cp_ad (0x7f070089) comes before cp_ad_cn
   * (0x7f07008a).
   */
  public static final int cp_ad = 0x7f070089;

  public static final int cp_ad_cn = 0x7f07008a;

  public static final int cp_bg_banner_ad = 0x7f07008b;

  public static final int cp_bg_banner_clickbtn = 0x7f07008c;

  public static final int cp_bg_banner_close = 0x7f07008d;

  public static final int cp_bg_bottom_banner = 0x7f07008e;

  public static final int cp_bg_bottom_choice = 0x7f07008f;

  public static final int cp_bg_bottom_clickbtn = 0x7f070090;

  public static final int cp_bg_countdown = 0x7f070091;

  public static final int cp_btn_bg_pressed = 0x7f070092;

  public static final int cp_btn_close = 0x7f070093;

  public static final int cp_btn_close_pressed = 0x7f070094;

  public static final int cp_btn_skip_pressed = 0x7f070095;

  public static final int cp_btn_skip_zh_pressed = 0x7f070096;

  public static final int cp_loading = 0x7f070097;

  public static final int cp_video_close = 0x7f070098;

  public static final int cp_video_mute = 0x7f070099;

  public static final int cp_video_no_mute = 0x7f07009a;

  /**
   * design_ comes after cp_ and before download_ because "de" sorts before "do". The design_ run
   * has six entries, from 0x7f07009b to 0x7f0700a0.
   */
  public static final int design_bottom_navigation_item_background = 0x7f07009b;

  public static final int design_fab_background = 0x7f07009c;

  public static final int design_ic_visibility = 0x7f07009d;

  public static final int design_ic_visibility_off = 0x7f07009e;

  public static final int design_password_eye = 0x7f07009f;

  public static final int design_snackbar_background = 0x7f0700a0;

  public static final int download_progress = 0x7f0700a1;

  public static final int fastscroll_bubble = 0x7f0700a2;

  public static final int fastscroll_bubble_small = 0x7f0700a3;

  public static final int fastscroll_handle = 0x7f0700a4;

  public static final int fastscroll_line = 0x7f0700a5;

  public static final int fastscroll_track = 0x7f0700a6;

  /**
   * The ic_ entries share only a name prefix. Nothing in an ID tells which layout or screen uses
   * it, so finding the users of a drawable means searching for its field name.
   */
  public static final int ic_clock_black_24dp = 0x7f0700a7;

  public static final int ic_dd_day = 0x7f0700a8;

  public static final int ic_keyboard_black_24dp = 0x7f0700a9;

  public static final int ic_mtrl_checked_circle = 0x7f0700aa;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700ab;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700ac;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700ad;

  public static final int ic_splash_logo = 0x7f0700ae;

  public static final int ic_stop_black_24dp = 0x7f0700af;

  public static final int install_guide = 0x7f0700b0;

  public static final int material_cursor_drawable = 0x7f0700b1;

  public static final int material_ic_calendar_black_24dp = 0x7f0700b2;

  public static final int material_ic_clear_black_24dp = 0x7f0700b3;

  public static final int material_ic_edit_black_24dp = 0x7f0700b4;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700b5;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700b6;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700b7;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700b8;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700b9;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700ba;

  /**
   * material_ sorts before mtrl_ because their second letters, 'a' and 't', decide the order. That
   * keeps the two name families in separate blocks: 0x7f0700b1 to 0x7f0700ba, then 0x7f0700bb to
   * 0x7f0700c3.
   */
  public static final int mtrl_dialog_background = 0x7f0700bb;

  public static final int mtrl_dropdown_arrow = 0x7f0700bc;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0700bd;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0700be;

  public static final int mtrl_ic_cancel = 0x7f0700bf;

  public static final int mtrl_ic_error = 0x7f0700c0;

  public static final int mtrl_popupmenu_background = 0x7f0700c1;

  public static final int mtrl_popupmenu_background_dark = 0x7f0700c2;

  public static final int mtrl_tabs_default_indicator = 0x7f0700c3;

  public static final int navigation_empty_icon = 0x7f0700c4;

  /**
   * The notification_ block runs from 0x7f0700c5 to 0x7f0700cf. notify_panel_notification_icon_bg
   * follows it at 0x7f0700d0 because, after the shared "notif", 'i' is lower than 'y'.
   */
  public static final int notification_action_background = 0x7f0700c5;

  public static final int notification_bg = 0x7f0700c6;

  public static final int notification_bg_low = 0x7f0700c7;

  public static final int notification_bg_low_normal = 0x7f0700c8;

  public static final int notification_bg_low_pressed = 0x7f0700c9;

  public static final int notification_bg_normal = 0x7f0700ca;

  public static final int notification_bg_normal_pressed = 0x7f0700cb;

  public static final int notification_icon_background = 0x7f0700cc;

  public static final int notification_template_icon_bg = 0x7f0700cd;

  public static final int notification_template_icon_low_bg = 0x7f0700ce;

  public static final int notification_tile_bg = 0x7f0700cf;

  public static final int notify_panel_notification_icon_bg = 0x7f0700d0;

  public static final int oval_cached = 0x7f0700d1;

  public static final int oval_mask = 0x7f0700d2;

  public static final int oval_red = 0x7f0700d3;

  public static final int oval_uncached = 0x7f0700d4;

  /**
   * The reader background pairs interleave normal and selected. For bg_1 the normal ID is
   * 0x7f0700d5 and the selected ID is 0x7f0700d6, and the pattern repeats up to bg_6 at 0x7f0700df
   * and 0x7f0700e0. Since the pattern comes only from name order, getting the selected ID by
   * adding one to the normal ID would break once any name is added between them.
   */
  public static final int reader_bg_1_normal = 0x7f0700d5;

  public static final int reader_bg_1_selected = 0x7f0700d6;

  public static final int reader_bg_2_normal = 0x7f0700d7;

  public static final int reader_bg_2_selected = 0x7f0700d8;

  public static final int reader_bg_3_normal = 0x7f0700d9;

  public static final int reader_bg_3_selected = 0x7f0700da;

  public static final int reader_bg_4_normal = 0x7f0700db;

  public static final int reader_bg_4_selected = 0x7f0700dc;

  public static final int reader_bg_5_normal = 0x7f0700dd;

  public static final int reader_bg_5_selected = 0x7f0700de;

  public static final int reader_bg_6_normal = 0x7f0700df;

  public static final int reader_bg_6_selected = 0x7f0700e0;

  public static final int seekbar_bg = 0x7f0700e1;

  public static final int seekbar_thumb = 0x7f0700e2;

  public static final int selector_category = 0x7f0700e3;

  public static final int selector_checkbox = 0x7f0700e4;

  public static final int selector_feedback_item = 0x7f0700e5;

  public static final int selector_lan = 0x7f0700e6;

  public static final int selector_radio = 0x7f0700e7;

  public static final int selector_radius_8_btn = 0x7f0700e8;

  /**
   * The six selector_reader_bg entries take the consecutive IDs 0x7f0700e9 to 0x7f0700ee, in the
   * same 1 to 6 order as the reader_bg pairs above, because single-digit suffixes sort
   * numerically. A seventh entry would still land in place, but a tenth would sort between bg1 and
   * bg2.
   */
  public static final int selector_reader_bg1 = 0x7f0700e9;

  public static final int selector_reader_bg2 = 0x7f0700ea;

  public static final int selector_reader_bg3 = 0x7f0700eb;

  public static final int selector_reader_bg4 = 0x7f0700ec;

  public static final int selector_reader_bg5 = 0x7f0700ed;

  public static final int selector_reader_bg6 = 0x7f0700ee;

  public static final int selector_switch = 0x7f0700ef;

  public static final int shadow_popup = 0x7f0700f0;

  public static final int test_custom_background = 0x7f0700f1;

  public static final int tooltip_frame_dark = 0x7f0700f2;

  public static final int tooltip_frame_light = 0x7f0700f3;

  /**
   * The tp_ block spans 0x7f0700f4 to 0x7f070117, 36 entries. Inside it, the tp_inner_ names form
   * their own run from 0x7f070102 to 0x7f070115. The tp_internative_ names follow that run because
   * "inn" sorts before "int".
   */
  public static final int tp_ad = 0x7f0700f4;

  public static final int tp_adx_close_bg = 0x7f0700f5;

  public static final int tp_adx_close_n = 0x7f0700f6;

  public static final int tp_adx_close_p = 0x7f0700f7;

  public static final int tp_bg_bottom_clickbtn = 0x7f0700f8;

  public static final int tp_bg_countdown = 0x7f0700f9;

  public static final int tp_bg_inter_countdown = 0x7f0700fa;

  public static final int tp_bg_internative_clickbtn = 0x7f0700fb;

  public static final int tp_bg_internative_icon = 0x7f0700fc;

  public static final int tp_bg_internative_image = 0x7f0700fd;

  public static final int tp_bg_internative_layout = 0x7f0700fe;

  public static final int tp_icon = 0x7f0700ff;

  public static final int tp_img_cover = 0x7f070100;

  public static final int tp_img_detail_close = 0x7f070101;

  public static final int tp_inner_ad_privacy = 0x7f070102;

  public static final int tp_inner_ad_tips = 0x7f070103;

  public static final int tp_inner_bg_app_detail = 0x7f070104;

  public static final int tp_inner_bg_bottom_clickbtn = 0x7f070105;

  public static final int tp_inner_bg_bottom_skip = 0x7f070106;

  public static final int tp_inner_bg_btn_get = 0x7f070107;

  public static final int tp_inner_bg_conduct = 0x7f070108;

  public static final int tp_inner_bg_countdown = 0x7f070109;

  public static final int tp_inner_bg_fullscreen_countdown = 0x7f07010a;

  public static final int tp_inner_btn_bg_pressed = 0x7f07010b;

  public static final int tp_inner_btn_close_pressed = 0x7f07010c;

  public static final int tp_inner_btn_skip_pressed = 0x7f07010d;

  public static final int tp_inner_cover_close = 0x7f07010e;

  public static final int tp_inner_endcard2_skip = 0x7f07010f;

  public static final int tp_inner_interstitial_splash_skip = 0x7f070110;

  public static final int tp_inner_ttd_black = 0x7f070111;

  public static final int tp_inner_ttd_gray = 0x7f070112;

  public static final int tp_inner_video_mute = 0x7f070113;

  public static final int tp_inner_video_no_mute = 0x7f070114;

  public static final int tp_inner_video_skip = 0x7f070115;

  public static final int tp_internative_adchoice_ad = 0x7f070116;

  public static final int tp_internative_icon_close = 0x7f070117;

  /**
   * The tt_ block is the largest, with 193 entries from 0x7f070118 to 0x7f0701d8. It runs to the
   * end of the class because "tt" sorts after "tp".
   */
  public static final int tt_ad_arrow_backward = 0x7f070118;

  public static final int tt_ad_arrow_backward_wrapper = 0x7f070119;

  public static final int tt_ad_arrow_forward = 0x7f07011a;

  public static final int tt_ad_arrow_forward_wrapper = 0x7f07011b;

  /**
   * Numbers inside names sort as text, so the 300_250 entry (0x7f07011c) comes before the 320_50
   * entry (0x7f07011d). The second digit of each, '0' against '2', settles the order, not the
   * sizes the numbers describe.
   */
  public static final int tt_ad_closed_background_300_250 = 0x7f07011c;

  public static final int tt_ad_closed_background_320_50 = 0x7f07011d;

  public static final int tt_ad_closed_logo_red = 0x7f07011e;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f07011f;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f070120;

  public static final int tt_ad_feedback = 0x7f070121;

  /**
   * left, mid and right get rising IDs (0x7f070122 to 0x7f070124) only because l, m and r happen
   * to be in alphabetical order. The same three suffixes come in the same order again in the
   * tt_ad_loading_three_ run just below.
   */
  public static final int tt_ad_landing_loading_three_left = 0x7f070122;

  public static final int tt_ad_landing_loading_three_mid = 0x7f070123;

  public static final int tt_ad_landing_loading_three_right = 0x7f070124;

  public static final int tt_ad_link = 0x7f070125;

  public static final int tt_ad_loading_rect = 0x7f070126;

  public static final int tt_ad_loading_three_left = 0x7f070127;

  public static final int tt_ad_loading_three_mid = 0x7f070128;

  public static final int tt_ad_loading_three_right = 0x7f070129;

  public static final int tt_ad_logo = 0x7f07012a;

  public static final int tt_ad_logo_bg = 0x7f07012b;

  public static final int tt_ad_logo_new = 0x7f07012c;

  public static final int tt_ad_logo_reward_full = 0x7f07012d;

  public static final int tt_ad_refresh = 0x7f07012e;

  public static final int tt_ad_report_info_bg = 0x7f07012f;

  public static final int tt_ad_report_info_button_bg = 0x7f070130;

  public static final int tt_ad_skip_btn_bg = 0x7f070131;

  public static final int tt_ad_skip_btn_bg2 = 0x7f070132;

  public static final int tt_ad_threedots = 0x7f070133;

  public static final int tt_ad_xmark = 0x7f070134;

  public static final int tt_app_open_top_bg = 0x7f070135;

  public static final int tt_back_video = 0x7f070136;

  public static final int tt_backup_btn_1 = 0x7f070137;

  public static final int tt_backup_btn_2 = 0x7f070138;

  public static final int tt_blue_hand = 0x7f070139;

  public static final int tt_browser_download_selector = 0x7f07013a;

  public static final int tt_browser_progress_style = 0x7f07013b;

  public static final int tt_button_back = 0x7f07013c;

  public static final int tt_button_blue_back = 0x7f07013d;

  public static final int tt_circle_solid_mian = 0x7f07013e;

  public static final int tt_close_btn = 0x7f07013f;

  public static final int tt_close_move_detail = 0x7f070140;

  public static final int tt_close_move_details_normal = 0x7f070141;

  public static final int tt_close_move_details_pressed = 0x7f070142;

  public static final int tt_comment_tv = 0x7f070143;

  public static final int tt_custom_dialog_bg = 0x7f070144;

  public static final int tt_detail_video_btn_bg = 0x7f070145;

  public static final int tt_dislike_bottom_seletor = 0x7f070146;

  public static final int tt_dislike_cancle_bg_selector = 0x7f070147;

  public static final int tt_dislike_dialog_bg = 0x7f070148;

  public static final int tt_dislike_icon = 0x7f070149;

  public static final int tt_dislike_icon2 = 0x7f07014a;

  public static final int tt_dislike_middle_seletor = 0x7f07014b;

  public static final int tt_dislike_top_bg = 0x7f07014c;

  public static final int tt_dislike_top_seletor = 0x7f07014d;

  public static final int tt_download_corner_bg = 0x7f07014e;

  public static final int tt_enlarge_video = 0x7f07014f;

  public static final int tt_forward_video = 0x7f070150;

  public static final int tt_full_reward_loading_progress_style = 0x7f070151;

  public static final int tt_interact_circle = 0x7f070152;

  public static final int tt_interact_four_transparent_round_rect = 0x7f070153;

  public static final int tt_interact_oval = 0x7f070154;

  public static final int tt_interact_round_rect = 0x7f070155;

  public static final int tt_interact_round_rect_stroke = 0x7f070156;

  public static final int tt_item_background_material = 0x7f070157;

  public static final int tt_landingpage_loading_1_progress_style = 0x7f070158;

  public static final int tt_landingpage_loading_text_rect = 0x7f070159;

  /**
   * tt_leftbackbutton_ comes before the tt_lefterbackicon_ entries because, after the shared
   * "tt_left", 'b' is lower than 'e'. The two tt_leftbackicon_selector entries fall between them,
   * so names that look like variants of each other can end up separated by unrelated entries.
   */
  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f07015a;

  public static final int tt_leftbackicon_selector = 0x7f07015b;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f07015c;

  public static final int tt_lefterbackicon_titlebar = 0x7f07015d;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f07015e;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f07015f;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f070160;

  public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f070161;

  public static final int tt_mute = 0x7f070162;

  public static final int tt_mute_btn_bg = 0x7f070163;

  public static final int tt_mute_wrapper = 0x7f070164;

  public static final int tt_new_pause_video = 0x7f070165;

  public static final int tt_new_pause_video_press = 0x7f070166;

  public static final int tt_new_play_video = 0x7f070167;

  public static final int tt_normalscreen_loading = 0x7f070168;

  public static final int tt_pangle_ad_close_btn_bg = 0x7f070169;

  public static final int tt_pangle_ad_close_drawable = 0x7f07016a;

  public static final int tt_pangle_ad_mute_btn_bg = 0x7f07016b;

  public static final int tt_pangle_banner_btn_bg = 0x7f07016c;

  public static final int tt_pangle_btn_bg = 0x7f07016d;

  public static final int tt_pangle_close_icon = 0x7f07016e;

  public static final int tt_pangle_logo_white = 0x7f07016f;

  public static final int tt_pangle_star_empty_bg = 0x7f070170;

  public static final int tt_pangle_star_full_bg = 0x7f070171;

  public static final int tt_play_movebar_textpage = 0x7f070172;

  public static final int tt_playable_btn_bk = 0x7f070173;

  public static final int tt_playable_progress_style = 0x7f070174;

  public static final int tt_privacy_back_icon = 0x7f070175;

  public static final int tt_privacy_bg = 0x7f070176;

  public static final int tt_privacy_btn_bg = 0x7f070177;

  public static final int tt_privacy_progress_style = 0x7f070178;

  public static final int tt_privacy_webview_bg = 0x7f070179;

  public static final int tt_refreshing_video_textpage = 0x7f07017a;

  public static final int tt_refreshing_video_textpage_normal = 0x7f07017b;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f07017c;

  public static final int tt_reward_countdown_bg = 0x7f07017d;

  public static final int tt_reward_dislike_icon = 0x7f07017e;

  public static final int tt_reward_full_feedback = 0x7f07017f;

  public static final int tt_reward_full_mute = 0x7f070180;

  public static final int tt_reward_full_new_bar_bg = 0x7f070181;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f070182;

  public static final int tt_reward_full_unmute = 0x7f070183;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f070184;

  public static final int tt_reward_video_download_btn_bg = 0x7f070185;

  public static final int tt_seek_progress = 0x7f070186;

  public static final int tt_seek_thumb = 0x7f070187;

  public static final int tt_seek_thumb_fullscreen = 0x7f070188;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f070189;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f07018a;

  public static final int tt_seek_thumb_normal = 0x7f07018b;

  public static final int tt_seek_thumb_press = 0x7f07018c;

  public static final int tt_shadow_btn_back = 0x7f07018d;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f07018e;

  public static final int tt_shadow_fullscreen_top = 0x7f07018f;

  public static final int tt_shadow_lefterback_titlebar = 0x7f070190;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f070191;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f070192;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f070193;

  public static final int tt_shrink_fullscreen = 0x7f070194;

  public static final int tt_shrink_video = 0x7f070195;

  public static final int tt_skip_btn = 0x7f070196;

  public static final int tt_skip_btn_wrapper = 0x7f070197;

  /**
   * The tt_slide_up frames show name order and numeric order parting ways. After _1 (0x7f070198)
   * come _10 to _15 (0x7f070199 to 0x7f07019e), and only then _2 (0x7f07019f) through _9
   * (0x7f0701a6). Code that walks the frames has to list the fields in the order it wants. Adding
   * one to the _1 ID gives _10, not _2.
   */
  public static final int tt_slide_up_1 = 0x7f070198;

  public static final int tt_slide_up_10 = 0x7f070199;

  public static final int tt_slide_up_11 = 0x7f07019a;

  public static final int tt_slide_up_12 = 0x7f07019b;

  public static final int tt_slide_up_13 = 0x7f07019c;

  public static final int tt_slide_up_14 = 0x7f07019d;

  public static final int tt_slide_up_15 = 0x7f07019e;

  /**
   * As a result tt_slide_up_2 has a higher ID than tt_slide_up_15, by exactly one.
   */
  public static final int tt_slide_up_2 = 0x7f07019f;

  public static final int tt_slide_up_3 = 0x7f0701a0;

  public static final int tt_slide_up_4 = 0x7f0701a1;

  public static final int tt_slide_up_5 = 0x7f0701a2;

  public static final int tt_slide_up_6 = 0x7f0701a3;

  public static final int tt_slide_up_7 = 0x7f0701a4;

  public static final int tt_slide_up_8 = 0x7f0701a5;

  public static final int tt_slide_up_9 = 0x7f0701a6;

  public static final int tt_splash_brush_bg = 0x7f0701a7;

  public static final int tt_splash_hand = 0x7f0701a8;

  public static final int tt_splash_hand2 = 0x7f0701a9;

  public static final int tt_splash_hand3 = 0x7f0701aa;

  public static final int tt_splash_mute = 0x7f0701ab;

  public static final int tt_splash_rock = 0x7f0701ac;

  public static final int tt_splash_shake_hand = 0x7f0701ad;

  public static final int tt_splash_slide_right_bg = 0x7f0701ae;

  public static final int tt_splash_slide_right_circle = 0x7f0701af;

  public static final int tt_splash_slide_up_10 = 0x7f0701b0;

  public static final int tt_splash_slide_up_arrow = 0x7f0701b1;

  public static final int tt_splash_slide_up_bg = 0x7f0701b2;

  public static final int tt_splash_slide_up_circle = 0x7f0701b3;

  public static final int tt_splash_slide_up_finger = 0x7f0701b4;

  public static final int tt_splash_twist = 0x7f0701b5;

  public static final int tt_splash_unlock_btn_bg = 0x7f0701b6;

  public static final int tt_splash_unlock_icon_empty = 0x7f0701b7;

  public static final int tt_splash_unlock_image_arrow = 0x7f0701b8;

  public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f0701b9;

  public static final int tt_splash_unlock_image_go = 0x7f0701ba;

  public static final int tt_splash_unmute = 0x7f0701bb;

  public static final int tt_star = 0x7f0701bc;

  public static final int tt_star_thick = 0x7f0701bd;

  public static final int tt_stop_movebar_textpage = 0x7f0701be;

  public static final int tt_suggestion_logo = 0x7f0701bf;

  public static final int tt_titlebar_close = 0x7f0701c0;

  public static final int tt_titlebar_close_drawable = 0x7f0701c1;

  public static final int tt_titlebar_close_for_dark = 0x7f0701c2;

  public static final int tt_titlebar_close_press = 0x7f0701c3;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0701c4;

  public static final int tt_titlebar_close_seletor = 0x7f0701c5;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0701c6;

  /**
   * tt_up_slide comes after the two tt_unmute entries because "un" sorts before "up". A name can
   * move far from entries it looks related to, so search by field name rather than by position.
   */
  public static final int tt_unmute = 0x7f0701c7;

  public static final int tt_unmute_wrapper = 0x7f0701c8;

  public static final int tt_up_slide = 0x7f0701c9;

  public static final int tt_user = 0x7f0701ca;

  public static final int tt_user_info = 0x7f0701cb;

  public static final int tt_video_black_desc_gradient = 0x7f0701cc;

  public static final int tt_video_close = 0x7f0701cd;

  public static final int tt_video_close_drawable = 0x7f0701ce;

  public static final int tt_video_loading_progress_bar = 0x7f0701cf;

  public static final int tt_video_progress = 0x7f0701d0;

  public static final int tt_video_progress_drawable = 0x7f0701d1;

  public static final int tt_white_hand = 0x7f0701d2;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0701d3;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0701d4;

  public static final int tt_white_righterbackicon_titlebar = 0x7f0701d5;

  public static final int tt_white_slide_up = 0x7f0701d6;

  public static final int tt_wriggle_union = 0x7f0701d7;

  /**
   * Highest entry, at index 0x01d8, which is 472 in decimal. With the first entry at index 6, that
   * gives 472 − 6 + 1 = 467 fields: one per entry, none skipped.
   */
  public static final int tt_wriggle_union_white = 0x7f0701d8;

  /**
   * The empty private constructor stops code outside the class from creating an instance, and
   * because it exists Java adds no implicit public one. The fields are therefore reached only
   * through the class name.
   */
  private R$drawable() {}
}
