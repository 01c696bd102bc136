package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.dto.PoiInfo;

class ReceivedSelectRouteClickListener implements View.OnClickListener {
    ReceivedSelectRouteClickListener(PoiListAdapter adapter2, PoiInfo poi2) {
        this.adapter = adapter2;
        this.poi = poi2;
    }

    public void onClick(View v) {
        // Hands this row's POI to route planning. The button is shown only in map mode 1.
        this.adapter.activity.openRoutePlanWithPoi(this.poi);
    }

    final PoiInfo poi;
    final PoiListAdapter adapter;
}
