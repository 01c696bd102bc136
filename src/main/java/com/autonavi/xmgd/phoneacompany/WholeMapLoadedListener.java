package com.autonavi.xmgd.phoneacompany;

import com.amap.api.maps.AMap;

/**
 * Map loaded callback - draws the route and zooms to extent
 */
class WholeMapLoadedListener implements AMap.OnMapLoadedListener {
    final MapWholeActivity activity;

    WholeMapLoadedListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.setupUiSettings(activity.aMap);
        // The route is drawn only after the map has loaded. The camera then zooms to the route.
        activity.drawRoute();
        activity.zoomToRoute();
    }
}
