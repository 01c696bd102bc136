/*
 * Declares no attribute ids, so this class holds no constants to reference.
 */
package com.autonavi.xmgd.navigator.android.ngi.landrover;

public final class R$attr
{
}
