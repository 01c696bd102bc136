package com.autonavi.xmgd.meng;

import android.content.Context;
import android.util.Log;

import com.autonavi.xmgd.log.Logger;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.a.a;

import org.json.JSONException;
import org.json.JSONObject;

// 自定义行为的回调处理
class DaUmengPush$NotificationClickHandler extends UmengNotificationClickHandler {
	final DaUmengPush owner;

	DaUmengPush$NotificationClickHandler(DaUmengPush push) {
		owner = push;
	}

	@Override
	public void dealWithCustomAction(Context context, a msg) {
		// A null message is logged and ignored.
		if (msg == null) {
			if (Logger.isEnabled()) {
				Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] Umeng UHandler msg == null");
			}
			return;
		} else {
			if (Logger.isEnabled()) {
				Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] Umeng UHandler msg.custom = "
						+ msg.n);
			}
		}
		try {
			// msg.n must be a JSON object with an "action" string. A missing key or bad JSON
			// throws JSONException, which is logged below.
			JSONObject json = new JSONObject(msg.n);
			String action = json.getString("action");

			// Comparison ignores case, so "START" also matches.
			if (!"start".equalsIgnoreCase(action)) {
				if (Logger.isEnabled()) {
					Log.i(DaUmengPush.DEFAULT_TAG,
							"[UmengPush] Umeng UHandler msg unSupport");
				}
			}
		} catch (JSONException e) {
			if (Logger.isEnabled()) {
				Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] Umeng UHandler msg error");
			}
		}
	}
}
