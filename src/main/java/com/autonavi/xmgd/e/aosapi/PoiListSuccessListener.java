/*
 * Turns a POI list response into PoiInfo objects for a ListCallback. The body is parsed as an
 * NGIPoiDownBody. When its archive reports auth, each item is converted in order with PoiConverter
 * and the whole list is delivered at once through onListResult. When auth is false, the archive's
 * returnCode and message go to onError instead.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiDownBody;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiDownItem;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.util.PoiConverter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class PoiListSuccessListener implements Response.Listener<String> {
    final NgiVolleyClient client;
    final ListCallback listener;

    PoiListSuccessListener(NgiVolleyClient client, ListCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    public void handleResponse(String response) {
        Logger.logDebugWithTag("NgiResponseSucessListener response : {?}", response);
        NGIPoiDownBody responseBody;
        try {
            responseBody = new Gson().fromJson(response, NGIPoiDownBody.class);
            if (responseBody.archive.auth) {
                // A null itemList throws in the loop and is reported as -901. An empty list still
                // delivers an empty result.
                List<NGIPoiDownItem> items = responseBody.archive.itemList;
                List<PoiInfo> poiInfoList = new ArrayList<>();
                for (NGIPoiDownItem item : items) {
                    poiInfoList.add(PoiConverter.toPoiInfo(item));
                }
                if (listener != null) {
                    listener.onListResult(poiInfoList);
                }
            } else {
                if (listener != null) {
                    // returnCode is a string. A value that is not an integer throws
                    // NumberFormatException, which the catch below turns into -901.
                    listener.onError(Integer.parseInt(responseBody.archive.returnCode), responseBody.archive.message);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(-901, "parse json error " + response);
            }
        }
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
