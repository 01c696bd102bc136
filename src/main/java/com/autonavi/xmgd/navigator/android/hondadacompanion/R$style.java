package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * Style and theme IDs, type 0x08, for setTheme or constructors that take a theme. AppBaseTheme
 * holds entry 0 and AnimationActivity entry 1, and Transparent jumps to 0x2F, so values follow no
 * name order.
 */
public final class R$style {
    public static final int AnimationActivity = 2131230721;
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230722;
    public static final int GdSpinnerStyle = 2131230725;
    public static final int Transparent = 2131230767;
    public static final int WarnAppTheme = 2131230768;
    public static final int da_button_style = 2131230769;
    public static final int dialogContentTheme = 2131230770;
    public static final int edittext_password_style = 2131230771;
    public static final int edittext_style = 2131230772;
    public static final int edittext_style_2_search = 2131230773;
    public static final int gdDialog = 2131230774;
    public static final int gd_button_style = 2131230775;
    public static final int input_text_style = 2131230776;
}
