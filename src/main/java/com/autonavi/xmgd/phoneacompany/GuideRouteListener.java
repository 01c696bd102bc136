/*
 * Holds the navigation callbacks for MapGuideActivity. Route success and route failure are
 * ignored. On arrival it shows a message and, five seconds later, sends the activity home through
 * ArriveResetRunnable.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.navi.listener.NaviListenerAdapter;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

/**
 * Route calculation and arrival callbacks.
 */
class GuideRouteListener extends NaviListenerAdapter {
    final MapGuideActivity activity;

    GuideRouteListener(MapGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onArriveDestination() {
        // The adapter's own arrival handling runs first.
        super.onArriveDestination();
        activity.showQrMessage(activity.getString(R.string.toast_arrive_destination));
        activity.handler.postDelayed(new ArriveResetRunnable(this), 5000L);
    }
}
