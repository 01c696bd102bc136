/*
 * Handles the success side of a Volley request. It first reads the body as a generic
 * ResponseObject through the client's jsonParser. Only when that object's result flag is set does
 * it run the optional ResponseParser on the same raw body and pass the outcome to onResult. A
 * false result forwards the server's code and message. A JSONException gives -901 with the
 * parse-error string resource, and any other exception gives -900 with the network-parse-error
 * resource.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.dto.aos.ResponseObject;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

import org.json.JSONException;

/**
 * response listener ,can parse response
 */
class ParsedResponseListener<T> implements Response.Listener {
	final AosVolleyClient client;
	private ResultCallback<T> callback;
	private ResponseParser<T> parser;

	public ParsedResponseListener(AosVolleyClient client,
			ResultCallback<T> callback, ResponseParser<T> parser) {
		this.client = client;
		this.callback = callback;
		this.parser = parser;
	}

	public void handleResponse(String response) {
		Logger.logDebugWithTag("AosResponseSucessListener response : {?}",
				response);
		try {
			ResponseObject respObject = client.jsonParser.fromJson(response, ResponseObject.class);
			if (respObject.result) {
				// With no parser, onResult receives null, so a caller that only needs the success
				// signal can pass a null parser.
				T ret = null;
				if (this.parser != null) {
					ret = this.parser.parse(response);
				}
				if (callback != null) {
					callback.onResult(ret);
				}
			} else {
				if (callback != null) {
					callback.onError(respObject.code, respObject.message);
				}
			}
		} catch (JSONException e) {
			if (callback != null) {
				Logger.logErrorWithTag("errorCode = {?} : {?}", (Throwable) null,-901,"parse json error " + response);
				callback.onError(-901, client.context.getString(R.string.toast_parse_error));
			}
		} catch(Exception e) {
			if (callback != null) {
				Logger.logErrorWithTag("errorCode = {?} : {?}", (Throwable) null,-900,"parse json error " + response);
				callback.onError(-900, client.context.getString(R.string.toast_network_parse_error));
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
}
