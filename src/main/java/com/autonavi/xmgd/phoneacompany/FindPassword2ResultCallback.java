/*
 * Reports the outcome of the password reset request: a failure is turned into a message, while
 * success shows a confirmation and then opens login.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class FindPassword2ResultCallback implements ResultCallback<Object> {
    final NgiFindPassword2Activity activity;

    FindPassword2ResultCallback(NgiFindPassword2Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Negative codes go to the activity's shared error handler, code 4 shows the phone-exists
        // tip, and any other code shows the server's message as given.
        if (errCode < 0) {
            activity.handleErrorCode(errCode);
        } else if (errCode == 4) {
            activity.showQrMessageRes(R.string.tip_register_phone_exist);
        } else {
            activity.showQrMessage(errMsg);
        }
    }

    @Override
    public void onResult(Object result) {
        activity.showQrMessageRes(R.string.tip_reset_password_success);

        activity.openLogin();
    }
}
