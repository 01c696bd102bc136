/*
 * Click handler for the send-to-car button that calls activity.sendRouteToCar with the bound POI
 * and null for both of the first two arguments.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.dto.PoiInfo;

class SendToCarClickListener implements View.OnClickListener {

    final FavPoiAdapter adapter;
    final PoiInfo p;

    SendToCarClickListener(FavPoiAdapter outer, PoiInfo p) {
        this.adapter = outer;
        this.p = p;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.sendRouteToCar(null, null, p);
    }

}
