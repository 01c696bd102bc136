/*
 * Public fields for a user account's ids, contact details and access token. toString prints every
 * field, the token included, as name='value' pairs.
 */
package com.autonavi.xmgd.dto.aos;

public class UserInfo {
	public String uid;
	public String username;
	public String nickname;
	public String avatar;
	public String mobile;
	public String email;
	public String phone_no;
	public String access_token;

	@Override
	public String toString() {
		return "UserInfo{" + "uid='" + uid + '\'' + ", username='" + username
				+ '\'' + ", nickname='" + nickname + '\'' + ", avatar='"
				+ avatar + '\'' + ", mobile='" + mobile + '\'' + ", email='"
				+ email + '\'' + ", phone_no='" + phone_no + '\''
				+ ", access_token='" + access_token + '\'' + '}';
	}

}
