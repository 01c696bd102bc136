package com.autonavi.xmgd.phoneacompany;

import com.amap.api.navi.AMapNaviViewListener;

/**
 * Navigation view callbacks: cancelling navigation closes the guidance screen; the other buttons
 * of the view need nothing here.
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
    public void onNaviSetting() {
    }

    @Override
    public void onNaviMapMode(int mode) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean locked) {
    }
}
