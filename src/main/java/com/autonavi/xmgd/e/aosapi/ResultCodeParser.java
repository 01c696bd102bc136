/*
 * Returns the response's "code" field as a string, or "" when it is absent; only malformed JSON
 * throws.
 */
package com.autonavi.xmgd.e.aosapi;

import org.json.JSONException;
import org.json.JSONObject;

class ResultCodeParser implements ResponseParser{
	final AosVolleyClient client;

	ResultCodeParser(AosVolleyClient client) {
		this.client  = client;
	}
	@Override
	public Object parse(String str) throws JSONException {
		JSONObject respObject = new JSONObject(str);
		return respObject.optString("code");
	}
	
}
