/*
 * Reads a favourites response and collects the entries marked for deletion. When result is true it
 * stores the constructor's userInfo in AppPreferences, then walks the "data" array. Every object
 * with a non-blank id and an ac of 3 (also 3 when ac is absent) becomes a PoiInfo with oprtype 3
 * and that id, and the list, possibly empty, goes to onListResult. When result is false the code
 * and message are forwarded, and any exception is logged and reported as -901 with the raw
 * response.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * parse download fav response
 */
class FavDeleteResponseListener implements Response.Listener {
	final AosVolleyClient client;
	final ListCallback callback;
	final UserInfo userInfo;

	FavDeleteResponseListener(AosVolleyClient client, ListCallback callback,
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
			boolean resultOk = respObject.optBoolean("result", false);
			if (resultOk) {
				if (callback != null) {
					new AppPreferences(client.context).setUserInfo(userInfo);
					List poiList = new ArrayList();
					{
						JSONArray arr = respObject.optJSONArray("data");
						// A missing data array yields an empty list rather than an error.
						if (arr != null) {
							for (int i = 0; i < arr.length(); i++) {
								JSONObject obj = arr.optJSONObject(i);
								if (obj != null) {
									String backId = obj.optString("id", "");
									// Example: {"id":" "} is skipped because its trimmed id is
									// empty, while {"id":"7"} with no ac is kept as a deletion.
									if (backId.trim().length() != 0) {
										int ac = obj.optInt("ac", 3);
										if (ac == 3) {
											PoiInfo p = new PoiInfo();
											p.setOprtype(3);
											p.setId(obj.optString("id", ""));
											poiList.add(p);
										}
									}
								}
							}
						}
					}
					callback.onListResult(poiList);
				}
			} else {
				int code = respObject.optInt("code");
				String message = respObject.optString("message");
				if (callback != null) {
					callback.onError(code, message);
				}
			}
		} catch (Exception e) {
			Logger.logErrorWithTag("parse downlaod fav error", e, new Object[0]);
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
