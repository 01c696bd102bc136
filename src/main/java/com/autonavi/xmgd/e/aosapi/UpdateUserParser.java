/*
 * After a user update, maps the response's "profile" object onto client.responseClass with Gson,
 * logging the profile first.
 */
package com.autonavi.xmgd.e.aosapi;

import com.google.gson.Gson;
import com.autonavi.xmgd.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户信息后的解析类
 */
class UpdateUserParser implements ResponseParser {
	final AosVolleyClient client;

	UpdateUserParser(AosVolleyClient client) {
		this.client = client;
	}

	@Override
	public Object parse(String str) throws JSONException {
		// A missing or non-object profile throws JSONException, which the caller of parse
		// receives.
		JSONObject objects = new JSONObject(str).getJSONObject("profile");
		String userInfoJsonString = objects.toString();
		Logger.logDebugWithTag("update user info : {?}",
				userInfoJsonString);

		return new Gson().fromJson(userInfoJsonString,
				client.responseClass);
	}
}
