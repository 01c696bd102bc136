/*
 * Maps style and theme names to the int ids that Context.setTheme and view constructors taking a
 * style resource accept. Ids read as 0x7F08 plus a 16-bit entry: 2131230720 is 0x7F080000. The 61
 * fields hold entries 0 to 60 with no gap. Numbers mostly follow the names but not everywhere:
 * AppBaseTheme is 0, ahead of AnimationActivity at 1, and TextAppearanceSizeSixteen (46) comes
 * after the three TextAppearance_ names (43 to 45). Each field is a compile-time constant copied
 * into reading classes.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$style
{
    /**
     * Entry 1. It is listed first by name but numbered after AppBaseTheme, which holds 0
     * (0x7F080000).
     */
    public static final int AnimationActivity = 2131230721;
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230722;
    public static final int CheckCodeEdittextStyle = 2131230723;
    public static final int CompanionListViewStyle = 2131230724;
    public static final int GdSpinnerStyle = 2131230725;
    public static final int HeaderBarBackgroundStyle = 2131230726;
    public static final int HeaderBarLeftButtonStyle = 2131230727;
    public static final int HeaderBarRightButtonStyle = 2131230728;
    public static final int HeaderBarTextViewStyle = 2131230729;
    /**
     * Entry 10. CheckCodeEdittextStyle (3) is a separate style, and each NGIHeaderBar name (13 to
     * 16) likewise has its own id apart from its HeaderBar counterpart (6 to 9).
     */
    public static final int NGICheckCodeEdittextStyle = 2131230730;
    public static final int NGICustomProgressDialog = 2131230731;
    public static final int NGIEdgePaddingStyle = 2131230732;
    public static final int NGIHeaderBarBackgroundStyle = 2131230733;
    public static final int NGIHeaderBarLeftButtonStyle = 2131230734;
    public static final int NGIHeaderBarRightButtonStyle = 2131230735;
    public static final int NGIHeaderBarTextViewStyle = 2131230736;
    public static final int NGIListItemDoubleLineTextViewStyle = 2131230737;
    public static final int NGIListItemSingleLineTextViewStyle = 2131230738;
    public static final int NGIPasswordEditTextStyle = 2131230739;
    public static final int NGIPhonEditTextStyle = 2131230740;
    public static final int NGITextAppearanceSizeSixteen = 2131230741;
    public static final int NGIVerticalLineStyle = 2131230742;
    /**
     * Entry 23. Among the NGI names, those with an uppercase letter next take 10 to 22, and those
     * with a lowercase letter take 23 to 42.
     */
    public static final int NGIbtnWithRightArrowStyle = 2131230743;
    public static final int NGIcommonuseBtnStyle = 2131230744;
    public static final int NGIgrayHintTextStyle = 2131230745;
    public static final int NGIlargeBlackTextStyle = 2131230746;
    public static final int NGIlargeWhiteTextStyle = 2131230747;
    public static final int NGIlinkTextStyle = 2131230748;
    public static final int NGImediumBlackTextStyle = 2131230749;
    public static final int NGImediumBlueTextStyle = 2131230750;
    public static final int NGImediumWhiteTextStyle = 2131230751;
    public static final int NGInormalBtnStyle = 2131230752;
    public static final int NGIselectViewStyle = 2131230753;
    public static final int NGIsmallBlackTextStyle = 2131230754;
    public static final int NGIsmallWhiteTextStyle = 2131230755;
    public static final int NGIsubTitleContentStyle = 2131230756;
    public static final int NGIsubtitleBtnWithRightArrowStyle = 2131230757;
    public static final int NGItextContentPaddingStyle = 2131230758;
    public static final int NGItextContentStyle = 2131230759;
    public static final int NGItextEllipStyle = 2131230760;
    public static final int NGItextWithHintStyle = 2131230761;
    public static final int NGItipsTextStyle = 2131230762;
    public static final int TextAppearance_Large = 2131230763;
    public static final int TextAppearance_Medium = 2131230764;
    public static final int TextAppearance_Small = 2131230765;
    /**
     * Entry 46, numbered after TextAppearance_Large, _Medium and _Small (43 to 45).
     * NGITextAppearanceSizeSixteen is a different style at 21.
     */
    public static final int TextAppearanceSizeSixteen = 2131230766;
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
    public static final int mediumBlackTextStyle = 2131230777;
    public static final int smallBlackTextStyle = 2131230778;
    public static final int smallWhiteTextStyle = 2131230779;
    /**
     * Entry 60 (0x7F08003C), the highest. The 61 fields cover 0 to 60 without gaps.
     */
    public static final int subTitleContentStyle = 2131230780;
}
