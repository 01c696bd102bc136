/*
 * Click handler for the select-route button that passes the POI captured at bind time to
 * activity.openRoutePlanWithPoi.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.dto.PoiInfo;

class SelectRouteClickListener implements View.OnClickListener {
    final FavPoiAdapter adapter;
    final PoiInfo p;

    SelectRouteClickListener(FavPoiAdapter outer, PoiInfo p) {
        this.adapter = outer;
        this.p = p;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openRoutePlanWithPoi(p);
    }
}
