package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.autonavi.xmgd.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the session cookie and all its parameters packed into "in"; only channel, batch_id and done
 * are signed.
 */
class FilteredCookieRequest extends StringRequest {
	final AosVolleyClient client;
	final Map params;

	FilteredCookieRequest(AosVolleyClient client, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener, Map params) {
		super(method, url, listener, errorListener);
		this.client = client;
		this.params = params;
	}

	/**
	 * Replaces Volley's default headers rather than merging them. The session id is re-read from
	 * preferences on every call, so a newer login is sent.
	 */
	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie",
				new AppPreferences(client.context).getSessionId());
		return headers;
	}

	/**
	 * The keys whose values are signed; every parameter is sent.
	 */
	@Override
	protected Map<String, String> getParams() {
		return AosVolleyClient.buildSignedParams(params, new String[] { "channel", "batch_id",
				"done" });
	}
}
