package com.autonavi.xmgd.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in server on a free port, the app in front, and helpers to drive the account screens. */
public abstract class AccountTestBase {
	static final String PHONE = "13800138000";
	static final String ACTION_LOGIN = "com.autonavi.xmgd.navigator.android.ACTION_LOGIN";

	StubServer server;
	Context app;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
		app = RuntimeEnvironment.getApplication();
		// GDBaseActivity shows plain toasts only while the app's task is on top.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app.getPackageName(), "top");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper (Volley answers through it) until the condition holds. */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		idle();
	}

	/** Waits until the screen shows a toast with the given text. */
	static void waitForMessage(String text) {
		waitFor(() -> text.equals(lastMessage()));
	}

	/** The text of the last toast: plain, or the app's CenterToast (text in tx_msg_id). */
	static String lastMessage() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return null;
		}
		View v = t.getView();
		TextView tv = v == null ? null : (TextView) v.findViewById(R.id.tx_msg_id);
		return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	String str(int id) {
		return app.getString(id);
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Clicks a button of the dialog shown last (GDDialog: positive = dialog_submit, negative = dialog_cancel). */
	static void clickDialog(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		idle();
	}

	static String dialogMessage() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** An SMS-code login through the app's client, stored as LoginCallback stores it. */
	UserInfo loggedIn(String phone) {
		final Object[] result = new Object[1];
		VolleyFactory.create(app, String.class).getSmsCode(phone, new Cb(result));
		waitFor(() -> result[0] != null);
		result[0] = null;
		VolleyFactory.create(app, UserInfo.class).verifyMobileCode(phone, server.lastSmsCode(phone), "2", "",
				new Cb(result));
		waitFor(() -> result[0] != null);
		assertTrue(String.valueOf(result[0]), result[0] instanceof UserInfo);
		UserInfo user = (UserInfo) result[0];
		user.phone_no = phone;
		new AppPreferences(app).setUserInfo(user);
		GDApplication.setInitialized(true);
		return user;
	}

	/** Calls the app's client and waits for its answer: the result, or "error code message". */
	static Object call(java.util.function.Consumer<ResultCallback<Object>> request) {
		final Object[] result = new Object[1];
		request.accept(new Cb(result));
		waitFor(() -> result[0] != null);
		return result[0];
	}

	static class Cb implements ResultCallback<Object> {
		final Object[] out;

		Cb(Object[] out) {
			this.out = out;
		}

		@Override
		public void onResult(Object r) {
			out[0] = r == null ? "null" : r;
		}

		@Override
		public void onError(int code, String msg) {
			out[0] = "error " + code + " " + msg;
		}
	}
}
