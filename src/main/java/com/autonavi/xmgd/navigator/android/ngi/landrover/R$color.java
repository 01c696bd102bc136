/*
 * Maps color resource names to the int ids that Resources.getColor and similar Android lookups
 * take. Each id reads as 0xPPTTEEEE: package byte 0x7F, type byte 0x0A, then a 16-bit entry index.
 * So 2131361792 is 0x7F0A0000, entry 0. The 65 fields fill entries 0 to 64 with no gap, and the
 * first 64 follow the character order of the names, with capitals first. Every field is a static
 * final int with a constant initializer, so a class that reads one gets the number copied in when
 * it compiles and keeps that number until it is recompiled.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$color
{
    /**
     * Entry 0: a capital C has a lower code than any lowercase letter, which puts this name ahead
     * of aroundAshingColor at entry 1.
     */
    public static final int ColorGrayWhite = 2131361792;
    public static final int aroundAshingColor = 2131361793;
    public static final int aroundDisableColor = 2131361794;
    public static final int background_transparent = 2131361795;
    public static final int blue = 2131361796;
    public static final int btn_blue = 2131361797;
    /**
     * This name and its _enable, _normal and _press forms hold entries 6, 7 and 8. The drawable
     * fields btn_default_button_textcolor and btn_default_img_text_button_textcolor share these
     * stems but are type 0x02 numbers, so one cannot be passed where the other is looked up.
     */
    public static final int btn_default_button_textcolor_enable = 2131361798;
    public static final int btn_default_button_textcolor_normal = 2131361799;
    public static final int btn_default_button_textcolor_press = 2131361800;
    public static final int btn_default_img_text_button_textcolor_enable = 2131361801;
    public static final int btn_default_img_text_button_textcolor_normal = 2131361802;
    public static final int btn_default_img_text_button_textcolor_press = 2131361803;
    public static final int btn_dialog_text_color = 2131361804;
    public static final int btn_gray = 2131361805;
    public static final int btn_login_text_color = 2131361806;
    public static final int btn_red = 2131361807;
    public static final int btn_verification_code_text_color = 2131361808;
    public static final int content_color = 2131361809;
    public static final int dark_blue = 2131361810;
    public static final int defalut_text_color = 2131361811;
    public static final int dialog_bg_color = 2131361812;
    public static final int et_texthintcolor_gray = 2131361813;
    public static final int gap_line_gray = 2131361814;
    public static final int gd_background_dark = 2131361815;
    public static final int gd_background_dark_pressed = 2131361816;
    public static final int gd_background_half_transparent_dark = 2131361817;
    public static final int gd_background_search = 2131361818;
    public static final int gd_background_white = 2131361819;
    public static final int gdtitle_textcolor = 2131361820;
    public static final int general_list_back_color = 2131361821;
    public static final int general_list_divider_color = 2131361822;
    public static final int gray = 2131361823;
    public static final int listItemTextColor = 2131361824;
    public static final int possible_result_points = 2131361825;
    public static final int red = 2131361826;
    public static final int result_view = 2131361827;
    public static final int roundColor = 2131361828;
    public static final int roundProgressColor = 2131361829;
    public static final int route_plan_set_poi_item_bottom_line_color = 2131361830;
    public static final int route_plan_set_poi_item_name_textcolor = 2131361831;
    /**
     * This field is entry 40 and comes after route_plan_set_poi_item_name_textcolor (39), because
     * the underscore after route has a lower code than s.
     * routes_plan_set_poi_item_edit_name_textcolor follows at 41.
     */
    public static final int routes_plan_set_poi_item_edit_hintcolor = 2131361832;
    public static final int routes_plan_set_poi_item_edit_name_textcolor = 2131361833;
    public static final int text_color_list_footer_clear_record = 2131361834;
    public static final int text_color_overview_navi = 2131361835;
    public static final int text_color_overview_send2car = 2131361836;
    public static final int text_color_search_result_address = 2131361837;
    public static final int text_color_search_result_poi_name = 2131361838;
    public static final int text_gray = 2131361839;
    public static final int text_white_color = 2131361840;
    public static final int title_gray = 2131361841;
    public static final int toast_text_color = 2131361842;
    public static final int transparent = 2131361843;
    public static final int tv_default_black = 2131361844;
    public static final int tv_homepage_gv_text_color = 2131361845;
    public static final int tv_list_text_color = 2131361846;
    public static final int tv_poi_address = 2131361847;
    public static final int tv_poi_info_text_color = 2131361848;
    public static final int viewfinder_mask = 2131361849;
    public static final int where_to_history = 2131361850;
    public static final int where_to_home_company = 2131361851;
    public static final int where_to_home_company_noset = 2131361852;
    public static final int where_to_list_text = 2131361853;
    public static final int where_to_top_list = 2131361854;
    /**
     * Entry 63 (0x7F0A003F), the last field whose number keeps the name order.
     */
    public static final int white = 2131361855;
    /**
     * Entry 64 and the highest. By spelling it would fall between btn_verification_code_text_color
     * (16) and content_color (17), yet it is numbered after white, so an entry cannot be inferred
     * from a name's sorted place.
     */
    public static final int button_text = 2131361856;
}
