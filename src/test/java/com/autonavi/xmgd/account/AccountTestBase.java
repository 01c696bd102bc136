package com.autonavi.xmgd.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.autonavi.xmgd.AppTestBase;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;

import stubserver.AccountTestClock;

/** Accounts made and used through the app's client, for the account screens. */
public abstract class AccountTestBase extends AppTestBase {
	static final String NEW_PHONE = "13900139000";

	/** An account registered through the app's client (code for type "1", then register). */
	void registered(String phone, String password) {
		call(cb -> VolleyFactory.create(app, Object.class).requestSmsCode(phone, "1", cb));
		Object r = call(cb -> VolleyFactory.create(app, Object.class).register(phone, password,
				server.lastSmsCode(phone), cb));
		assertTrue(String.valueOf(r), !String.valueOf(r).startsWith("error"));
		// A minute later, so the next code is not refused.
		AccountTestClock.skip(server, 61 * 1000L);
	}

	static void agree(Activity a, int id) {
		((CheckBox) a.findViewById(id)).setChecked(true);
	}
}
