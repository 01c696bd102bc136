package com.autonavi.xmgd.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationSettings;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The app as the home page leaves it (started, GDService running with the default fix in central
 * Beijing, in front), the stand-in server on a free port, and small helpers for the search screens.
 */
public abstract class SearchTestBase {
	static final String PHONE = "13800000002";

	StubServer server;
	Context app;

	@Before
	public void startApp() throws Exception {
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
		app = RuntimeEnvironment.getApplication();
		GDApplication.setInitialized(true);
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app.getPackageName(), "top");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
		Robolectric.setupService(GDService.class);
		idle();
	}

	@After
	public void stopApp() {
		LocationSettings.reset();
		server.stop();
	}

	static void mapMode(int mode) {
		((GDApplication) RuntimeEnvironment.getApplication()).setMapMode(mode);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (Volley and AsyncTask answer through it). */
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

	/** Starts the activity from the intent another screen started, as the system would. */
	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	SearchActivity openSearch() {
		return open(SearchActivity.class, new Intent(app, SearchActivity.class));
	}

	/** Types the keyword and presses the search button; returns the screen it opened (or null). */
	static Intent searchFor(SearchActivity s, String keyword) {
		((EditText) s.findViewById(R.id.et_keyword_id)).setText(keyword);
		idle();
		s.findViewById(R.id.btn_search_id).performClick();
		idle();
		return shadowOf(s).getNextStartedActivity();
	}

	static void assertOpens(Class<?> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
	}

	/** Lays the list out as on screen and returns row i's view. */
	static View row(ListView list, int i) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Taps row i as the list does (headers count as rows). */
	static void tapRow(ListView list, int i) {
		list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
		idle();
	}

	/** SMS-code login through the app's client, stored as LoginCallback stores it. */
	void login() {
		final Object[] result = new Object[1];
		VolleyFactory.create(app, String.class).getSmsCode(PHONE, new Cb(result));
		waitFor(() -> result[0] != null);
		result[0] = null;
		VolleyFactory.create(app, UserInfo.class).verifyMobileCode(PHONE, server.lastSmsCode(PHONE), "2", "",
				new Cb(result));
		waitFor(() -> result[0] != null);
		assertTrue(String.valueOf(result[0]), result[0] instanceof UserInfo);
		UserInfo user = (UserInfo) result[0];
		user.phone_no = PHONE;
		new AppPreferences(app).setUserInfo(user);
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
