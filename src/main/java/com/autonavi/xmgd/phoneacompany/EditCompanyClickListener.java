package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * Starts a POI search in mode 3 when its view is clicked. It holds the activity it acts on.
 */
class EditCompanyClickListener implements android.view.View.OnClickListener {
    final RoutePlanActivity activity;

    /**
     * edit company onClick.
     */
    @Override
    public void onClick(View view) {
        activity.startSearchForPoi(3);
    }

    /**
     * Instantiates a new edit company click listener.
     */
    EditCompanyClickListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
