package com.autonavi.xmgd.util;

/**
 * Stored as JSON by AppPreferences; only phoneNo is written.
 */
public class RecentUser {
	public String phoneNo;
	// Not part of the serialized JSON
	final transient AppPreferences owner;

	public RecentUser(AppPreferences this$0, String phoneNo) {
		this.owner = this$0;
		if (phoneNo != null) {
			this.phoneNo = phoneNo;
		}
	}
}
