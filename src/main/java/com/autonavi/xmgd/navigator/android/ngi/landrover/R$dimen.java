/*
 * Maps dimension resource names to the int ids that Resources.getDimension and
 * getDimensionPixelSize take. Ids read as 0x7F06 plus a 16-bit entry: 2131099648 is 0x7F060000,
 * and the 78 fields hold entries 0 to 77 with no gap. Fields are listed by name, but the numbers
 * are not. Seven names own entries 0 to 6, and the others count up by name from entry 7. Each
 * field is a compile-time constant, so reading classes carry the number they were compiled with.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$dimen
{
    /**
     * Entry 7 (2131099655 - 2131099648), the first of the name-ordered run that ends at
     * warn_button_text_size, entry 77.
     */
    public static final int about_list_small_text_size = 2131099655;
    public static final int about_list_text_size = 2131099656;
    /**
     * Entry 0, with activity_vertical_margin at entry 1, though both are listed after the about_
     * names. Look up by the number, not by the position in this class.
     */
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_vertical_margin = 2131099649;
    public static final int around_main_type_text_size = 2131099657;
    public static final int around_sub_type_text_size = 2131099658;
    public static final int btn_common_height = 2131099659;
    public static final int btn_default_button_textsize = 2131099660;
    public static final int button_text_size = 2131099661;
    public static final int dialog_content_text_size = 2131099662;
    public static final int edge_margin_10dp = 2131099663;
    public static final int edge_margin_20dp = 2131099664;
    public static final int edge_padding_10dp = 2131099665;
    public static final int edge_padding_20dp = 2131099666;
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
    public static final int list_item_btn_height = 2131099680;
    public static final int list_item_height = 2131099681;
    public static final int listview_footer_clear_record_height = 2131099682;
    public static final int listview_footer_clear_record_textsize = 2131099683;
    public static final int map_btn_width = 2131099684;
    public static final int map_margin_right = 2131099685;
    public static final int pc_arrow_height = 2131099686;
    public static final int pc_arrow_width = 2131099687;
    public static final int pc_img_height = 2131099688;
    public static final int pc_img_width = 2131099689;
    /**
     * Entry 2, placed by name between pc_img_width (41) and pc_info_head_height (42). By number it
     * belongs to the seven-entry block at the start.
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
    public static final int title_back_height = 2131099718;
    public static final int title_height = 2131099719;
    public static final int toast_min_heigh = 2131099720;
    public static final int toast_min_width = 2131099721;
    public static final int toast_text_size = 2131099722;
    /**
     * The four tx_weather_ names take entries 3 to 6, which completes the block before
     * about_list_small_text_size at 7. By name they sit after toast_text_size (74) and before
     * view_margin (75).
     */
    public static final int tx_weather_layout_height = 2131099651;
    public static final int tx_weather_temperature_marginbottom = 2131099652;
    public static final int tx_weather_temperature_margintop = 2131099653;
    public static final int tx_weather_temperature_textsize = 2131099654;
    public static final int view_margin = 2131099723;
    public static final int warn_button_height = 2131099724;
    /**
     * Entry 77 (0x7F06004D), the highest. A number from this class only matches the resource table
     * it was built together with.
     */
    public static final int warn_button_text_size = 2131099725;
}
