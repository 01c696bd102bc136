/*
 * Two raw resource ids, entries 0 and 1 of type 0x04, of the kind Resources.openRawResource takes.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$raw
{
    public static final int beep = 2130968576;
    public static final int realm_properties = 2130968577;
}
