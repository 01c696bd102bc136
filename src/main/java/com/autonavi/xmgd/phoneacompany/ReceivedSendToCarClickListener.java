/*
 * Send-to-car button handler that passes the row's PoiInfo, captured at bind time, to
 * sendRouteToCar with both other arguments null.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.dto.PoiInfo;

class ReceivedSendToCarClickListener implements View.OnClickListener {
    ReceivedSendToCarClickListener(PoiListAdapter adapter, PoiInfo poi) {
        this.adapter = adapter;
        this.poi = poi;
    }

    public void onClick(View v) {
        this.adapter.activity.sendRouteToCar(null, null, this.poi);
    }

    final PoiInfo poi;
    final PoiListAdapter adapter;
}
