package com.autonavi.xmgd.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;

import com.autonavi.xmgd.e.aosapi.VolleyFactory;

import stubserver.AccountTestClock;

/** Helpers for the NGI register / find-password screens. */
public abstract class NgiAccountTestBase extends AccountTestBase {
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

	/** The NGI password login through the app's client: the session id, or "error ...". */
	String passwordLogin(String phone, String password) {
		return String.valueOf(call(cb -> VolleyFactory.create(app, String.class).login(phone, password, "", "", cb)));
	}

	void networkOff() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
	}

	static void agree(Activity a, int id) {
		((CheckBox) a.findViewById(id)).setChecked(true);
	}

	/** Idles until the screen starts its next activity. */
	static Intent waitForNext(Activity a) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = next(a)) != null);
		return next[0];
	}
}
