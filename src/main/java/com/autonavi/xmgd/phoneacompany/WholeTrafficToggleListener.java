/*
 * Toggles traffic on the whole-route map: it saves the new openTraffic value to settings and flips
 * the map's own traffic flag.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * Traffic toggle button listener
 */
class WholeTrafficToggleListener implements View.OnClickListener {
    final MapWholeActivity activity;

    WholeTrafficToggleListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTraffic = !activity.openTraffic;
        // In navi mode the value goes to the walk setting, and otherwise to the driver setting.
        if (activity.isNaviMode) {
            activity.settings.setMapWholeWalk(activity.openTraffic);
        } else {
            activity.settings.setMapWholeDriver(activity.openTraffic);
        }

        activity.aMap.setTrafficEnabled(!activity.aMap.isTrafficEnabled());
        activity.updateTrafficButton();
    }
}
