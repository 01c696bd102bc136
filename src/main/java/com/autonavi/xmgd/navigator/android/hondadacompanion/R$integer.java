package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * Integer resource IDs, type 0x07. The camera frame limits come from getInteger, not from these
 * constants.
 */
public final class R$integer {
    public static final int qr_max_camera_frame_height = 2131165184;
    public static final int qr_max_camera_frame_width = 2131165185;
}
