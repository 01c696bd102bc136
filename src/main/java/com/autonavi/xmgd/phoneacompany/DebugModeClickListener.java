/*
 * Unlocks debug mode when the about screen is tapped rapidly, keeping the tap count and last tap
 * time in the about activity's clickCount and lastClickTime fields and saving the flag through its
 * preferences.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import java.util.Date;

/** "关于我们"界面，连续快速点击开启"开发模式" */
class DebugModeClickListener implements View.OnClickListener {
	final AboutActivity activity;

	DebugModeClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.appPrefs.isShowDebugMode()) {
			// 统计连续点击次数
			long curTime = new Date().getTime();
			// A tap under 1000 ms after the previous one adds to the count, and a slower tap
			// resets it to 0. After a reset, four more quick taps bring the count to 4 and switch
			// debug mode on.
			if (curTime - activity.lastClickTime < 1000) {
				activity.clickCount++;
				if (activity.clickCount >= 4) {
					activity.appPrefs.setShowDebugMode(true);
					activity.showToastRes(R.string.toast_show_debug_mode);
				}
			} else {
				activity.clickCount = 0;
			}
			activity.lastClickTime = curTime;
		}
	}
}
