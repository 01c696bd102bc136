/*
 * Each click flips the traffic layer on the guidance map and refreshes the button.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * Traffic toggle button listener
 */
class GuideTrafficToggleListener implements View.OnClickListener {
    final MapGuideActivity activity;

    GuideTrafficToggleListener(MapGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTraffic = !activity.openTraffic;
        // openTraffic and the map's own flag are flipped separately, so they match only if they
        // matched before the click.
        activity.map.setTrafficEnabled(!activity.map.isTrafficEnabled());
        activity.updateTrafficButton();
    }
}
