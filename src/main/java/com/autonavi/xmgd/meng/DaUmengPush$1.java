package com.autonavi.xmgd.meng;

import android.util.Log;

import com.autonavi.xmgd.log.Logger;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Registration callback from enablePush. The enabled state is always logged; the device token only
 * when Logger is enabled.
 */
final class DaUmengPush$1 implements IUmengRegisterCallback {
	final PushAgent mPushAgent;

	DaUmengPush$1(PushAgent agent) {
		mPushAgent = agent;
	}

	@Override
	public void onRegistered(final String deviceToken) {
		Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] enablePush enable:" + mPushAgent.isEnabled());

		if(Logger.isEnabled()){
			Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] enablePush deviceToken:" + deviceToken);
		}
	}
}
