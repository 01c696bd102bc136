package com.autonavi.xmgd.phoneacompany;

import com.amap.api.navi.AMapNaviViewListener;

/**
 * Navigation view callbacks: cancelling navigation closes the guidance screen; locking or unlocking
 * the map needs nothing here.
 */
class GuideNaviViewListener implements AMapNaviViewListener {
    final MapGuideActivity activity;

    GuideNaviViewListener(MapGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNaviCancel() {
        activity.finish();
    }

    @Override
    public void onLockMap(boolean locked) {
    }
}
