/*
 * Completes a login request from the login screen. A failure becomes a toast or an inline message.
 * On success the returned user info is saved to AppPreferences and the activity's onLoginSucceeded
 * is called.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

class LoginCallback implements ResultCallback<UserInfo> {
	final LoginActivity activity;
	final String phone;

	LoginCallback(LoginActivity parent, String phoneNO) {
		activity = parent;
		this.phone = phoneNO;
	}

	@Override
	public void onError(int code, String msg) {
		Logger.logDebugWithTag("login onFailure code = {?}, msg = {?}", code,
				msg);

		// Every code other than -1 (no network) is reported as an invalid verification code.
		if (code == -1) {
			activity.showToastRes(R.string.toast_network_error);

		} else {
			activity.showQrMessageRes(R.string.tx_invalid_vc_code);

		}
	}

	@Override
	public void onResult(UserInfo result) {
		// The phone number captured when the request was made is written into the result before
		// saving, so the stored user info holds it.
		result.phone_no = phone;
		Logger.logDebugWithTag("login onSuccess result = {?} ", result);
		AppPreferences pref = new AppPreferences(activity.getApplicationContext());
		pref.setUserInfo(result);

		activity.onLoginSucceeded();
	}
}
