/*
 * Switches the route plan screen to travel mode 0 on click. It writes the activity's travelMode
 * field first and then passes that same value to setTravelMode.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class ByCarTabClickListener implements android.view.View.OnClickListener {
    final RoutePlanActivity activity;

    /**
     * OnClick
     */
    @Override
    public void onClick(View view) {
        activity.travelMode = 0;
        activity.setTravelMode(activity.travelMode);
    }

    /**
     * Instantiates a new by car tab click listener.
     */
    ByCarTabClickListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
