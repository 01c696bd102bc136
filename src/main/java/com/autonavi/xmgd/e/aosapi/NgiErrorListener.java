/*
 * Turns Volley failures of NGI requests into callback errors, using user-facing messages read from
 * the client's context resources. A connection failure and an HTTP error response both become code
 * -1 with the network-error string. Any other failure becomes -901 with the unknown-error string.
 * With a null callback the error is only logged.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class NgiErrorListener<T> implements Response.ErrorListener {
    final NgiVolleyClient client;
    private ResultCallback<T> callback;

    public NgiErrorListener(NgiVolleyClient client, ResultCallback<T> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // error.getMessage() runs before any check, so error must be non-null.
        Logger.logErrorWithTag("NgiResponseErrorListener  error {?}", error, error.getMessage());
        if (callback != null) {
            // Tested before networkResponse, so a connection failure always maps to -1 whether or
            // not it carries a response.
            if (error instanceof NoConnectionError) {
                Logger.logErrorWithTag("net work error : errorCode = {?} ", null, -1);
                callback.onError(-1, client.context.getString(R.string.toast_network_error));
            } else if (error.networkResponse != null) {
                Logger.logErrorWithTag("net work error {?}: errorCode = {?} ", null,
                        error.networkResponse.statusCode, -1);
                callback.onError(-1, client.context.getString(R.string.toast_network_error));
            } else {
                // Reached when the error is neither a connection failure nor carries an HTTP
                // response.
                callback.onError(-901, client.context.getString(R.string.toast_unkonw_error));
            }
        }
    }
}
