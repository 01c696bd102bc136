package com.autonavi.xmgd.shell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.LocationSettings;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in server on a free port, the app in front, and what the shell tests share. */
public abstract class ShellTestBase {
	/** Has a car position in the server's car_positions.csv. */
	static final String PHONE = "13800138000";

	StubServer server;
	Application app;
	AppPreferences prefs;
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
	private ServiceController<GDService> service;

	@Before
	public void startShell() throws Exception {
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
		app = RuntimeEnvironment.getApplication();
		prefs = new AppPreferences(app);
		GDApplication.setInitialized(true);
		onTop("top");
	}

	@After
	public void stopShell() {
		for (ActivityController<?> c : screens) {
			if (!c.get().isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
		if (service != null) {
			service.destroy();
		}
		server.stop();
		LocationSettings.reset();
	}

	/** The screen the system reports on top (toasts and the push dialog ask for it). */
	void onTop(String className) {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app.getPackageName(), className);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
	}

	/** GDService as the home page starts it: it takes the location's fixes in. */
	GDService startService() {
		service = Robolectric.buildService(GDService.class).create();
		idle();
		return service.get();
	}

	/** Starts a screen from the intent that started it, as the system would, and keeps it in front. */
	<T extends Activity> T open(Class<T> cls, Intent intent) {
		return controller(cls, intent).get();
	}

	<T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		screens.add(c);
		onTop(cls.getName());
		idle();
		return c;
	}

	HomePageActivity home() {
		return open(HomePageActivity.class, new Intent("com.autonavi.xmgd.navigator.android.ACTION_HOME")
				.setPackage(app.getPackageName()));
	}

	/** SMS-code login through the app's client, stored as the login screen stores it. */
	UserInfo login(String phone) {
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
		prefs.setUserInfo(user);
		return user;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (Volley and the stand-ins answer through it). */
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

	String str(int id) {
		return app.getString(id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of the latest toast, plain or CenterToast. */
	static String lastToast() {
		android.widget.Toast latest = ShadowToast.getLatestToast();
		if (latest == null) {
			return null;
		}
		View v = latest.getView();
		TextView centred = v == null ? null : (TextView) v.findViewById(
				com.autonavi.xmgd.navigator.android.hondadacompanion.R.id.tx_msg_id);
		return centred != null ? centred.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Clicks a button of the dialog shown last (GDDialog: dialog_cancel = negative, dialog_submit = positive). */
	static void clickDialog(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		idle();
	}

	static String nextActivity(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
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
