/*
 * Handles the main login request: it closes the progress dialog on both outcomes, turns failures
 * into messages, and on success saves the login result and the typed account before asking for
 * user info.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class LoginStringCallback implements ResultCallback<String> {

    final NgiLoginActivity activity;

    LoginStringCallback(NgiLoginActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Dismissing comes first so the dialog closes whether or not the error is handled below.
        activity.dismissCurrentDialog();

        if (!activity.handleErrorCode(errCode)) {
            // Code 3 is checked only after handleErrorCode returns false, and it shows a fixed tip
            // in place of the server text.
            if (errCode == 3) {
                activity.showQrMessageRes(R.string.tip_wrong_success);
            } else {
                activity.showQrMessage(errMsg);
            }
        }
    }

    @Override
    public void onResult(String result) {
        activity.dismissCurrentDialog();

        Logger.logDebugWithTag("login success");
        activity.userSession.setLoginResult(result);
        // The account is read from the input when the reply arrives and trimmed, so " abc " is
        // saved as "abc".
        activity.userSession
                .setAccount(activity.accountInput.getText().toString().trim());

        // 登录成功后，请求用户信息
        activity.fetchUserInfo();
    }

}
