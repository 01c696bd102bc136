/*
 * Pulls the "data" object out of a car-location response and maps it with Gson onto the client's
 * responseClass.
 */
package com.autonavi.xmgd.e.aosapi;

import com.google.gson.Gson;
import com.autonavi.xmgd.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得车当前位置信息的解析类
 */
class CarLocationParser implements ResponseParser {
	final AosVolleyClient client;

	CarLocationParser(AosVolleyClient client) {
		this.client = client;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object parse(String str) throws JSONException {
		// getJSONObject throws JSONException when "data" is missing or not an object, and that
		// exception propagates to the caller of parse.
		JSONObject objects = new JSONObject(str).getJSONObject("data");
		String carLocationInfoJsonString = objects.toString();
		Logger.logDebugWithTag("find car location : {?}",
				carLocationInfoJsonString);
		
		return new Gson().fromJson(carLocationInfoJsonString,
				client.responseClass);
	}

}
