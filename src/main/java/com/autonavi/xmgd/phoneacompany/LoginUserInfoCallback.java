/*
 * Last step of login: the fetched UserInfo is stored in the session and goNext continues the flow;
 * a failure shows errMsg unless handleErrorCode returns true.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class LoginUserInfoCallback implements ResultCallback<UserInfo> {

    final NgiLoginActivity activity;

    LoginUserInfoCallback(NgiLoginActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (!activity.handleErrorCode(errCode)) {
            activity.showQrMessage(errMsg);
        }
    }

    @Override
    public void onResult(UserInfo result) {
        activity.userSession.setUserInfo(result);

        // 处理登录完成时，需要走的流程
        activity.goNext();
    }

}
