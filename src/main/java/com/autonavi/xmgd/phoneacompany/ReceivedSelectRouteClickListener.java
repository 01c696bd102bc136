/*
 * Route-planning button handler that passes the PoiInfo captured when the row was bound to the
 * activity's openRoutePlanWithPoi.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.dto.PoiInfo;

class ReceivedSelectRouteClickListener implements View.OnClickListener {
    ReceivedSelectRouteClickListener(PoiListAdapter adapter, PoiInfo poi) {
        this.adapter = adapter;
        this.poi = poi;
    }

    public void onClick(View v) {
        this.adapter.activity.openRoutePlanWithPoi(this.poi);
    }

    final PoiInfo poi;
    final PoiListAdapter adapter;
}
