/*
 * Maps enum ordinals to fixed case numbers for switches over ReceivedBarAction and
 * EditButtonState. A switch indexes an array by ordinal() and branches on the stable numbers 1, 2
 * and so on. Both arrays are filled once, in the static initializer.
 */
package com.autonavi.xmgd.phoneacompany;

//ReceivedDestinationActivity中枚举switch语句的序号映射表
class EnumSwitchMapHolder {
    static final int[] $SwitchMap$com$autonavi$xmgd$phoneacompany$ReceivedBarAction;
    static final int[] $SwitchMap$com$autonavi$xmgd$phoneacompany$EditButtonState;

    static {
        // The array is sized by values().length; an ordinal with no entry keeps 0, which matches
        // none of the numbered cases.
        $SwitchMap$com$autonavi$xmgd$phoneacompany$ReceivedBarAction = new int[ReceivedBarAction.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for a missing constant skips only
        // that entry and the rest of the map is still filled.
        try {
            $SwitchMap$com$autonavi$xmgd$phoneacompany$ReceivedBarAction[ReceivedBarAction.bar_refresh.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$autonavi$xmgd$phoneacompany$ReceivedBarAction[ReceivedBarAction.bar_del.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$autonavi$xmgd$phoneacompany$EditButtonState = new int[EditButtonState.values().length];
        try {
            $SwitchMap$com$autonavi$xmgd$phoneacompany$EditButtonState[EditButtonState.btn_invisible.ordinal()] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$autonavi$xmgd$phoneacompany$EditButtonState[EditButtonState.btn_edit.ordinal()] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$autonavi$xmgd$phoneacompany$EditButtonState[EditButtonState.btn_check_all.ordinal()] = 3;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$autonavi$xmgd$phoneacompany$EditButtonState[EditButtonState.btn_invert_check.ordinal()] = 4;
        } catch (NoSuchFieldError e6) {
        }
    }
}
