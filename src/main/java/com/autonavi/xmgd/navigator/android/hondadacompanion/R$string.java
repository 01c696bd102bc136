package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * String IDs, type 0x05. setText(int) and Toast.makeText(Context, int, int) resolve them to text.
 * String concatenation or String.valueOf on one shows the digits instead of the message, for
 * example 2131034112 for Params_error. Being static final, each value is copied into every reading
 * class at compile time, so classes compiled against old values keep them until rebuilt.
 */
public final class R$string {
    /**
     * Capitalised names take the lowest entries because uppercase letters sort before lowercase in
     * ASCII ('P' is 0x50, 'a' is 0x61). So Params_error is 0x7F050000, ahead of app_id at
     * 0x7F050005.
     */
    public static final int Params_error = 2131034112;
    public static final int Params_not_enough = 2131034113;
    public static final int Request_method_not_supported = 2131034114;
    public static final int Signature_verification_failed = 2131034115;
    /**
     * No field holds entry 4, between Signature_verification_failed (entry 3) and app_id (entry
     * 5). The sequence is not contiguous.
     */
    public static final int app_id = 2131034117;
    public static final int app_name = 2131034118;
    public static final int btn_dialog_submit = 2131034119;
    public static final int btn_diglog_cancel = 2131034120;
    public static final int btn_logout = 2131034121;
    /**
     * A lookup by string must use cancle as written, since getIdentifier returns 0 for a name with
     * no resource.
     */
    public static final int cancle = 2131034122;
    public static final int cant_same_whith_company = 2131034123;
    public static final int cant_same_whith_home = 2131034124;
    public static final int crash_dialog_operate_text = 2131034128;
    public static final int crash_dialog_text = 2131034129;
    public static final int crash_notif_text = 2131034130;
    public static final int crash_notif_title = 2131034131;
    public static final int dialog_check_updateapp_size = 2131034132;
    public static final int dialog_check_updateapp_version = 2131034133;
    public static final int dialog_delete_history_cancel = 2131034134;
    public static final int dialog_delete_history_confirm = 2131034135;
    public static final int dialog_delete_history_message = 2131034136;
    public static final int dialog_delete_msg = 2131034137;
    public static final int dialog_delete_negative_btn = 2131034138;
    public static final int dialog_delete_positive_btn = 2131034139;
    public static final int dialog_load_app_size = 2131034140;
    public static final int dialog_logout_cancel = 2131034141;
    public static final int dialog_logout_confirm = 2131034142;
    public static final int dialog_logout_ing = 2131034143;
    public static final int dialog_logout_message = 2131034144;
    public static final int email_alread_bind = 2131034145;
    public static final int et_hint_search = 2131034147;
    public static final int find_password = 2131034148;
    public static final int gddialog_open_location_msg = 2131034151;
    public static final int gddialog_send_msg = 2131034152;
    public static final int gddialog_tv_title = 2131034153;
    public static final int gdtitle_right_btn_check_all = 2131034154;
    public static final int gdtitle_right_btn_edit = 2131034155;
    public static final int gdtitle_right_btn_invert_check = 2131034156;
    public static final int header_suggest_city = 2131034158;
    public static final int hello_world = 2131034159;
    public static final int hint_input_keyword = 2131034160;
    public static final int hint_input_phone = 2131034162;
    public static final int hint_input_verification_code = 2131034164;
    public static final int invalidqrcode = 2131034167;
    public static final int loading = 2131034169;
    public static final int menu_settings = 2131034175;
    public static final int mobile_already_bind = 2131034176;
    public static final int preference_default_tts_pitch = 2131034185;
    public static final int preference_default_tts_role = 2131034186;
    public static final int preference_default_tts_speed = 2131034187;
    public static final int preference_default_tts_volume = 2131034188;
    public static final int preference_dialog_title_tts_speed = 2131034189;
    public static final int preference_dialog_title_tts_volume = 2131034190;
    public static final int preference_key_tts_pitch = 2131034191;
    public static final int preference_key_tts_speed = 2131034192;
    public static final int preference_key_tts_volume = 2131034193;
    public static final int preference_title_tts_pitch = 2131034194;
    public static final int preference_title_tts_speed = 2131034195;
    public static final int preference_title_tts_volume = 2131034196;
    public static final int process_refreshing = 2131034197;
    public static final int process_syncing = 2131034198;
    public static final int read_category_list = 2131034199;
    public static final int registe = 2131034201;
    public static final int scan_before_text = 2131034204;
    public static final int scan_text = 2131034205;
    public static final int text_locating = 2131034220;
    public static final int text_passwd_failed = 2131034225;
    public static final int text_username_already_exisit = 2131034235;
    /**
     * title_activity_Mipca_Capture precedes title_activity_about by the same ASCII rule:
     * 0x7F05007D against 0x7F05007E.
     */
    public static final int title_activity_Mipca_Capture = 2131034237;
    public static final int title_activity_about = 2131034238;
    public static final int title_activity_da_setting = 2131034239;
    public static final int title_activity_factory_mode = 2131034240;
    public static final int title_activity_history_destination = 2131034241;
    public static final int title_activity_my_fav = 2131034242;
    public static final int title_activity_person_center = 2131034243;
    public static final int title_activity_received_destination = 2131034244;
    public static final int title_activity_service_clause = 2131034245;
    public static final int title_activity_warn = 2131034247;
    public static final int title_login = 2131034248;
    public static final int toast_arrive_destination = 2131034250;
    public static final int toast_been_logout = 2131034251;
    public static final int toast_caculate_route = 2131034252;
    public static final int toast_caculate_route_error = 2131034253;
    public static final int toast_caculate_route_fail_for_no_bind_awaypoint = 2131034254;
    public static final int toast_caculate_route_fail_for_no_bind_dest = 2131034255;
    public static final int toast_caculate_route_fail_for_no_bind_start = 2131034256;
    public static final int toast_caculate_route_fail_for_timeout = 2131034257;
    public static final int toast_caculate_route_success = 2131034258;
    public static final int toast_can_not_find_car = 2131034259;
    public static final int toast_cannot_get_poiinfo_with_error = 2131034260;
    public static final int toast_cannot_get_poiinfo_with_location = 2131034261;
    public static final int toast_cannot_get_poiinfo_with_query = 2131034262;
    public static final int toast_check_update = 2131034263;
    public static final int toast_check_update_failure = 2131034264;
    public static final int toast_currentcity_location_failure = 2131034265;
    public static final int toast_currentcity_location_success = 2131034266;
    public static final int toast_do_search_query = 2131034267;
    public static final int toast_drive_too_long = 2131034268;
    public static final int toast_end_way_point = 2131034269;
    /**
     * 901 is part of the name only. The ID is 0x7F0500A0 and unrelated to it.
     */
    public static final int toast_error_code_901 = 2131034272;
    public static final int toast_error_code_other = 2131034273;
    public static final int toast_error_key = 2131034274;
    public static final int toast_error_network = 2131034275;
    public static final int toast_error_other = 2131034276;
    public static final int toast_error_sms_max_times = 2131034277;
    public static final int toast_fail_to_locate_check_connectivity = 2131034278;
    public static final int toast_failed_to_get_weather_due_to_server = 2131034279;
    public static final int toast_finding_car = 2131034280;
    public static final int toast_finding_car_error = 2131034281;
    public static final int toast_full_way_point = 2131034282;
    public static final int toast_invalid_qr_code = 2131034286;
    public static final int toast_is_latest_version = 2131034287;
    public static final int toast_locating_please_hold_on = 2131034288;
    public static final int toast_login_success = 2131034289;
    public static final int toast_network_error = 2131034291;
    public static final int toast_network_parse_error = 2131034292;
    public static final int toast_no_search_result = 2131034293;
    public static final int toast_not_find_car = 2131034294;
    public static final int toast_parse_error = 2131034295;
    public static final int toast_please_set_company = 2131034296;
    public static final int toast_please_set_home = 2131034297;
    public static final int toast_please_type_in_keyword = 2131034298;
    public static final int toast_refresh_error = 2131034299;
    public static final int toast_refresh_success = 2131034300;
    public static final int toast_require_aroundcategory = 2131034304;
    public static final int toast_require_keyword = 2131034305;
    public static final int toast_restart_by_factory_mode = 2131034307;
    public static final int toast_route_fail_no_located = 2131034308;
    public static final int toast_route_plan = 2131034309;
    public static final int toast_route_plan_error = 2131034310;
    public static final int toast_route_plan_ing = 2131034311;
    public static final int toast_route_plan_tip = 2131034312;
    public static final int toast_route_planing = 2131034313;
    public static final int toast_search_un_location = 2131034314;
    public static final int toast_send2car_error = 2131034315;
    public static final int toast_send2car_success = 2131034316;
    public static final int toast_send2car_unlogin = 2131034317;
    public static final int toast_send_to_car = 2131034318;
    public static final int toast_set_end_point = 2131034319;
    public static final int toast_set_start_point = 2131034320;
    public static final int toast_show_debug_mode = 2131034321;
    public static final int toast_start_end_point = 2131034322;
    public static final int toast_start_way_point = 2131034323;
    public static final int toast_sync_error = 2131034324;
    public static final int toast_sync_success = 2131034325;
    public static final int toast_un_location = 2131034326;
    public static final int toast_unkonw_error = 2131034327;
    public static final int toast_unset_company_poi = 2131034328;
    public static final int toast_unset_end_point = 2131034329;
    public static final int toast_unset_home_poi = 2131034330;
    public static final int toast_unset_start_point = 2131034331;
    public static final int toast_walk_too_long = 2131034332;
    public static final int toast_weather_failure_err = 2131034333;
    public static final int toast_weather_network_err = 2131034334;
    public static final int toast_weather_request_err = 2131034335;
    public static final int toast_weather_success = 2131034336;
    public static final int tv_city_location_err = 2131034337;
    public static final int tv_feature = 2131034338;
    public static final int tv_my_location = 2131034339;
    public static final int tv_undefine = 2131034340;
    public static final int tv_undefine_weather = 2131034341;
    public static final int tx_about = 2131034342;
    public static final int tx_accept = 2131034343;
    public static final int tx_add_2_journey = 2131034344;
    public static final int tx_around_category = 2131034345;
    public static final int tx_car_location = 2131034346;
    public static final int tx_clear_record = 2131034347;
    public static final int tx_debugmode = 2131034348;
    public static final int tx_delete = 2131034349;
    public static final int tx_dest = 2131034350;
    public static final int tx_factory_mode_daily = 2131034351;
    public static final int tx_factory_mode_formal = 2131034352;
    public static final int tx_factory_mode_server = 2131034353;
    public static final int tx_factory_mode_test = 2131034354;
    public static final int tx_fav = 2131034355;
    public static final int tx_history_destination = 2131034357;
    public static final int tx_input_legal_phone_number = 2131034358;
    public static final int tx_invalid_vc_code = 2131034359;
    public static final int tx_invoice = 2131034360;
    public static final int tx_item_codescan = 2131034361;
    public static final int tx_item_go_to = 2131034362;
    public static final int tx_item_map = 2131034363;
    public static final int tx_item_my_car = 2131034364;
    public static final int tx_item_nearby = 2131034365;
    public static final int tx_item_route_plan = 2131034366;
    public static final int tx_item_user_center = 2131034367;
    public static final int tx_login = 2131034368;
    public static final int tx_my_car_position = 2131034369;
    public static final int tx_navi_on_foot = 2131034370;
    public static final int tx_no_remind = 2131034371;
    public static final int tx_nofav_data = 2131034372;
    public static final int tx_nohis_data = 2131034373;
    public static final int tx_norev_data = 2131034374;
    public static final int tx_overview_whole_cost = 2131034375;
    public static final int tx_overview_whole_distance_meter = 2131034376;
    public static final int tx_overview_whole_distance_mile = 2131034377;
    public static final int tx_overview_whole_predict_hour = 2131034378;
    public static final int tx_overview_whole_predict_hour_and_minute = 2131034379;
    public static final int tx_overview_whole_predict_minute = 2131034380;
    public static final int tx_poi_fav = 2131034381;
    public static final int tx_poi_un_fav = 2131034382;
    public static final int tx_receive_destination = 2131034383;
    public static final int tx_refresh = 2131034384;
    public static final int tx_reject = 2131034386;
    public static final int tx_require_verification_code = 2131034387;
    public static final int tx_route_overview = 2131034389;
    /**
     * The capital F puts tx_route_plan_Freq_Used at 0x7F050116, one before
     * tx_route_plan_mylocation at 0x7F050117.
     */
    public static final int tx_route_plan_Freq_Used = 2131034390;
    public static final int tx_route_plan_mylocation = 2131034391;
    public static final int tx_route_plan_setDest = 2131034392;
    public static final int tx_route_plan_setWayPoint = 2131034393;
    public static final int tx_route_plan_setstart = 2131034394;
    public static final int tx_route_plan_start_off = 2131034395;
    public static final int tx_route_plan_unlocation = 2131034396;
    public static final int tx_search_food = 2131034397;
    public static final int tx_search_go_company = 2131034398;
    public static final int tx_search_go_favorite = 2131034399;
    public static final int tx_search_go_home = 2131034400;
    public static final int tx_search_go_select_in_map = 2131034401;
    public static final int tx_search_more = 2131034402;
    public static final int tx_search_my_location = 2131034403;
    public static final int tx_search_park = 2131034404;
    public static final int tx_search_petrol_station = 2131034405;
    public static final int tx_search_result = 2131034406;
    public static final int tx_send_2_car = 2131034407;
    public static final int tx_service_clause = 2131034408;
    public static final int tx_service_tel = 2131034409;
    public static final int tx_service_tel_call = 2131034410;
    public static final int tx_service_tel_cancel = 2131034411;
    public static final int tx_service_tel_num = 2131034412;
    public static final int tx_setting = 2131034413;
    public static final int tx_soft_version = 2131034414;
    public static final int tx_start = 2131034415;
    public static final int tx_synchronization = 2131034416;
    public static final int tx_update = 2131034417;
    public static final int tx_update_userinfo_error = 2131034418;
    public static final int tx_view_search_result_load_more = 2131034419;
    public static final int tx_view_search_result_poi = 2131034420;
    public static final int tx_walk_navi = 2131034421;
    public static final int tx_walk_plan_set_dest = 2131034422;
    public static final int tx_walking_route = 2131034423;
    public static final int tx_warn_info = 2131034424;
    public static final int tx_warn_line2_left = 2131034425;
    public static final int tx_warn_line2_right = 2131034426;
    public static final int tx_warn_line3 = 2131034427;
    public static final int tx_warninfo = 2131034428;
    public static final int tx_whole_view_reset = 2131034429;
    public static final int window_cancel = 2131034433;
    public static final int window_pick_photo = 2131034434;
    public static final int window_take_photo = 2131034435;
    public static final int your_license_has_expired = 2131034436;
}
