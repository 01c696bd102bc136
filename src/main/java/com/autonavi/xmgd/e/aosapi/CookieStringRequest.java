/*
 * Builds a Volley string request whose success goes through ParsedResponseListener (parser, then
 * callback) and whose failure goes through ToastErrorListener, both bound to the same callback.
 * When cookie is true the request sends only a Cookie header holding the stored session id.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose response is parsed by a ResponseParser and that can
 * send the session cookie.
 */
class CookieStringRequest<T> extends StringRequest {
	final AosVolleyClient client;
	private boolean cookieEnabled;

	public CookieStringRequest(AosVolleyClient client, int method, String url,
			ResultCallback<T> callback,
			ResponseParser<T> parser, boolean cookie) {
		super(method, url,
				new ParsedResponseListener<T>(client,callback, parser),
				new ToastErrorListener<T>(client,callback));
		this.client = client;
		this.cookieEnabled = cookie;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// With cookies off, Volley's default headers are used unchanged.
		if (!cookieEnabled) {
			return super.getHeaders();
		}
		// A fresh map holding only the Cookie entry replaces the default headers. The session id
		// is read from AppPreferences each time headers are requested, so the value current at
		// that moment is sent.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie",
				new AppPreferences(client.context).getSessionId());
		return headers;
	}

}
