package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * Raw resource IDs, type 0x04, opened as streams through openRawResource. beep is 0x7F040000 and
 * realm_properties is 0x7F040001.
 */
public final class R$raw {
    public static final int beep = 2130968576;
    public static final int realm_properties = 2130968577;
}
