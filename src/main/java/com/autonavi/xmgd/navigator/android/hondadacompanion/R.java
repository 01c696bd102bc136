package com.autonavi.xmgd.navigator.android.hondadacompanion;

public final class R {
}
