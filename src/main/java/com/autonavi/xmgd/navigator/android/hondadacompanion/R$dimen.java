package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * Dimension IDs, type 0x06; about_list_small_text_size is 0x7F060007. The int is only a lookup
 * key. The size itself comes from getDimension or getDimensionPixelSize, scaled for the device
 * density.
 */
public final class R$dimen {
    public static final int about_list_small_text_size = 2131099655;
    public static final int about_list_text_size = 2131099656;
    /**
     * activity_horizontal_margin and activity_vertical_margin hold entries 0 and 1, ahead of names
     * that sort earlier. In this class, value order does not follow name order.
     */
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_vertical_margin = 2131099649;
    public static final int around_main_type_text_size = 2131099657;
    public static final int around_sub_type_text_size = 2131099658;
    public static final int btn_default_button_textsize = 2131099660;
    public static final int button_text_size = 2131099661;
    public static final int dialog_content_text_size = 2131099662;
    public static final int edittext_text_size = 2131099667;
    public static final int fav_bottombar_img_size = 2131099668;
    public static final int fav_bottombar_text_size = 2131099669;
    public static final int gddialog_corner_size = 2131099670;
    public static final int gddialog_message_text_size = 2131099671;
    public static final int gddialog_title_text_size = 2131099672;
    public static final int gdtitle_height = 2131099673;
    public static final int gdtitle_padding = 2131099674;
    public static final int gdtitle_right_btn_height = 2131099675;
    public static final int gdtitle_right_btn_magin_right = 2131099676;
    public static final int gdtitle_text_size = 2131099677;
    public static final int image_text_button_text_size = 2131099678;
    public static final int item_padding = 2131099679;
    public static final int listview_footer_clear_record_height = 2131099682;
    public static final int listview_footer_clear_record_textsize = 2131099683;
    public static final int map_btn_width = 2131099684;
    public static final int map_margin_right = 2131099685;
    public static final int pc_arrow_height = 2131099686;
    public static final int pc_arrow_width = 2131099687;
    public static final int pc_img_height = 2131099688;
    public static final int pc_img_width = 2131099689;
    /**
     * pc_info_bg_height is entry 2 (0x7F060002), also out of name order.
     */
    public static final int pc_info_bg_height = 2131099650;
    public static final int pc_info_head_height = 2131099690;
    public static final int pc_info_head_magin_size = 2131099691;
    public static final int pc_info_head_width = 2131099692;
    public static final int pc_list_item_gap = 2131099693;
    public static final int pc_list_item_height = 2131099694;
    public static final int pc_list_item_magin_size = 2131099695;
    public static final int pc_list_line_gap_left = 2131099696;
    public static final int pc_list_popupwindow_text_size = 2131099697;
    public static final int pc_list_text_gap = 2131099698;
    public static final int pc_list_text_size = 2131099699;
    public static final int pc_text_img_gap = 2131099700;
    public static final int poi_area_text_size = 2131099701;
    public static final int poi_item_right_size = 2131099702;
    public static final int poi_item_size = 2131099703;
    public static final int poi_name_text_size = 2131099704;
    public static final int route_plan_list_margin = 2131099705;
    public static final int route_plan_listview_textsize = 2131099706;
    public static final int route_plan_set_poi_del_height = 2131099707;
    public static final int route_plan_set_poi_item_height = 2131099708;
    public static final int search_item_height = 2131099709;
    public static final int search_item_name_height = 2131099710;
    public static final int search_result_distance_min_width = 2131099711;
    public static final int text_size_overview_navi = 2131099712;
    public static final int text_size_overview_send2car = 2131099713;
    public static final int text_size_search_result_address = 2131099714;
    public static final int text_size_search_result_poi_name = 2131099715;
    public static final int textview_left_drawable_padding = 2131099716;
    public static final int textview_top_drawable_padding = 2131099717;
    /**
     * A lookup by string through getIdentifier must use toast_min_heigh exactly as written, or it
     * returns 0.
     */
    public static final int toast_min_heigh = 2131099720;
    public static final int toast_min_width = 2131099721;
    public static final int toast_text_size = 2131099722;
    /**
     * The tx_weather_* sizes take consecutive entries 3 to 6, 0x7F060003 to 0x7F060006.
     */
    public static final int tx_weather_layout_height = 2131099651;
    public static final int tx_weather_temperature_marginbottom = 2131099652;
    public static final int tx_weather_temperature_margintop = 2131099653;
    public static final int tx_weather_temperature_textsize = 2131099654;
    public static final int view_margin = 2131099723;
    public static final int warn_button_height = 2131099724;
    public static final int warn_button_text_size = 2131099725;
}
