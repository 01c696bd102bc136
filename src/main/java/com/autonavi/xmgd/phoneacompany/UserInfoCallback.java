package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class UserInfoCallback implements ResultCallback<UserInfo> {
    UserInfoCallback(PersonCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are only logged, so showUserInfo runs only on success.
     */
    public void onError(int errorCode, String msg) {
        Logger.logDebugWithTag("update onFailure code = {?}, msg = {?}", Integer.valueOf(errorCode), msg);
    }

    /**
     * The same six-field merge as the avatar upload. showUserInfo runs only after the info is
     * saved.
     */
    public void onResult(UserInfo obj) {
        Logger.logDebugWithTag("getuserinfo onSuccess result = {?} ", obj);
        UserInfo userinfo = this.activity.settings.getUserInfo();
        userinfo.avatar = obj.avatar;
        userinfo.nickname = obj.nickname;
        userinfo.username = obj.username;
        userinfo.email = obj.email;
        userinfo.mobile = obj.mobile;
        userinfo.uid = obj.uid;
        this.activity.settings.setUserInfo(userinfo);
        this.activity.showUserInfo();
    }

    final PersonCenterActivity activity;
}
