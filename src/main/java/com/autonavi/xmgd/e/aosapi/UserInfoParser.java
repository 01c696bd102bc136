/*
 * Builds a UserInfo from a JSON body whose profile object holds nickname and userName. userName
 * fills mobile, username and phone_no alike. The access token given at construction becomes both
 * uid and access_token. A missing profile or field, or malformed JSON, is logged and yields null.
 */
package com.autonavi.xmgd.e.aosapi;

import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;

import org.json.JSONObject;

class UserInfoParser implements ResponseParser<UserInfo> {
    final NgiVolleyClient client;
    final String accessToken;

    UserInfoParser(NgiVolleyClient client, String accessToken) {
        this.client = client;
        this.accessToken = accessToken;
    }

    @Override
    public UserInfo parse(String content) {
        UserInfo userInfo = null;
        try {
            Logger.logDebugWithTag("NgiVolley userInfo ;{?}", content);
            JSONObject json = new JSONObject(content);
            JSONObject profile = json.getJSONObject("profile");
            userInfo = new UserInfo();
            userInfo.nickname = profile.getString("nickname");
            userInfo.mobile = profile.getString("userName");
            userInfo.uid = accessToken;
            userInfo.username = userInfo.mobile;
            userInfo.phone_no = userInfo.mobile;
            userInfo.access_token = accessToken;
        } catch (Exception e) {
            Logger.logErrorWithTag("login fail " , e);
            // Clears any partly filled object, so a failure after new UserInfo() still returns
            // null.
            userInfo = null;
        }

        return userInfo;
    }
}
