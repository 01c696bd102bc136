/*
 * Reports failures of the POI list request to a ListCallback, with messages from the client's
 * context resources. A connection failure and an HTTP error response both give -1 with the
 * network-error text. Any other failure gives -901 with the unknown-error text. A null listener
 * means the error is only logged.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;

class PoiListErrorListener implements Response.ErrorListener {
    final NgiVolleyClient client;
    final ListCallback listener;

    PoiListErrorListener(NgiVolleyClient client, ListCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // error.getMessage() is called before any check, so error must be non-null.
        Logger.logErrorWithTag("NgiResponseSucessListener  error {?}", error, error.getMessage());

        if (listener != null) {
            // Checked before networkResponse, so a connection failure always maps to -1 even when
            // it carries a response.
            if (error instanceof NoConnectionError) {
                Logger.logErrorWithTag("net work error : errorCode = {?} ", null, -1);
                listener.onError(-1, client.context.getString(R.string.toast_network_error));
            } else if (error.networkResponse != null) {
                Logger.logErrorWithTag("net work error {?}: errorCode = {?} ", null,
                        error.networkResponse.statusCode, -1);
                listener.onError(-1, client.context.getString(R.string.toast_network_error));
            } else {
                listener.onError(-901, client.context.getString(R.string.toast_unkonw_error));
            }
        }
    }
}
