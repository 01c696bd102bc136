package com.autonavi.xmgd.meng;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.autonavi.xmgd.log.Logger;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.a.a;

//自定义通知栏样式	
class DaUmengPush$3 extends UmengMessageHandler {
	final DaUmengPush owner;

	DaUmengPush$3(DaUmengPush push) {
		this.owner = push;
	}

	@Override
	public void dealWithCustomMessage(Context contex, a msg) {
		// super runs first in every override, so the library's default handling is kept and only
		// logging is added.
		super.dealWithCustomMessage(contex, msg);
		if (Logger.isEnabled()) {
			Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] dealWithCustomMessage type:"
					+ msg.d + ",extra=" + msg.u);
		}
	}

	@Override
	public void dealWithNotificationMessage(Context context, a msg) {
		super.dealWithNotificationMessage(context, msg);
		if (Logger.isEnabled()) {
			Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] dealWithNotificationMessage type:"
					+ msg.d + ",extra=" + msg.u);
		}
	}

	// 自定义通知栏样式
	@Override
	public Notification getNotification(Context context, a msg) {
		if (Logger.isEnabled()) {
			Log.i(DaUmengPush.DEFAULT_TAG,
					"[UmengPush] setMessageHandler getNotification.");
		}
		// Returns the library's default notification unchanged.
		return super.getNotification(context, msg);
	}
}
