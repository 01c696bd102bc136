/*
 * Answers the buttons of the POI info card on the cruise map. Journey and send-to-car actions go
 * to MapCruiseActivity. The nearby button opens AroundSearchActivity with the item's coordinates
 * and city. The favorite button toggles the activity's stored poi in the favorites table and
 * refreshes the card's star. Walking does nothing.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDMapPoiInfo;

/**
 * POI marker click callbacks - delegates to activity methods
 */
class CruisePoiClickListener implements GDMapPoiInfo.OnPoiClick {

    final MapCruiseActivity activity;

    CruisePoiClickListener(MapCruiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickAdd2Journey(PoiItem item) {
        activity.navigateToPoi(item);
    }

    @Override
    public void onClickSend2Car(PoiItem item) {
        // Sends the activity's stored poi as the destination, with no start and no waypoints; the
        // clicked item is not used.
        activity.sendRouteToCar(null, null, activity.poi);
    }

    @Override
    public void onClickWalk(PoiItem item) {
    }

    @Override
    public void onClickAround(PoiItem item) {
        Intent intent = new Intent(activity.getApplicationContext(), AroundSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("aroundLoc", PoiConverter.toLatLng(
                item.getLatLonPoint()));
        bundle.putString("cityName", item.getCityName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onClickFavorite(PoiItem item) {
        if (activity.isFavorite) {
            activity.favoriteDao.markProcessedById(activity.poi.get_id());
            activity.isFavorite = false;
        } else {
            activity.addPoi(activity.poi, PoiTable.favPoiTable);
            // After adding, isFavorite is read back through findMatch instead of being set to
            // true, so the star follows the table.
            activity.isFavorite = activity.favoriteDao.findMatch(activity.poi);
        }
        activity.poiInfoView.setFavState(activity.isFavorite);
    }
}
