/*
 * Lists id resource names, each an int that View.findViewById and Activity.findViewById accept.
 * Ids read as 0x7F0B plus a 16-bit entry. The smallest, about_version_code, is 2131427328 or
 * 0x7F0B0000, and the largest, menu_settings, is 2131427552, entry 224, so the 225 fields fill
 * entries 0 to 224. Fields are listed by name, but apart from the first sixteen entries the
 * numbers follow a different order, so neighbours here are seldom neighbours by number. A name is
 * unique only within one class: menu_settings also exists in R$string with another number. All
 * fields are compile-time constants copied into reading classes.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$id
{
    /**
     * Entry 18 (2131427346 - 2131427328). It is listed first only because fields are listed by
     * name.
     */
    public static final int about_call_btn = 2131427346;
    /**
     * Entry 0 (0x7F0B0000) and the start of a run of sixteen names numbered in name order:
     * auto_focus is 1, decode is 2, and so on up to webview at 15. From entry 16 on, numbers no
     * longer follow the names.
     */
    public static final int about_version_code = 2131427328;
    public static final int about_version_tv = 2131427345;
    public static final int agoo_info_id = 2131427427;
    public static final int area_tv = 2131427513;
    public static final int auto_focus = 2131427329;
    public static final int bottombar = 2131427358;
    public static final int bottombar_img = 2131427360;
    public static final int bottombar_progress = 2131427359;
    public static final int bottombar_tv = 2131427361;
    public static final int btn_accept_id = 2131427461;
    public static final int btn_cancel = 2131427525;
    public static final int btn_end_id = 2131427376;
    public static final int btn_favorite_id = 2131427449;
    public static final int btn_foods_id = 2131427443;
    public static final int btn_footer_load_more = 2131427490;
    public static final int btn_guide_id = 2131427378;
    /**
     * btn_loc_id (56) and btn_locate_id (131) are distinct ids. findViewById returns null when the
     * current view tree has no view with the id asked for, so the exact field matters.
     */
    public static final int btn_loc_id = 2131427384;
    public static final int btn_locate_id = 2131427459;
    public static final int btn_login_id = 2131427372;
    public static final int btn_more_id = 2131427446;
    public static final int btn_my_location_id = 2131427448;
    public static final int btn_park_id = 2131427445;
    public static final int btn_petrol_station_id = 2131427444;
    public static final int btn_pick_photo = 2131427524;
    public static final int btn_real_traffic_id = 2131427383;
    public static final int btn_register_id = 2131427419;
    /**
     * btn_require_verification_code_id (43) and btn_require_verify_code_id (90) are separate ids,
     * as are et_verification_code_id (42) and et_verifycode_id (89).
     */
    public static final int btn_require_verification_code_id = 2131427371;
    public static final int btn_require_verify_code_id = 2131427418;
    public static final int btn_reset_passwd_id = 2131427420;
    public static final int btn_reset_whole_view_id = 2131427391;
    public static final int btn_route_id = 2131427377;
    public static final int btn_route_plan_start_off = 2131427438;
    public static final int btn_search_id = 2131427381;
    public static final int btn_select2route_id = 2131427508;
    public static final int btn_select_from_map_id = 2131427450;
    /**
     * Entry 47. btn_end_id (48), btn_route_id (49) and btn_guide_id (50) follow it as a
     * consecutive run, although the names sit apart here.
     */
    public static final int btn_start_id = 2131427375;
    public static final int btn_take_photo = 2131427523;
    public static final int button_back = 2131427456;
    public static final int cb_agree = 2131427500;
    public static final int cb_no_remind_id = 2131427464;
    public static final int check_bar = 2131427463;
    public static final int checkcodeEt = 2131427496;
    public static final int dasetting_debugswitch = 2131427356;
    public static final int dasetting_wiperswitch = 2131427351;
    /**
     * decode, decode_failed and decode_succeeded are entries 2, 3 and 4. encode_failed and
     * encode_succeeded follow at 5 and 6.
     */
    public static final int decode = 2131427330;
    public static final int decode_failed = 2131427331;
    public static final int decode_succeeded = 2131427332;
    public static final int dialog_cancel = 2131427529;
    public static final int dialog_gap = 2131427527;
    public static final int dialog_message = 2131427528;
    public static final int dialog_submit = 2131427530;
    public static final int dialog_title = 2131427526;
    public static final int distance_tv = 2131427509;
    public static final int elv_aroundsearch = 2131427348;
    public static final int encode_failed = 2131427333;
    public static final int encode_succeeded = 2131427334;
    public static final int et_keyword_id = 2131427441;
    public static final int et_passwd_id = 2131427416;
    public static final int et_phone_id = 2131427368;
    public static final int et_serch_info_id = 2131427380;
    public static final int et_user_name_id = 2131427415;
    public static final int et_verification_code_id = 2131427370;
    public static final int et_verifycode_id = 2131427417;
    public static final int existTV = 2131427495;
    public static final int fav_list = 2131427400;
    public static final int forgetPwdBtn = 2131427410;
    public static final int gap_line = 2131427462;
    public static final int gd_title_id = 2131427367;
    /**
     * Entry 16 (2131427344). gd_title_id (39) and gdtitle_left, gdtitle_right, gdtitle_rightBtn
     * and gdtitle_text (203 to 206) are different ids, so a view found under one name is not found
     * under another.
     */
    public static final int gdtitle = 2131427344;
    public static final int gdtitle_left = 2131427531;
    public static final int gdtitle_right = 2131427532;
    public static final int gdtitle_rightBtn = 2131427533;
    /**
     * gdtitle_routeplan_back, gdtitle_routeplan_bycar and gdtitle_routeplan_onfoot are the
     * consecutive entries 207, 208 and 209.
     */
    public static final int gdtitle_routeplan_back = 2131427535;
    public static final int gdtitle_routeplan_bycar = 2131427536;
    public static final int gdtitle_routeplan_onfoot = 2131427537;
    public static final int gdtitle_text = 2131427534;
    public static final int gridview = 2131427335;
    public static final int gv_home_items_id = 2131427366;
    public static final int head_line = 2131427451;
    public static final int his_list = 2131427362;
    public static final int ib_route_plan_set_poi_item_del = 2131427515;
    public static final int identifyBtn = 2131427497;
    public static final int im_route_plan_add_waypoint = 2131427434;
    public static final int item_text = 2131427474;
    /**
     * Entry 214. tx_add_2_jouryney_id is 156, an unrelated number, and each field must be used
     * with the exact spelling it is declared under.
     */
    public static final int iv_add_2_journey_id = 2131427542;
    public static final int iv_copyKeyWordToEt_id = 2131427476;
    public static final int iv_divide = 2131427488;
    public static final int iv_left_icon_id = 2131427475;
    public static final int iv_poi_distance_id = 2131427485;
    public static final int iv_route_plan_set_poi_midLine = 2131427520;
    public static final int iv_send_2_car_id = 2131427394;
    public static final int jaguar_logo = 2131427402;
    public static final int launch_product_query = 2131427336;
    public static final int leftlayout = 2131427512;
    public static final int ll_Layout_id = 2131427482;
    public static final int ll_around_id = 2131427546;
    public static final int ll_around_search_id = 2131427442;
    public static final int ll_bottom = 2131427460;
    public static final int ll_bottom_id = 2131427382;
    public static final int ll_destHistory_id = 2131427479;
    public static final int ll_favorite_id = 2131427543;
    public static final int ll_keyWord_id = 2131427477;
    public static final int ll_key_search_id = 2131427453;
    public static final int ll_left_id = 2131427397;
    public static final int ll_mid_id = 2131427396;
    public static final int ll_navi_id = 2131427395;
    public static final int ll_right_id = 2131427392;
    public static final int ll_route_plan_id = 2131427430;
    public static final int ll_search_history_id = 2131427452;
    public static final int ll_search_id = 2131427379;
    public static final int ll_search_result_id = 2131427454;
    public static final int ll_send_2_car_id = 2131427393;
    public static final int ll_top_id = 2131427374;
    public static final int ll_user_poi_id = 2131427447;
    public static final int ll_verification_code = 2131427369;
    public static final int ll_walk_plan_id = 2131427435;
    public static final int loginBtn = 2131427409;
    public static final int lv_add_waypoint_left = 2131427432;
    public static final int lv_route_plan_set_poi = 2131427433;
    /**
     * map is entry 45, map_container is 59 and simplenavimap is 60.
     */
    public static final int map = 2131427373;
    public static final int map_container = 2131427387;
    /**
     * Entry 224 (0x7F0B00E0), the highest id. R$string also has a menu_settings, 2131034175, a
     * type 0x05 number, so the class qualifier decides which resource is meant.
     */
    public static final int menu_settings = 2131427552;
    public static final int messageTV = 2131427502;
    public static final int name_tv = 2131427514;
    public static final int nextBtn = 2131427499;
    public static final int nodata_tv = 2131427364;
    public static final int nodate_layout = 2131427363;
    public static final int online_user_list_item_textview = 2131427521;
    public static final int orOther = 2131427412;
    public static final int passwordClearIV = 2131427408;
    public static final int passwordEt = 2131427407;
    public static final int passwordLayout = 2131427406;
    public static final int passwordsureEt = 2131427503;
    public static final int pc_fav_tv = 2131427423;
    public static final int pc_his_tv = 2131427424;
    public static final int pc_layout = 2131427422;
    public static final int pc_logout_btn = 2131427428;
    public static final int pc_rec_tv = 2131427425;
    public static final int pc_set_tv = 2131427426;
    public static final int personHeadBtn = 2131427539;
    public static final int personNick = 2131427540;
    public static final int personTel = 2131427541;
    /**
     * plus_id, sub_id and menu_settings hold 222, 223 and 224, the top three entries.
     */
    public static final int plus_id = 2131427550;
    public static final int poi_fav_img = 2131427544;
    public static final int poi_fav_tv = 2131427545;
    public static final int poi_info_id = 2131427458;
    public static final int poi_type_img = 2131427511;
    public static final int pop_layout = 2131427522;
    /**
     * preview_view (21) and viewfinder_view (22) are adjacent by number though far apart by name.
     */
    public static final int preview_view = 2131427349;
    public static final int protocal = 2131427501;
    public static final int quit = 2131427337;
    public static final int radio_cb = 2131427510;
    public static final int registerBtn = 2131427411;
    public static final int restart_preview = 2131427338;
    public static final int return_scan_result = 2131427339;
    public static final int rev_list = 2131427429;
    public static final int rightlayout = 2131427505;
    public static final int rl_bottom_id = 2131427389;
    public static final int rl_driver_plan_id = 2131427431;
    public static final int rl_homepage_weather = 2131427365;
    public static final int rl_route_plan_set_poi_item = 2131427519;
    public static final int rl_routeplan_poi_company_id = 2131427440;
    public static final int rl_routeplan_poi_home_id = 2131427439;
    public static final int rl_routes_set_listview_item = 2131427517;
    public static final int routes_plan_set_poi_item_change = 2131427518;
    public static final int scanLogin = 2131427413;
    public static final int scanQRLoginBtn = 2131427414;
    public static final int search_book_contents_failed = 2131427340;
    public static final int search_book_contents_succeeded = 2131427341;
    public static final int sendtocar_btn = 2131427507;
    public static final int set_about_tv = 2131427354;
    public static final int set_debug_tv = 2131427357;
    public static final int set_debug_view = 2131427355;
    public static final int set_update_tv = 2131427353;
    public static final int set_warn_tv = 2131427352;
    public static final int simplenavimap = 2131427388;
    public static final int split = 2131427342;
    public static final int startWalkNavigation = 2131427506;
    public static final int sub_id = 2131427551;
    public static final int success1Btn = 2131427504;
    public static final int text_id = 2131427538;
    public static final int textview_title = 2131427457;
    public static final int timeBtn = 2131427498;
    public static final int topLayout = 2131427401;
    public static final int tv_aroundsearch_title = 2131427347;
    public static final int tv_group_name_id = 2131427473;
    /**
     * Entry 144, after the other six tv_homepage_ ids at 138 to 143: location_city, date,
     * temperature, weather, temperature_max and temperature_min. Their numbers do not follow their
     * names.
     */
    public static final int tv_homepage_car_wash = 2131427472;
    public static final int tv_homepage_date = 2131427467;
    public static final int tv_homepage_location_city = 2131427466;
    public static final int tv_homepage_temperature = 2131427468;
    public static final int tv_homepage_temperature_max = 2131427470;
    public static final int tv_homepage_temperature_min = 2131427471;
    public static final int tv_homepage_weather = 2131427469;
    public static final int tv_listview_footer_clear_record_id = 2131427494;
    public static final int tv_opt_id = 2131427489;
    /**
     * tv_poitype_id, tv_poiedit_id and tv_poiname_id are 219, 220 and 221, which is not the order
     * of their names.
     */
    public static final int tv_poiedit_id = 2131427548;
    public static final int tv_poiname_id = 2131427549;
    public static final int tv_poitype_id = 2131427547;
    public static final int tv_route_plan_set_poi_item_name = 2131427516;
    public static final int tv_walk_dest_id = 2131427437;
    public static final int tv_walk_start_id = 2131427436;
    public static final int tv_walk_too_long = 2131427390;
    public static final int tx_add_2_jouryney_id = 2131427484;
    public static final int tx_destHistory_address_id = 2131427481;
    public static final int tx_destHistory_id = 2131427480;
    public static final int tx_distance_id = 2131427386;
    public static final int tx_fee_num_id = 2131427399;
    public static final int tx_header_id = 2131427493;
    public static final int tx_keyword_id = 2131427478;
    public static final int tx_msg_id = 2131427465;
    public static final int tx_poi_address_id = 2131427487;
    public static final int tx_poi_city_id = 2131427486;
    public static final int tx_poi_name_id = 2131427483;
    public static final int tx_suggest_city_name_id = 2131427491;
    public static final int tx_suggest_city_num_id = 2131427492;
    public static final int tx_time_id = 2131427398;
    public static final int usernameClearIV = 2131427405;
    public static final int usernameEt = 2131427404;
    public static final int usernameLayout = 2131427403;
    public static final int v_mid_line = 2131427385;
    public static final int viewfinder_view = 2131427350;
    public static final int warn_tv = 2131427455;
    /**
     * Entry 15, the end of the name-ordered run that starts at about_version_code. gdtitle takes
     * 16.
     */
    public static final int webview = 2131427343;
    /**
     * Entry 93 and the last field by name, while the largest number, 224, belongs to
     * menu_settings.
     */
    public static final int wv_protocol = 2131427421;
}
