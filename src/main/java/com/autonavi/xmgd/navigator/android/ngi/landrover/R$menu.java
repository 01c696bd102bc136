/*
 * One menu resource id, 2131492864 or 0x7F0C0000, entry 0 of type 0x0C.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$menu
{
    public static final int activity_main = 2131492864;
}
