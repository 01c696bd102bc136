package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * Layout IDs, type 0x03, for setContentView or LayoutInflater.inflate; activity_about is
 * 0x7F030000. No fields hold entries 0x0C to 0x0F or 0x26 and 0x27, so the values have gaps.
 */
public final class R$layout {
    public static final int activity_about = 2130903040;
    public static final int activity_aroundsearch = 2130903041;
    public static final int activity_capture = 2130903042;
    public static final int activity_da_setting = 2130903043;
    public static final int activity_history_destination = 2130903044;
    public static final int activity_home_page = 2130903045;
    public static final int activity_login = 2130903046;
    /**
     * This activity_main (0x7F030007) differs from the menu of the same name (0x7F0C0000). Both
     * are plain int, so passing the wrong one compiles, and the mistake shows only at run time.
     */
    public static final int activity_main = 2130903047;
    public static final int activity_map_car_position = 2130903048;
    public static final int activity_map_guide = 2130903049;
    public static final int activity_map_whole = 2130903050;
    public static final int activity_my_fav = 2130903051;
    public static final int activity_person_center = 2130903056;
    public static final int activity_received_destination = 2130903057;
    public static final int activity_route_plan = 2130903058;
    public static final int activity_search = 2130903059;
    public static final int activity_search_result = 2130903060;
    public static final int activity_service_clause = 2130903061;
    public static final int activity_suggest_city = 2130903062;
    public static final int activity_title = 2130903063;
    public static final int activity_view_map = 2130903064;
    public static final int activity_view_poi = 2130903065;
    public static final int activity_warn = 2130903066;
    public static final int gd_toast_layout = 2130903067;
    public static final int home_page_weather = 2130903068;
    public static final int item_aroundsearch_group = 2130903069;
    public static final int item_home_page = 2130903070;
    public static final int item_search_keyword = 2130903071;
    public static final int item_search_result = 2130903072;
    public static final int item_search_result_footer = 2130903073;
    public static final int item_suggest_city = 2130903074;
    public static final int item_suggest_city_header = 2130903075;
    public static final int line_layout = 2130903076;
    public static final int listview_footer_textview = 2130903077;
    public static final int poi_list_item = 2130903080;
    public static final int route_plan_set_poi_item = 2130903081;
    public static final int route_plan_set_poi_listview_item = 2130903082;
    public static final int route_plan_set_poi_midline = 2130903083;
    public static final int search_keyword_inputs = 2130903084;
    public static final int selectpic_popupwindow = 2130903085;
    public static final int view_gddialog = 2130903086;
    public static final int view_gdtitle = 2130903087;
    public static final int view_gdtitle_routeplan = 2130903088;
    public static final int view_image_text_button = 2130903089;
    public static final int view_person_info = 2130903090;
    public static final int view_poi_info = 2130903091;
    public static final int view_routeplan_poi = 2130903092;
    public static final int view_zoom_button = 2130903093;
}
