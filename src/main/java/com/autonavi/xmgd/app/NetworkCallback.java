/*
 * Request callback: success calls logoutQuick and closes the current dialog. Errors close the
 * dialog too, then negative codes go to handleErrorCode and zero or positive codes show errorStr.
 */
package com.autonavi.xmgd.app;

import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class NetworkCallback implements ResultCallback {

	final GDActivity activity;
	
	NetworkCallback(GDActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(int errorCode,String errorStr) {
		activity.dismissCurrentDialog();
		if(errorCode  < 0){
			activity.handleErrorCode(errorCode);
		}
		else{
			activity.showQrMessage(errorStr);
		}
	}

	@Override
	public void onResult(Object result) {
		activity.logoutQuick();
		activity.dismissCurrentDialog();
	}
}
