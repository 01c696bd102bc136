package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * These are colour resource IDs, not colour values. Each packs package 0x7F, type 0x0A and an
 * entry index, so btn_default_button_textcolor_enable is 0x7F0A0006, entry 6. Resolve them through
 * Resources before drawing.
 */
public final class R$color {
    public static final int btn_default_button_textcolor_enable = 2131361798;
    public static final int btn_default_button_textcolor_normal = 2131361799;
    public static final int btn_default_button_textcolor_press = 2131361800;
    public static final int btn_default_img_text_button_textcolor_enable = 2131361801;
    public static final int btn_default_img_text_button_textcolor_normal = 2131361802;
    public static final int btn_default_img_text_button_textcolor_press = 2131361803;
    public static final int btn_dialog_text_color = 2131361804;
    /**
     * Entries 7 and 9 have no field, so neighbouring names do not imply neighbouring values.
     */
    public static final int btn_login_text_color = 2131361806;
    public static final int btn_verification_code_text_color = 2131361808;
    /**
     * button_text is entry 0x40, far past its alphabetical neighbours. Never derive one colour ID
     * from another by offset.
     */
    public static final int button_text = 2131361856;
    public static final int content_color = 2131361809;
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
    public static final int possible_result_points = 2131361825;
    public static final int result_view = 2131361827;
    public static final int route_plan_set_poi_item_bottom_line_color = 2131361830;
    public static final int route_plan_set_poi_item_name_textcolor = 2131361831;
    public static final int routes_plan_set_poi_item_edit_hintcolor = 2131361832;
    public static final int routes_plan_set_poi_item_edit_name_textcolor = 2131361833;
    public static final int text_color_list_footer_clear_record = 2131361834;
    public static final int text_color_overview_navi = 2131361835;
    public static final int text_color_overview_send2car = 2131361836;
    public static final int text_color_search_result_address = 2131361837;
    public static final int text_color_search_result_poi_name = 2131361838;
    public static final int text_white_color = 2131361840;
    public static final int toast_text_color = 2131361842;
    /**
     * transparent is an ID like the rest. Passed straight to setBackgroundColor, it paints ARGB
     * 0x7F0A0033, a half-opaque dark colour, instead of a clear background.
     */
    public static final int transparent = 2131361843;
    public static final int tv_default_black = 2131361844;
    public static final int tv_homepage_gv_text_color = 2131361845;
    public static final int tv_list_text_color = 2131361846;
    public static final int tv_poi_address = 2131361847;
    public static final int tv_poi_info_text_color = 2131361848;
    public static final int viewfinder_mask = 2131361849;
}
