/*
 * Finishes setting up the cruise map once it has loaded: it shows the locate button, applies the
 * UI settings, enables the compass, centres on the current location and sets zoom 16.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

class CruiseMapLoadedListener implements AMap.OnMapLoadedListener {
    final MapCruiseActivity activity;

    CruiseMapLoadedListener(MapCruiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.findViewById(R.id.btn_locate_id).setVisibility(View.VISIBLE);
        activity.setupUiSettings(activity.map);
        activity.map.getUiSettings().setCompassEnabled(true);
        activity.updateMyLocation(activity.map);
        // moveCamera jumps straight to zoom 16 without animation.
        activity.map.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
    }
}
