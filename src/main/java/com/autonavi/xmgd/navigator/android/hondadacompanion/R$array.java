package com.autonavi.xmgd.navigator.android.hondadacompanion;

/**
 * Array IDs: car_wash is 0x7F090000 (package 0x7F, type 0x09, entry 0) and weather_status is entry
 * 1.
 */
public final class R$array {
    public static final int car_wash = 2131296256;
    public static final int weather_status = 2131296257;
}
