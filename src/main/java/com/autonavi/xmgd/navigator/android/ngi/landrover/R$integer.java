/*
 * Two integer resource ids, 0x7F070000 and 0x7F070001, of the kind Resources.getInteger takes.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$integer
{
    public static final int qr_max_camera_frame_height = 2131165184;
    public static final int qr_max_camera_frame_width = 2131165185;
}
