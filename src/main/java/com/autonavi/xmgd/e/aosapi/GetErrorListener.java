/*
 * Volley error listener for GET requests made by the default client. It logs the HTTP status, or
 * -1 when no network response arrived, together with the message. It then reports code -900 to the
 * callback.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class GetErrorListener implements Response.ErrorListener {
    final DefaultVolleyClient client;
    final ResultCallback callback;

    GetErrorListener(DefaultVolleyClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Logger.logDebugWithTag("get error code statusCode {?}, message= {?}",
                    (error.networkResponse == null) ? -1 : error.networkResponse.statusCode,
                    error.getMessage());
        }
        // -900 marks a request-level failure, distinct from the -901 decode failures raised in
        // parseResponse.
        callback.onError(-900, error.getMessage());
        Logger.logErrorWithTag("get onResponse" , error);
    }
}
