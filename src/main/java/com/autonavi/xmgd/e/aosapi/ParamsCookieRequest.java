package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying typed parameters, the selected query parameters and the
 * session cookie.
 */
class ParamsCookieRequest extends MultipartStringRequest {
	final AosVolleyClient client;
	final Map typedParams;
	final Map queryParams;
	final String[] keys;

	ParamsCookieRequest(AosVolleyClient client, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener, Map typedParams,
			Map queryParams, String[] keys) {
		super(method, url, listener, errorListener);
		this.client = client;
		this.typedParams = typedParams;
		this.queryParams = queryParams;
		this.keys = keys;
	}

	/**
	 * Returned as given; the raw Map must hold FileParam values.
	 */
	@Override
	public Map<String, FileParam> getTypedParams() {
		return this.typedParams;
	}

	/**
	 * Only entries of queryParams named in keys are signed. The map is rebuilt on each call.
	 */
	@Override
	public Map<String, String> getQueryParams() {
		return AosVolleyClient.buildSignedParams(this.queryParams, this.keys);
	}

	/**
	 * Headers are rebuilt on every call, so the current session id from preferences is sent.
	 */
	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie",
				new AppPreferences(client.context).getSessionId());
		return headers;
	}
}
