/*
 * Turns a Volley request failure into a ListCallback error. A NoConnectionError and any failure
 * carrying an HTTP response both give code -1; in the second case the status code is appended to
 * the message. Every other failure gives -901.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;

/**
 * error handler class
 */
class AosErrorListener implements Response.ErrorListener {
	final AosVolleyClient client;
	final ListCallback callback;

	AosErrorListener(AosVolleyClient client, ListCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.logErrorWithTag("AosResponseSucessListener  error {?}", error,
				error.getMessage());
		// With a null callback the failure is only logged.
		if (callback != null) {
			if (error instanceof NoConnectionError) {
				callback.onError(-1, "net work error");
			} else {
				if (error.networkResponse != null) {
					callback.onError(-1, "net work error:"
							+ error.networkResponse.statusCode);
				} else {
					callback.onError(-901, "other exception ");
				}
			}
		}
	}

}
