/*
 * Handles the reply to a verification-code SMS request: success is only logged, while failure
 * stops the countdown and then picks one message to show.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class FindPassword2SmsCallback implements ResultCallback {
    final NgiFindPassword2Activity activity;

    FindPassword2SmsCallback(NgiFindPassword2Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        Logger.logDebugWithTag("{?}require sms fail onFailure {?} {?}", this,
                errCode, errMsg);
        // The countdown is stopped and its finish step is run directly, so the countdown state is
        // reset before any message is shown.
        activity.smsCountDown.cancel();
        activity.smsCountDown.onFinish();
        // Negative codes go to handleErrorCode; otherwise errMsg is matched for the per-minute
        // (每分钟) or per-hour (每小时) limit to show a fixed tip, and anything else, null included, is
        // passed to showQrMessage as is.
        if (errCode < 0) {
            activity.handleErrorCode(errCode);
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
