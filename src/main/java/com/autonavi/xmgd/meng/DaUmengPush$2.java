package com.autonavi.xmgd.meng;

import android.util.Log;

import com.autonavi.xmgd.log.Logger;
import com.umeng.message.PushAgent;

final class DaUmengPush$2 implements Runnable {
	final PushAgent mPushAgent;
	final String userId;

	DaUmengPush$2(PushAgent agent, String userid) {
		mPushAgent = agent;
		userId = userid;

	}

	@Override
	public void run() {
		try {
			if (mPushAgent != null) {
				mPushAgent.addAlias(userId, "autonavi");
				if (Logger.isEnabled()) {
					Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] userid:" + userId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
