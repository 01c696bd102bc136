/*
 * Handles the response that says whether favourites need downloading. When result is true it
 * stores the userInfo given at construction in AppPreferences and passes the raw need_down value,
 * as a string, to the callback. When result is false it forwards the response's code and message,
 * and any parse failure is reported as -901 with the raw body.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

import org.json.JSONObject;

/**
 * 解析是否需要同步 need_down
 */
class DownloadFlagListener implements Response.Listener {
	final AosVolleyClient client;
	final ResultCallback callback;
	final UserInfo userInfo;

	DownloadFlagListener(AosVolleyClient client, ResultCallback callback,
			UserInfo userInfo) {
		this.client = client;
		this.callback = callback;
		this.userInfo = userInfo;
	}

	public void handleResponse(String response) {
		Logger.logDebugWithTag("AosResponseSucessListener response : {?}",
				response);
		try {
			JSONObject respObject = new JSONObject(response);
			// A missing result counts as false and takes the error branch.
			boolean resultOk = respObject.optBoolean("result", false);
			if (resultOk) {
				if (callback != null) {
					if (respObject.optInt("need_down", 0) == 0) {

					}
					// The user info is saved only when a callback is present.
					new AppPreferences(client.context).setUserInfo(userInfo);
					// optString gives "" when need_down is absent, and a numeric 1 arrives as "1".
					callback.onResult(respObject.optString("need_down"));
				}
			} else {
				int code = respObject.optInt("code");
				String message = respObject.optString("message");
				if (callback != null) {
					callback.onError(code, message);
				}
			}
		} catch (Exception e) {
			if (callback != null) {
				callback.onError(-901, "parse json error " + response);
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

}
