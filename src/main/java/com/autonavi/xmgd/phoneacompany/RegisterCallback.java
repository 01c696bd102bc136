/*
 * Reports the outcome of a registration request. On success it shows a message and opens login. On
 * failure it picks a message from the error code and the server text.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class RegisterCallback implements ResultCallback<Object> {
    RegisterCallback(NgiRegister2Activity activity) {
        this.activity = activity;
    }

    public void onError(int errorCode, String msg) {
        // Negative codes go to the activity's code handler. Otherwise two known phrases in msg are
        // checked in order and map to specific messages, and any other text is shown as it is.
        if (errorCode < 0) {
            this.activity.handleErrorCode(errorCode);
        } else if (msg != null && msg.contains("无效")) {
            this.activity.showQrMessageRes(R.string.tx_register_error_no_accord);
        } else if (msg != null && msg.contains("已存在")) {
            this.activity.showQrMessageRes(R.string.tx_register_error_exist);
        } else {
            this.activity.showQrMessage(msg);
        }
    }

    public void onResult(Object obj) {
        this.activity.showQrMessageRes(R.string.tx_register_success2);
        this.activity.openLogin();
    }

    final NgiRegister2Activity activity;
}
