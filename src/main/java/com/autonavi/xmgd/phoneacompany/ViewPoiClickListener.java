/*
 * Answers the buttons of the POI info card on MapViewPoiActivity. Journey and send-to-car go to
 * activity methods. Walk plans a route from the last known location to the POI. The nearby button
 * opens AroundSearchActivity with the item's point and city. The favorite button toggles the shown
 * poiInfo in the favorites table.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDMapPoiInfo;

import java.util.List;

/**
 * POI info button click callbacks
 */
class ViewPoiClickListener implements GDMapPoiInfo.OnPoiClick {

    final MapViewPoiActivity activity;

    ViewPoiClickListener(MapViewPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickAdd2Journey(PoiItem poiItem) {
        activity.navigateToPoi(poiItem);
    }

    @Override
    public void onClickSend2Car(PoiItem poiItem) {
        // Only the activity's poiInfo is sent, as the destination; the clicked item is not used.
        activity.sendRouteToCar((PoiInfo) null, (List) null, activity.poiInfo);
    }

    @Override
    public void onClickWalk(PoiItem poiItem) {
        // Without a known location there is no start point, so a toast is shown instead of
        // planning.
        if (activity.lastLocation == null) {
            activity.showToastRes(R.string.toast_route_fail_no_located);
        } else {
            NaviLatLng startPos = new NaviLatLng(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
            NaviLatLng endPos = PoiConverter.toNaviLatLng(poiItem);
            activity.planWalkRoute(startPos, endPos);
            // endPoi records the walk target on the activity.
            activity.endPoi = poiItem;
        }
    }

    @Override
    public void onClickAround(PoiItem poiItem) {
        Intent intent = new Intent(activity.getApplicationContext(), AroundSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("aroundLoc", PoiConverter.toLatLng(
                poiItem.getLatLonPoint()));
        bundle.putString("cityName", poiItem.getCityName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onClickFavorite(PoiItem poiItem) {
        // Sets the static needRefresh flag on MyFavActivity whichever way the toggle goes.
        MyFavActivity.needRefresh = true;
        if (activity.isFavorite) {
            activity.favoriteDao.markProcessedById(activity.poiInfo.get_id());
            // After removal the poiInfo subtype is set to 1; the adding branch leaves the subtype
            // as it is.
            activity.poiInfo.setSubtype(1);
            activity.isFavorite = false;
        } else {
            activity.addPoi(activity.poiInfo, PoiTable.favPoiTable);
            // isFavorite is read back through findMatch instead of being assumed true after
            // addPoi.
            activity.isFavorite = activity.favoriteDao.findMatch(activity.poiInfo);
        }
        activity.poiInfoView.setFavState(activity.isFavorite);
    }
}
