/*
 * Turns a reverse-geocode result into a POI shown on the cruise map. The address text joins
 * province, city and district, plus the street and number when present. The first nearby POI
 * title, if there is one, becomes the snippet, and the position comes from the original query
 * point. A non-zero result code or a missing address produces an error toast instead. The
 * forward-geocode callback is ignored.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

/**
 * Geocode search result callback
 */
class CruiseRegeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    final MapCruiseActivity activity;

    CruiseRegeocodeListener(MapCruiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Logger.logDebugWithTag("{?} queryPoi onRegeocodeSearched  rCode = {?} result = {?}", this, rCode, result);
        // Any code other than 0 counts as failure, and nothing else in the result is read.
        if (rCode != 0) {
            activity.showToastRes(R.string.toast_cannot_get_poiinfo_with_query);
            return;
        }

        RegeocodeAddress addr = result.getRegeocodeAddress();
        LatLonPoint loc = null;
        RegeocodeQuery query = result.getRegeocodeQuery();
        // The query point, not a point from the address, becomes the POI position; when there is
        // no query, loc stays null.
        if (query != null) {
            loc = query.getPoint();
            Logger.logDebugWithTag(" queryPoi onRegeocodeSearched latLonPoint {?},{?}", loc.getLatitude(), loc.getLongitude());
        }
        if (addr != null) {
            Logger.logDebugWithTag(" queryPoi onRegeocodeSearched size {?}", addr.getPois().size());
            String province = addr.getProvince();
            String city = addr.getCity();
            String district = addr.getDistrict();
            Logger.logDebugWithTag(" queryPoi onRegeocodeSearched province {?},city {?},district {?}", addr.getProvince(), addr.getCity(), addr.getDistrict());

            String addressText;
            String via;
            // The parts are joined with no separators, so for example A, B and C with street S and
            // number 5 give ABCS5.
            addressText = province + city + district;

            StreetNumber sNumber = addr.getStreetNumber();
            if (sNumber != null) {
                String street = sNumber.getStreet();
                String number = sNumber.getNumber();
                addressText = addressText + street + number;
            }

            // An address that is blank after trimming shows nothing and gives no toast.
            if (addressText != null && addressText.trim().length() != 0) {
                via = null;
                // Only the first POI in the list is used, wrapped in fixed text; an empty list
                // leaves the snippet null.
                if (addr.getPois().size() > 0) {
                    via = "在" + addr.getPois().get(0).getTitle() + "附近";
                }

                PoiItem poi = new PoiItem(null, loc, addressText, via);
                this.activity.showPoi(poi);
            }
        } else {
            activity.showToastRes(R.string.toast_cannot_get_poiinfo_with_error);
        }
    }
}
