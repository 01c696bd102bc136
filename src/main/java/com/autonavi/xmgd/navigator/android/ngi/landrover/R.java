package com.autonavi.xmgd.navigator.android.ngi.landrover;

/**
 * @Description 定义一个R类   得到应用资源
 */
public final class R {
}
