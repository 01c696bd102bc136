/*
 * Two array resource ids: 2131296256 is 0x7F090000, so car_wash is entry 0 and weather_status is
 * entry 1.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$array
{
    public static final int car_wash = 2131296256;
    public static final int weather_status = 2131296257;
}
