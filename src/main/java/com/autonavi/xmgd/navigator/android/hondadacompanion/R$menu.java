package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * Menu IDs, type 0x0C, for MenuInflater. activity_main is 0x7F0C0000.
 */
public final class R$menu {
    public static final int activity_main = 2131492864;
}
