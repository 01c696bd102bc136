/*
 * Maps drawable resource names to the int ids that Resources.getDrawable,
 * View.setBackgroundResource and ImageView.setImageResource take. Ids read as 0x7F02 plus a 16-bit
 * entry: 2130837504 is 0x7F020000. The 348 fields hold entries 0 to 347 with no gap, counting up
 * one per field in the order shown, which sorts names by character code. Digits therefore sort as
 * characters, and a prefix comes before its longer forms. Every field is a compile-time constant
 * that reading classes copy when they compile.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$drawable
{
    /**
     * Entry 0 (0x7F020000). Each later field adds one, so a field's entry equals its position
     * counted from here, starting at zero.
     */
    public static final int add_waypoint_normal = 2130837504;
    public static final int add_waypoint_pressed = 2130837505;
    /**
     * around_1 to around_20 take entries 2 to 21 in character order, not numeric order. around_1
     * is 2, around_10 is 3, around_19 is 12, around_2 is 13 and around_9 is 21, so the digits in a
     * name do not give its entry.
     */
    public static final int around_1 = 2130837506;
    public static final int around_10 = 2130837507;
    public static final int around_11 = 2130837508;
    public static final int around_12 = 2130837509;
    public static final int around_13 = 2130837510;
    public static final int around_14 = 2130837511;
    public static final int around_15 = 2130837512;
    public static final int around_16 = 2130837513;
    public static final int around_17 = 2130837514;
    public static final int around_18 = 2130837515;
    public static final int around_19 = 2130837516;
    /**
     * Entry 13: the digit 2 sorts after every name starting around_1, so this field follows
     * around_19 (12) and precedes around_20 (14).
     */
    public static final int around_2 = 2130837517;
    public static final int around_20 = 2130837518;
    public static final int around_3 = 2130837519;
    public static final int around_4 = 2130837520;
    public static final int around_5 = 2130837521;
    public static final int around_6 = 2130837522;
    public static final int around_7 = 2130837523;
    public static final int around_8 = 2130837524;
    public static final int around_9 = 2130837525;
    public static final int auto_button_bg_radio = 2130837526;
    /**
     * background_1 (23) and background_2 (24) come before background_account_v (25) because digit
     * codes are below letter codes.
     */
    public static final int background_1 = 2130837527;
    public static final int background_2 = 2130837528;
    public static final int background_account_v = 2130837529;
    public static final int background_half_transparent = 2130837530;
    public static final int background_honda = 2130837531;
    public static final int background_v = 2130837532;
    public static final int bottom = 2130837533;
    public static final int btn_account_login = 2130837534;
    public static final int btn_account_login_defalut = 2130837535;
    public static final int btn_account_login_pressed = 2130837536;
    /**
     * Entry 33. add_waypoint_normal and add_waypoint_pressed share part of this name but are
     * entries 0 and 1, so a shared stem does not place ids near each other.
     */
    public static final int btn_add_waypoint = 2130837537;
    /**
     * btn_back, btn_back_default and btn_back_pressed hold 34, 35 and 36. The base name sorts
     * first because it is a prefix of its suffixed forms.
     */
    public static final int btn_back = 2130837538;
    public static final int btn_back_default = 2130837539;
    public static final int btn_back_pressed = 2130837540;
    public static final int btn_call = 2130837541;
    public static final int btn_call_normal = 2130837542;
    public static final int btn_call_pressed = 2130837543;
    /**
     * btn_default_background and its _enable, _normal and _pressed forms are 40 to 43.
     * btn_default_button_background follows at 44 because a sorts before u.
     */
    public static final int btn_default_background = 2130837544;
    public static final int btn_default_background_enable = 2130837545;
    public static final int btn_default_background_normal = 2130837546;
    public static final int btn_default_background_pressed = 2130837547;
    public static final int btn_default_button_background = 2130837548;
    /**
     * btn_default_button_textcolor (45) and btn_default_img_text_button_textcolor (46) are
     * drawable ids. R$color holds ids on the same stems with _enable, _normal and _press suffixes,
     * but those are type 0x0A numbers and cannot stand in for these.
     */
    public static final int btn_default_button_textcolor = 2130837549;
    public static final int btn_default_img_text_button_textcolor = 2130837550;
    public static final int btn_default_v = 2130837551;
    public static final int btn_del_waypoint = 2130837552;
    public static final int btn_del_waypoint_normal = 2130837553;
    public static final int btn_del_waypoint_pressed = 2130837554;
    public static final int btn_fragment_left = 2130837555;
    public static final int btn_fragment_left_normal = 2130837556;
    public static final int btn_fragment_left_pressed = 2130837557;
    public static final int btn_fragment_mid = 2130837558;
    public static final int btn_fragment_mid_normal = 2130837559;
    public static final int btn_fragment_mid_pressed = 2130837560;
    public static final int btn_fragment_right = 2130837561;
    public static final int btn_fragment_right_normal = 2130837562;
    public static final int btn_fragment_right_pressed = 2130837563;
    public static final int btn_gdtitle_right = 2130837564;
    public static final int btn_gdtitle_right_normal = 2130837565;
    public static final int btn_gdtitle_right_pressed = 2130837566;
    /**
     * Entry 63. Its _normal_ and _pressed_ forms follow at 64 and 65 because d sorts before n and
     * p. btn_homepage_normal_horizontal and btn_homepage_pressed_horizontal come next at 66 and
     * 67.
     */
    public static final int btn_homepage_day_horizontal = 2130837567;
    public static final int btn_homepage_day_normal_horizontal = 2130837568;
    public static final int btn_homepage_day_pressed_horizontal = 2130837569;
    public static final int btn_homepage_normal_horizontal = 2130837570;
    public static final int btn_homepage_pressed_horizontal = 2130837571;
    public static final int btn_login = 2130837572;
    public static final int btn_login_background = 2130837573;
    public static final int btn_login_background_normal = 2130837574;
    public static final int btn_login_background_pressed = 2130837575;
    public static final int btn_login_defalut = 2130837576;
    /**
     * Entry 73, with btn_login_pressed at 74: the underscore's code is below that of e, so the
     * shorter stem followed by _v sorts first.
     */
    public static final int btn_login_press_v = 2130837577;
    public static final int btn_login_pressed = 2130837578;
    public static final int btn_login_v = 2130837579;
    public static final int btn_normal = 2130837580;
    public static final int btn_press_v = 2130837581;
    public static final int btn_pressed = 2130837582;
    public static final int btn_reset_whole_view = 2130837583;
    public static final int btn_search = 2130837584;
    public static final int btn_search_normal = 2130837585;
    public static final int btn_search_pressed = 2130837586;
    public static final int btn_searchinputdelete = 2130837587;
    public static final int btn_searchinputdelete_normal = 2130837588;
    public static final int btn_searchinputdelete_pressed = 2130837589;
    /**
     * The send2car drawables form three runs of three (base, _normal, _pressed): blue at 86 to 88,
     * green at 89 to 91 and yellow at 92 to 94.
     */
    public static final int btn_send2car_blue = 2130837590;
    public static final int btn_send2car_blue_normal = 2130837591;
    public static final int btn_send2car_blue_pressed = 2130837592;
    public static final int btn_send2car_green = 2130837593;
    public static final int btn_send2car_green_normal = 2130837594;
    public static final int btn_send2car_green_pressed = 2130837595;
    public static final int btn_send2car_yellow = 2130837596;
    public static final int btn_send2car_yellow_normal = 2130837597;
    public static final int btn_send2car_yellow_pressed = 2130837598;
    public static final int btn_text_blue = 2130837599;
    public static final int btn_unpressed = 2130837600;
    public static final int btn_warn_ensure = 2130837601;
    public static final int btn_warn_ensure_normal = 2130837602;
    public static final int btn_warn_ensure_pressed = 2130837603;
    /**
     * button_background (100) and its _disable, _normal and _pressed forms (101 to 103).
     * R$color.button_text, 2131361856, is a color id and is not one of these.
     */
    public static final int button_background = 2130837604;
    public static final int button_background_disable = 2130837605;
    public static final int button_background_normal = 2130837606;
    public static final int button_background_pressed = 2130837607;
    public static final int car_location_marker = 2130837608;
    public static final int check_normal = 2130837609;
    public static final int check_pressed = 2130837610;
    public static final int checkbox = 2130837611;
    /**
     * checkbox is 107. checkbox_circle with _checked and _unchecked is 108 to 110, and
     * checkbox_square with the same suffixes is 111 to 113.
     */
    public static final int checkbox_circle = 2130837612;
    public static final int checkbox_circle_checked = 2130837613;
    public static final int checkbox_circle_unchecked = 2130837614;
    public static final int checkbox_square = 2130837615;
    public static final int checkbox_square_checked = 2130837616;
    public static final int checkbox_square_unchecked = 2130837617;
    public static final int default_person_head = 2130837618;
    public static final int end = 2130837619;
    public static final int fav_del_enable = 2130837620;
    public static final int fav_del_unable = 2130837621;
    public static final int fav_nodata = 2130837622;
    public static final int fav_syn = 2130837623;
    public static final int frame = 2130837624;
    public static final int gd_toast_background = 2130837625;
    public static final int gddialog_bg = 2130837626;
    public static final int gddialog_bottom_bg = 2130837627;
    /**
     * gdtitle_back is 124, with _normal and _pressed at 125 and 126. gdtitle_bar_back_normal and
     * gdtitle_bar_back_pressed follow at 127 and 128.
     */
    public static final int gdtitle_back = 2130837628;
    public static final int gdtitle_back_normal = 2130837629;
    public static final int gdtitle_back_pressed = 2130837630;
    public static final int gdtitle_bar_back_normal = 2130837631;
    public static final int gdtitle_bar_back_pressed = 2130837632;
    public static final int gdtitle_routeplan_bycar_normal = 2130837633;
    public static final int gdtitle_routeplan_bycar_press = 2130837634;
    public static final int gdtitle_routeplan_onfoot_normal = 2130837635;
    public static final int gdtitle_routeplan_onfoot_press = 2130837636;
    public static final int general_list_backgrounud_all = 2130837637;
    public static final int homepage_item_codesacn_normal = 2130837638;
    public static final int homepage_item_codesacn_press = 2130837639;
    public static final int homepage_item_codescan = 2130837640;
    public static final int homepage_item_go_to = 2130837641;
    public static final int homepage_item_map = 2130837642;
    public static final int homepage_item_map_normal = 2130837643;
    public static final int homepage_item_map_press = 2130837644;
    public static final int homepage_item_my_car = 2130837645;
    public static final int homepage_item_my_car_normal = 2130837646;
    public static final int homepage_item_my_car_press = 2130837647;
    public static final int homepage_item_route_plan = 2130837648;
    public static final int homepage_item_route_plan_normal = 2130837649;
    public static final int homepage_item_route_plan_press = 2130837650;
    /**
     * Entry 147, ahead of homepage_item_to_go_normal at 148, because its second underscore has a
     * lower code than n.
     */
    public static final int homepage_item_to_go__press = 2130837651;
    public static final int homepage_item_to_go_normal = 2130837652;
    public static final int homepage_item_user_center = 2130837653;
    public static final int homepage_item_user_center_normal = 2130837654;
    public static final int homepage_item_user_center_press = 2130837655;
    /**
     * The homepage_weather_ names run from 152 to 158, from homepage_weather_background to
     * homepage_weather_wash_car.
     */
    public static final int homepage_weather_background = 2130837656;
    public static final int homepage_weather_car_wash = 2130837657;
    public static final int homepage_weather_date = 2130837658;
    public static final int homepage_weather_location_city = 2130837659;
    public static final int homepage_weather_temperature_max = 2130837660;
    public static final int homepage_weather_temperature_min = 2130837661;
    public static final int homepage_weather_wash_car = 2130837662;
    public static final int ic_btn_list_back = 2130837663;
    public static final int ic_delete_rubbish = 2130837664;
    public static final int ic_launcher = 2130837665;
    public static final int ic_location = 2130837666;
    public static final int ic_login_mode_offline = 2130837667;
    public static final int ic_login_password = 2130837668;
    public static final int ic_login_scanqr = 2130837669;
    public static final int ic_login_sep = 2130837670;
    public static final int ic_login_username = 2130837671;
    /**
     * Eight ic_search_ groups of three (base, _normal, _pressed) fill entries 168 to 191. company
     * starts at 168 and petrol_station ends at 191.
     */
    public static final int ic_search_company = 2130837672;
    public static final int ic_search_company_normal = 2130837673;
    public static final int ic_search_company_pressed = 2130837674;
    public static final int ic_search_favorite = 2130837675;
    public static final int ic_search_favorite_normal = 2130837676;
    public static final int ic_search_favorite_pressed = 2130837677;
    public static final int ic_search_food = 2130837678;
    public static final int ic_search_food_normal = 2130837679;
    public static final int ic_search_food_pressed = 2130837680;
    public static final int ic_search_home = 2130837681;
    public static final int ic_search_home_normal = 2130837682;
    public static final int ic_search_home_pressed = 2130837683;
    public static final int ic_search_mappoint = 2130837684;
    public static final int ic_search_mappoint_normal = 2130837685;
    public static final int ic_search_mappoint_pressed = 2130837686;
    public static final int ic_search_more = 2130837687;
    public static final int ic_search_more_normal = 2130837688;
    public static final int ic_search_more_pressed = 2130837689;
    public static final int ic_search_park = 2130837690;
    public static final int ic_search_park_normal = 2130837691;
    public static final int ic_search_park_pressed = 2130837692;
    public static final int ic_search_petrol_station = 2130837693;
    public static final int ic_search_petrol_station_normal = 2130837694;
    public static final int ic_search_petrol_station_pressed = 2130837695;
    public static final int ic_select2route = 2130837696;
    public static final int ic_select2route_normal = 2130837697;
    public static final int ic_select2route_pressed = 2130837698;
    /**
     * ic_zoom_down and ic_zoom_up use entries 195 to 206, six each. The zoom_down and zoom_up
     * names without the ic_ prefix form a separate set at 336 to 347 with the same six suffixes.
     */
    public static final int ic_zoom_down = 2130837699;
    public static final int ic_zoom_down_day = 2130837700;
    public static final int ic_zoom_down_day_disable = 2130837701;
    public static final int ic_zoom_down_day_normal = 2130837702;
    public static final int ic_zoom_down_disable = 2130837703;
    public static final int ic_zoom_down_normal = 2130837704;
    public static final int ic_zoom_up = 2130837705;
    public static final int ic_zoom_up_day = 2130837706;
    public static final int ic_zoom_up_day_disable = 2130837707;
    public static final int ic_zoom_up_day_normal = 2130837708;
    public static final int ic_zoom_up_disable = 2130837709;
    public static final int ic_zoom_up_normal = 2130837710;
    /**
     * icn_fav_company starts the icn_fav_ run at 207 to 210. It follows ic_zoom_up_normal (206)
     * because the underscore in ic_ has a lower code than n.
     */
    public static final int icn_fav_company = 2130837711;
    public static final int icn_fav_destination = 2130837712;
    public static final int icn_fav_favorite = 2130837713;
    public static final int icn_fav_home = 2130837714;
    public static final int icon_honda = 2130837715;
    /**
     * icon_weather_day_00 to icon_weather_day_35 hold entries 212 to 247, so within that range the
     * entry is 212 plus the two-digit number. The zero padding keeps character order equal to
     * numeric order.
     */
    public static final int icon_weather_day_00 = 2130837716;
    public static final int icon_weather_day_01 = 2130837717;
    public static final int icon_weather_day_02 = 2130837718;
    public static final int icon_weather_day_03 = 2130837719;
    public static final int icon_weather_day_04 = 2130837720;
    public static final int icon_weather_day_05 = 2130837721;
    public static final int icon_weather_day_06 = 2130837722;
    public static final int icon_weather_day_07 = 2130837723;
    public static final int icon_weather_day_08 = 2130837724;
    public static final int icon_weather_day_09 = 2130837725;
    public static final int icon_weather_day_10 = 2130837726;
    public static final int icon_weather_day_11 = 2130837727;
    public static final int icon_weather_day_12 = 2130837728;
    public static final int icon_weather_day_13 = 2130837729;
    public static final int icon_weather_day_14 = 2130837730;
    public static final int icon_weather_day_15 = 2130837731;
    public static final int icon_weather_day_16 = 2130837732;
    public static final int icon_weather_day_17 = 2130837733;
    public static final int icon_weather_day_18 = 2130837734;
    public static final int icon_weather_day_19 = 2130837735;
    public static final int icon_weather_day_20 = 2130837736;
    public static final int icon_weather_day_21 = 2130837737;
    public static final int icon_weather_day_22 = 2130837738;
    public static final int icon_weather_day_23 = 2130837739;
    public static final int icon_weather_day_24 = 2130837740;
    public static final int icon_weather_day_25 = 2130837741;
    public static final int icon_weather_day_26 = 2130837742;
    public static final int icon_weather_day_27 = 2130837743;
    public static final int icon_weather_day_28 = 2130837744;
    public static final int icon_weather_day_29 = 2130837745;
    public static final int icon_weather_day_30 = 2130837746;
    public static final int icon_weather_day_31 = 2130837747;
    public static final int icon_weather_day_32 = 2130837748;
    public static final int icon_weather_day_33 = 2130837749;
    public static final int icon_weather_day_34 = 2130837750;
    public static final int icon_weather_day_35 = 2130837751;
    /**
     * Entry 248, directly after icon_weather_day_35 (247). No names exist between 35 and 53, so
     * the jump in the name leaves no gap in the entries.
     */
    public static final int icon_weather_day_53 = 2130837752;
    public static final int landrover_logo = 2130837753;
    public static final int list_background = 2130837754;
    public static final int list_background_normal = 2130837755;
    public static final int list_background_press = 2130837756;
    public static final int list_bottom = 2130837757;
    public static final int list_bottom_default = 2130837758;
    public static final int list_item_background = 2130837759;
    public static final int list_item_background_pressed = 2130837760;
    public static final int list_item_background_routeplan = 2130837761;
    public static final int list_pressed = 2130837762;
    public static final int list_sep = 2130837763;
    public static final int list_single = 2130837764;
    public static final int list_single_default = 2130837765;
    public static final int list_top = 2130837766;
    public static final int list_top_default = 2130837767;
    public static final int list_up_down_normal = 2130837768;
    /**
     * Entry 265, after list_up_down_normal (264), because the underscore in list_ sorts before the
     * i in listitem. listitem_drop_up is 266 and listview_line_color is 267.
     */
    public static final int listitem_drop_down = 2130837769;
    public static final int listitem_drop_up = 2130837770;
    public static final int listview_line_color = 2130837771;
    public static final int login_background_sep = 2130837772;
    public static final int login_bt_verify = 2130837773;
    public static final int login_et_bg = 2130837774;
    public static final int map_location_marker = 2130837775;
    public static final int marker_poi_location_id = 2130837776;
    public static final int marker_user_location = 2130837777;
    public static final int marker_work_navi = 2130837778;
    public static final int mask = 2130837779;
    /**
     * mm_title_back_btn and its _focused, _normal and _pressed forms are 276 to 279.
     * mmtitle_bg_alpha follows at 280, since the underscore sorts before t.
     */
    public static final int mm_title_back_btn = 2130837780;
    public static final int mm_title_back_focused = 2130837781;
    public static final int mm_title_back_normal = 2130837782;
    public static final int mm_title_back_pressed = 2130837783;
    public static final int mmtitle_bg_alpha = 2130837784;
    /**
     * The ngi_ names fill entries 281 to 291, from ngi_arrow_green to
     * ngi_list_text_singleline_style.
     */
    public static final int ngi_arrow_green = 2130837785;
    public static final int ngi_btn_login_focus = 2130837786;
    public static final int ngi_btn_ngi_login = 2130837787;
    public static final int ngi_btn_ngi_login_normal = 2130837788;
    public static final int ngi_btn_ngi_login_press = 2130837789;
    public static final int ngi_et_background = 2130837790;
    public static final int ngi_line_green = 2130837791;
    public static final int ngi_line_horizontal = 2130837792;
    public static final int ngi_line_horizontal_gray = 2130837793;
    public static final int ngi_line_vertical = 2130837794;
    public static final int ngi_list_text_singleline_style = 2130837795;
    public static final int pc_arrow = 2130837796;
    public static final int pc_fav = 2130837797;
    public static final int pc_history_des = 2130837798;
    public static final int pc_receive_des = 2130837799;
    public static final int pc_setting = 2130837800;
    public static final int personinfo_background = 2130837801;
    public static final int poi_around = 2130837802;
    public static final int poi_favorited = 2130837803;
    public static final int poi_un_favorite = 2130837804;
    /**
     * The popupwindow_ above, bottom and center groups each hold base, _normal and _pressed,
     * covering entries 301 to 309.
     */
    public static final int popupwindow_above_button_sharp = 2130837805;
    public static final int popupwindow_above_button_sharp_normal = 2130837806;
    public static final int popupwindow_above_button_sharp_pressed = 2130837807;
    public static final int popupwindow_bottom_button_sharp = 2130837808;
    public static final int popupwindow_bottom_button_sharp_normal = 2130837809;
    public static final int popupwindow_bottom_button_sharp_pressed = 2130837810;
    public static final int popupwindow_center_button_sharp = 2130837811;
    public static final int popupwindow_center_button_sharp_normal = 2130837812;
    public static final int popupwindow_center_button_sharp_pressed = 2130837813;
    /**
     * real_traffic_disabled with its _normal and _pressed forms is 310 to 312, and
     * real_traffic_enable with the same suffixes is 313 to 315, since d sorts before e.
     */
    public static final int real_traffic_disabled = 2130837814;
    public static final int real_traffic_disabled_normal = 2130837815;
    public static final int real_traffic_disabled_pressed = 2130837816;
    public static final int real_traffic_enable = 2130837817;
    public static final int real_traffic_enable_normal = 2130837818;
    public static final int real_traffic_enable_pressed = 2130837819;
    public static final int route_plan_list_grabber = 2130837820;
    public static final int route_plan_set_waypoi_end = 2130837821;
    public static final int route_plan_set_waypoi_middle = 2130837822;
    public static final int route_plan_set_waypoi_start = 2130837823;
    public static final int search_copy = 2130837824;
    public static final int search_del_text = 2130837825;
    public static final int search_dest_hisroty = 2130837826;
    public static final int search_keyword = 2130837827;
    public static final int set_about = 2130837828;
    public static final int set_debugmode = 2130837829;
    public static final int set_update = 2130837830;
    public static final int set_warninfo = 2130837831;
    public static final int start = 2130837832;
    public static final int text_field_background = 2130837833;
    /**
     * textfield_search (330) comes before its _empty and _selected forms (331, 332), as a prefix
     * sorts first.
     */
    public static final int textfield_search = 2130837834;
    public static final int textfield_search_empty = 2130837835;
    public static final int textfield_search_selected = 2130837836;
    /**
     * Entry 333. title_bar_account_v (334) and titlebar_background (335) follow: i sorts before l,
     * and the underscore sorts before b.
     */
    public static final int titil_bar_background_default = 2130837837;
    public static final int title_bar_account_v = 2130837838;
    public static final int titlebar_background = 2130837839;
    public static final int zoom_down = 2130837840;
    public static final int zoom_down_day = 2130837841;
    public static final int zoom_down_day_disable = 2130837842;
    public static final int zoom_down_day_normal = 2130837843;
    public static final int zoom_down_disable = 2130837844;
    public static final int zoom_down_normal = 2130837845;
    public static final int zoom_up = 2130837846;
    public static final int zoom_up_day = 2130837847;
    public static final int zoom_up_day_disable = 2130837848;
    public static final int zoom_up_day_normal = 2130837849;
    public static final int zoom_up_disable = 2130837850;
    /**
     * Entry 347 (0x7F02015B), the last. The 348 fields leave no unused entry between 0 and 347.
     */
    public static final int zoom_up_normal = 2130837851;
}
