/*
 * Lets swipes on the POI card page through the activity's result list. A left swipe shows the next
 * item and a right swipe the previous one, each through showPoiDetail with the new index.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.view.GDMapPoiInfo;

/**
 * POI fling (swipe) callbacks
 */
class PoiFlingListener implements GDMapPoiInfo.OnPoiFling {

    final MapViewPoiActivity activity;

    PoiFlingListener(MapViewPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFlingLeft() {
        showNextPoi();
    }

    @Override
    public void onFlingRight() {
        showPreviousPoi();
    }

    private void showNextPoi() {
        int next = activity.selectIndex + 1;
        // With no list, or at the last item, the swipe is ignored; for example, index 4 of 5 items
        // stays.
        if (activity.poiItems != null && next < activity.poiItems.size()) {
            PoiItem poi = activity.poiItems.get(next);
            activity.showPoiDetail(poi, activity.poiItems, next);
        }
    }

    private void showPreviousPoi() {
        int prev = activity.selectIndex - 1;
        // At index 0 the swipe is ignored.
        if (prev >= 0) {
            PoiItem poi = activity.poiItems.get(prev);
            activity.showPoiDetail(poi, activity.poiItems, prev);
        }
    }
}
