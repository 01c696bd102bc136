/*
 * Reports every Volley failure of a favourite sync request to the list callback as -900 with the
 * error's message, then logs it. The callback and the error must both be non-null.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;

class SyncErrorListener implements Response.ErrorListener {
    final DefaultVolleyClient client;
    final ListCallback callback;

    SyncErrorListener(DefaultVolleyClient client, ListCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(-900, error.getMessage());
        Logger.logErrorWithTag("requireSmsCode onResponse:{?}", error);
    }
}
