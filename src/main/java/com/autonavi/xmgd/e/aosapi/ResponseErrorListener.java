/*
 * Maps a Volley failure onto a ResultCallback with the same codes as AosErrorListener. No
 * connection or an HTTP error status gives -1, with the status appended to the message, and a
 * failure with neither gives -901.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class ResponseErrorListener implements Response.ErrorListener{
	final AosVolleyClient client;
	final ResultCallback callback;

	ResponseErrorListener(AosVolleyClient client, ResultCallback callback) {
		this.client =client;
		this.callback = callback;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.logErrorWithTag("AosResponseSucessListener  error {?}", error,
				error.getMessage());
		// Without a callback the failure is only logged.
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
