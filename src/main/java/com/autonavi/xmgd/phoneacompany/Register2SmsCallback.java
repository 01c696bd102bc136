/*
 * Handles the reply to the registration SMS-code request: success is only logged, while a failure
 * stops the code timer and then shows one message chosen from the error code and text.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class Register2SmsCallback implements ResultCallback {
    final NgiRegister2Activity activity;

    Register2SmsCallback(NgiRegister2Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        Logger.logDebugWithTag("{?} require sms fail onFailure {?} {?}", this,
                errCode, errMsg);
        // Calling cancel and then onFinish directly runs the timer's end step now instead of
        // waiting for it to run out.
        activity.codeTimer.cancel();
        activity.codeTimer.onFinish();
        // The branches are tried in order: negative codes go to handleErrorCode, code 4 means the
        // phone is already registered, then errMsg is matched for 每分钟 or 每小时; e.g. code 2 with
        // text containing 每小时 shows tip_sms_msg2.
        if (errCode < 0) {
            activity.handleErrorCode(errCode);
        } else if (errCode == 4) {
            activity.showQrMessageRes(R.string.tip_register_phone_exist);
        } else if (errMsg != null && errMsg.contains("每分钟")) {
            activity.showQrMessageRes(R.string.tip_sms_msg1);
        } else if (errMsg != null && errMsg.contains("每小时")) {
            activity.showQrMessageRes(R.string.tip_sms_msg2);
        } else {
            activity.showQrMessage(errMsg);
        }
    }

    @Override
    public void onResult(Object result) {
        Logger.logDebugWithTag("{?} require sms sucess {?}", this, result);
    }
}
