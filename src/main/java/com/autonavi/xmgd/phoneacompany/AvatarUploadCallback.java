package com.autonavi.xmgd.phoneacompany;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.BitmapCache;

class AvatarUploadCallback implements ResultCallback<UserInfo> {
    AvatarUploadCallback(PersonCenterActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.avatarBitmap = bitmap;
    }

    /**
     * Code -1 (no connection) shows the network toast. Every other code shows the generic update-failure
     * message.
     */
    public void onError(int errorCode, String msg) {
        Logger.logDebugWithTag("update onFailure code = {?}, msg = {?}", Integer.valueOf(errorCode), msg);
        if (errorCode == -1) {
            this.activity.showToastRes(R.string.toast_network_error);
        } else {
            this.activity.showQrMessageRes(R.string.tx_update_userinfo_error);
        }
    }

    /**
     * Only the six fields below are merged into the stored user info. Other stored fields keep
     * their values.
     */
    public void onResult(UserInfo obj) {
        Logger.logDebugWithTag("upload userhead onSuccess result = {?} ", obj);
        UserInfo userinfo = this.activity.settings.getUserInfo();
        userinfo.avatar = obj.avatar;
        userinfo.nickname = obj.nickname;
        userinfo.username = obj.username;
        userinfo.email = obj.email;
        userinfo.mobile = obj.mobile;
        userinfo.uid = obj.uid;
        this.activity.settings.setUserInfo(userinfo);
        // The cache key is ImageLoader's for a 60 x 60 request (size, scale type, then the new
        // avatar value), so the redraw's lookup returns the local bitmap.
        BitmapCache.getInstance().putBitmap("#W60#H60#S" + ImageView.ScaleType.CENTER_INSIDE.ordinal() + obj.avatar, this.avatarBitmap);
        this.activity.showUserInfo();
    }

    final PersonCenterActivity activity;
    final Bitmap avatarBitmap;
}
