/*
 * Starts walking route planning from the current position to the row's POI. It first checks the
 * activity's location, then reads the live position from GDService. It sets the start and end
 * points on the activity and calls planWalkRoute with both coordinates.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

/**
 * 步行路线规划
 */
class StartWalkNavigationListener implements View.OnClickListener {
    StartWalkNavigationListener(PoiListAdapter adapter, PoiInfo poi) {
        this.adapter = adapter;
        this.poi = poi;
    }

    public void onClick(View v) {
        if (this.adapter.activity.location == null) {
            this.adapter.activity.showToastRes(R.string.toast_route_fail_no_located);
            return;
        }
        // endPoi is set before the position check below, so it stays changed even when that check
        // fails.
        this.adapter.activity.endPoi = PoiConverter.toPoiItem(this.poi);

        // 获取当前位置
        LatLng latLng = GDService.getInstance().getLatLng();
        // The service position is checked separately from activity.location, and either one
        // missing shows the same toast and stops.
        if (latLng == null) {
            this.adapter.activity.showToastRes(R.string.toast_route_fail_no_located);
            return;
        }

        // 设置起点
        NaviLatLng src = new NaviLatLng(latLng.latitude, latLng.longitude);
        this.adapter.activity.selectedPoi = PoiConverter.naviToPoiItem(src, this.adapter.activity.getString(R.string.tv_my_location));
        // 设置终点
        NaviLatLng dst = new NaviLatLng(PoiConverter.microToDegrees(this.poi.getY()), PoiConverter.microToDegrees(this.poi.getX()));

        // 进行步行路线规划
        this.adapter.activity.planWalkRoute(src, dst);
    }

    final PoiInfo poi;
    final PoiListAdapter adapter;
}
