/*
 * Receives the reply to a scanned login QR code for the home page. Success shows a toast and logs
 * the reply, and errors that the activity's handleErrorCode does not handle are shown to the user.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class HomePageScanCallback implements ResultCallback<String> {
	final HomePageActivity activity;

	HomePageScanCallback(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int code, String result) {
		if (!activity.handleErrorCode(code)) {
			// A message containing "参数有误" gets the fixed invalid-QR toast, and any other text is
			// shown as given.
			if (result.contains("参数有误")) {
				activity.showToastRes(R.string.toast_invalid_qr_code);
			}else{
				activity.showQrMessage(result);
			}
		}
	}

	@Override
	public void onResult(String result) {
		// 登陆成功
		activity.showToastRes(R.string.toast_login_success);
		Logger.logDebugWithTag("login success : {?}", result);
	}

}
