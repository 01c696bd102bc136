/*
 * Applies setupUiSettings to the activity's map once the map reports that it has finished loading.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.maps.AMap;

/**
 * Map loaded callback
 */
class ViewPoiMapLoadedListener implements AMap.OnMapLoadedListener {

    final MapViewPoiActivity activity;

    ViewPoiMapLoadedListener(MapViewPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.setupUiSettings(activity.map);
    }
}
