package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.dto.PoiInfo;

class ReceivedSendToCarClickListener implements View.OnClickListener {
    ReceivedSendToCarClickListener(PoiListAdapter adapter2, PoiInfo poi2) {
        this.adapter = adapter2;
        this.poi = poi2;
    }

    public void onClick(View v) {
        // Only the destination is passed; the first two arguments are null.
        this.adapter.activity.sendRouteToCar(null, null, this.poi);
    }

    final PoiInfo poi;
    final PoiListAdapter adapter;
}
