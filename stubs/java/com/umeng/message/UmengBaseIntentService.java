package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's intent service base class. Each intent it is started with
 * (see PushAgent.deliverMessage) goes to onMessage on the service's worker thread. The base
 * onMessage reads the message from the "body" extra and hands it to PushAgent's message
 * handler: display type "notification" to dealWithNotificationMessage, any other to
 * dealWithCustomMessage.
 */
public abstract class UmengBaseIntentService extends IntentService {

	public UmengBaseIntentService() {
		super("UmengBaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			onMessage(this, intent);
		}
	}

	protected void onMessage(Context context, Intent intent) {
		try {
			a msg = new a(new JSONObject(intent.getStringExtra("body")));
			UmengMessageHandler handler = PushAgent.getInstance(context).getMessageHandler();
			if (handler == null) {
				return;
			}
			if (a.DISPLAY_NOTIFICATION.equals(msg.d)) {
				handler.dealWithNotificationMessage(context, msg);
			} else {
				handler.dealWithCustomMessage(context, msg);
			}
		} catch (Exception e) {
			Log.w("UmengBaseIntentService", "bad message: " + e);
		}
	}
}
