package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a;

/**
 * Stand-in for the Umeng push SDK's notification click handler (set with
 * PushAgent.setNotificationClickHandler, which keeps it). Apps override dealWithCustomAction;
 * by default a custom click action does nothing.
 */
public class UmengNotificationClickHandler {

	public void dealWithCustomAction(Context context, a msg) {
	}
}
