package com.autonavi.xmgd.fav;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in server on a free port, a logged-in user, and small helpers for the list screens. */
public abstract class FavTestBase {
	static final String PHONE = "13800000001";

	StubServer server;
	Context app;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
		app = RuntimeEnvironment.getApplication();
		// LogoActivity marks the app started before any other screen opens.
		GDApplication.setInitialized(true);
		// The app is in front (GDBaseActivity shows toasts only then).
		onTop("top");
	}

	/** The screen the system reports on top (toasts and the push dialog ask for it). */
	void onTop(String className) {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app.getPackageName(), className);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
	}

	/** A push message as DaUmengIntentService passes it on: {"text": "{name, x: lon, y: lat}"}. */
	static String pushContent(String name, double lat, double lon) {
		try {
			String text = new JSONObject().put("name", name).put("x", lon).put("y", lat).toString();
			return new JSONObject().put("text", text).toString();
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** SMS-code login through the app's client, stored as LoginCallback stores it. */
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
		new AppPreferences(app).setUserInfo(user);
		return user;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (Volley answers through it). */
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

	static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	String str(int id) {
		return app.getString(id);
	}

	static PoiInfo poi(String name, double lat, double lon, int subtype, String oprtime) {
		PoiInfo p = new PoiInfo();
		p.setName(name);
		p.setAddress(name + " Road");
		p.setX((int) (lon * 1e6));
		p.setY((int) (lat * 1e6));
		p.setSubtype(subtype);
		p.setOprtime(oprtime);
		return p;
	}

	PoiDao dao(PoiTable table) {
		return new PoiDao(app, table);
	}

	/** Starts the activity from the intent another screen started, as the system would. */
	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	/** The names of the rows a list shows, laid out as on screen. */
	static List<String> rowNames(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(
					com.autonavi.xmgd.navigator.android.hondadacompanion.R.id.name_tv)).getText().toString());
		}
		return names;
	}

	/** Clicks a button of the dialog shown last (GDDialog: negative = dialog_cancel, positive = dialog_submit). */
	static void clickDialog(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		idle();
	}

	static View row(ListView list, int i, int id) {
		rowNames(list);
		return list.getChildAt(i).findViewById(id);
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
