/*
 * Handles the first step of a POI download. The body is parsed as an NGIPoiDownBody. When its
 * archive reports auth, NgiVolleyClient.sendSyncRequest starts a follow-up request with the same
 * access token and list callback, so this listener never delivers a list itself. Otherwise the
 * archive's returnCode, parsed as an integer, and its message go to onError.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiDownBody;
import com.autonavi.xmgd.log.Logger;
import com.google.gson.Gson;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;

class PoiDownSuccessListener implements Response.Listener<String> {
    final NgiVolleyClient client;
    final String accessToken;
    final ListCallback listener;

    PoiDownSuccessListener(NgiVolleyClient client, String accessToken, ListCallback listener) {
        this.client = client;
        this.accessToken = accessToken;
        this.listener = listener;
    }

    public void handleResponse(String response) {
        Logger.logDebugWithTag("NgiResponseSucessListener response : {?}", response);
        NGIPoiDownBody responseBody;
        try {
            responseBody = new Gson().fromJson(response, NGIPoiDownBody.class);
            if (responseBody.archive.auth) {
                NgiVolleyClient.sendSyncRequest(client, accessToken, listener);
            } else {
                if (listener != null) {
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
