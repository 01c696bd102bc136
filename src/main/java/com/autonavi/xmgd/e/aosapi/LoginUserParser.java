/*
 * During login, takes the "profile" object from the response and maps it with Gson onto the
 * client's responseClass, logging the profile JSON at debug level first.
 */
package com.autonavi.xmgd.e.aosapi;

import com.google.gson.Gson;
import com.autonavi.xmgd.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录过程中解析用户登录信息
 *
 */
class LoginUserParser implements ResponseParser{
	final AosVolleyClient client;

	LoginUserParser(AosVolleyClient client) {
		this.client = client;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object parse(String str) throws JSONException {
		// Throws JSONException when profile is absent or not an object.
		JSONObject objects = new JSONObject(str).getJSONObject("profile");
		String userInfoJsonString = objects.toString();
		Logger.logDebugWithTag("login  user info : {?}",
				userInfoJsonString);
		
		return new Gson().fromJson(userInfoJsonString,
				client.responseClass);
	}

}
