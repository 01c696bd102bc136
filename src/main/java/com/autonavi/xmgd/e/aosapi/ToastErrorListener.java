/*
 * Reports a Volley failure to a ResultCallback using user-facing string resources. No connection
 * and HTTP error statuses both give -1 with the network-error text, and other failures give -901
 * with the unknown-error text. The HTTP status code appears only in the log, not in the message.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class ToastErrorListener<T> implements Response.ErrorListener {
	final AosVolleyClient client;
	private ResultCallback<T> callback;

	public ToastErrorListener(AosVolleyClient client, ResultCallback<T> callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.logErrorWithTag("AosResponseSucessListener  error {?}", error,
				error.getMessage());
		if (callback != null) {
			if (error instanceof NoConnectionError) {
				Logger.logErrorWithTag("net work error : errorCode = {?} ",
						(Throwable) null, -1);
				callback.onError(-1,
						client.context.getString(R.string.toast_network_error));
			} else {
				if (error.networkResponse != null) {

					// Arguments are the status first, then -1, so the log line shows the HTTP
					// status followed by the code sent to the callback.
					Logger.logErrorWithTag(
							"net work error {?}: errorCode = {?} ",
							(Throwable) null, error.networkResponse.statusCode,
							-1);
					callback.onError(
							-1,
							client.context
									.getString(R.string.toast_network_error));
				} else {
					callback.onError(-901, client.context.getString(R.string.toast_unkonw_error));					
				}
			}
		}
	}
}
