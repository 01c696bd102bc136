/*
 * Handles the reply to an SMS verification code request on the login screen. A failure resets the
 * code button and shows a message chosen by error code. Nothing happens while the activity's
 * handler is null.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class SmsCodeCallback implements ResultCallback<Boolean> {

	final LoginActivity activity;

	SmsCodeCallback(LoginActivity parent) {
		activity = parent;
	}

	@Override
	public void onError(int code, String msg) {
		Logger.logDebugWithTag("requireSmsCode onFailure code = {?}, msg = {?}",
				code, msg);
		if (activity.handler != null) {
			activity.resetCodeButton();

			// Code -900 gives the network toast, 10001 and 10002 the max-times message, -901 its
			// own message, and -1 the server text unchanged. All other codes get a generic
			// message.
			if (code == -900) {
				activity.showToastRes(R.string.toast_network_error);
			} else if (code == 10001 || code == 10002) {
				activity.showQrMessage(activity
						.getString(R.string.toast_error_sms_max_times));
			} else if (code == -901) {
				activity.showQrMessage(activity
						.getString(R.string.toast_error_code_901));

			} else if (code == -1) {
				activity.showQrMessage(msg);
			} else {
				activity.showQrMessage(activity
						.getString(R.string.toast_error_code_other));
			}
		}
	}

	@Override
	public void onResult(Boolean result) {
		Logger.logDebugWithTag("requireSmsCode onSuccess result = {?} ", result);
		if (activity.handler != null) {
			// do nothing
		}
	}
}
