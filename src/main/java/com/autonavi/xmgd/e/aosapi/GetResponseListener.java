/*
 * Volley success listener for default-client GET requests. onResponse hands the raw body to
 * handleResponse, which logs it and delegates to the client's parseResponse, so decoding and
 * callback dispatch stay in one place.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class GetResponseListener implements Response.Listener<String> {
    final DefaultVolleyClient client;
    final ResultCallback callback;

    GetResponseListener(DefaultVolleyClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void handleResponse(String content) {
        Logger.logDebugWithTag("get response : {?}" , content);
        client.parseResponse(content, callback);
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
