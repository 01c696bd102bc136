/*
 * Adapts a string result to a ListCallback. "1" starts client.fetchFavorites with the same
 * ListCallback, so the favourites arrive there; any other value ends with an empty list.
 */
package com.autonavi.xmgd.e.aosapi;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

import java.util.ArrayList;

class StringCallbackAdapter implements ResultCallback<String>{
	final AosVolleyClient client;
	final ListCallback callback;

	StringCallbackAdapter(AosVolleyClient client, ListCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onError(int errorCode, String message) {
		callback.onError(errorCode, message);
	}

	@Override
	public void onResult(String result) {
		// The comparison is on the exact string, so a value such as "01" or "true" gives an empty
		// list.
		if (result.equals("1")) {
			// need sync
			client.fetchFavorites(callback);
		} else {
			callback.onListResult(new ArrayList<PoiInfo>());
		}
	}

}
