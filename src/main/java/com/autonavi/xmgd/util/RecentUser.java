package com.autonavi.xmgd.util;

/**
 * Stored as JSON by AppPreferences; only phoneNo is written.
 */
public class RecentUser {
	public String phoneNo;
	// Not part of the serialized JSON
	final transient AppPreferences owner;

	public RecentUser(AppPreferences owner, String phoneNo) {
		this.owner = owner;
		if (phoneNo != null) {
			this.phoneNo = phoneNo;
		}
	}
}
