/*
 * Callback for a second login path: on success it stores the login result in the session and
 * fetches user info, but unlike LoginStringCallback it neither dismisses a dialog nor records the
 * account.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class LoginFallbackCallback implements ResultCallback<String> {

    final NgiLoginActivity activity;

    LoginFallbackCallback(NgiLoginActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // errMsg is shown only when handleErrorCode returns false.
        if (!activity.handleErrorCode(errCode)) {
            activity.showQrMessage(errMsg);
        }
    }

    @Override
    public void onResult(String result) {
        Logger.logDebugWithTag("login success");
        activity.userSession.setLoginResult(result);

        // 登录成功后，请求用户信息
        activity.fetchUserInfo();
    }
}
