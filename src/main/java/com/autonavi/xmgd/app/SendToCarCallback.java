/*
 * Callback for the send-to-car request: both outcomes close the dialog and clear sendingToCar, and
 * success shows a toast.
 */
package com.autonavi.xmgd.app;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

/**
 * 发送到车机回调接口
 */
class SendToCarCallback implements ResultCallback<String> {

	final GDActivity activity;
	
	SendToCarCallback(GDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode,String errorStr) {
		activity.dismissCurrentDialog();
		activity.sendingToCar = false;
		// -1 shows the network-error toast. Positive codes show errorStr, except 14, which shows a
		// logged-out toast and logs the user out. 0 and other negative codes get the generic
		// send-failure toast.
		if (errorCode == -1) {
			activity.showToastRes(R.string.toast_network_error);
		} else if (errorCode > 0) {
			if(errorCode == 14){
				activity.showToastRes(R.string.toast_been_logout);
				activity.logoutQuick();
			}
			else{
				activity.showToast(errorStr);
			}
		}
		else {
			activity.showToastRes(R.string.toast_send2car_error);
		}
	}

	@Override
	public void onResult(String result) {
		activity.sendingToCar = false;
		activity.dismissCurrentDialog();
		activity.showToastRes(R.string.toast_send2car_success);
	}
}
