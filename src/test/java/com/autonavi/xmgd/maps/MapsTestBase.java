package com.autonavi.xmgd.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationSettings;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.PoiConverter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stand-in server on a free port, the app started (initialized, in front, GDService running
 * with the default Beijing fix) and helpers for the map screens.
 */
public abstract class MapsTestBase {
	static final String PHONE = "13800000077";
	/** Places in Beijing: the default fix is 39.90403, 116.407525. */
	static final double[] CAR = { 39.9087, 116.3975 };
	static final PoiItem DRUM_TOWER = place("Drum Tower", 39.9405, 116.3937);
	static final PoiItem SUMMER_PALACE = place("Summer Palace", 39.9999, 116.2755);
	static final PoiItem TEMPLE = place("Temple of Heaven", 39.8822, 116.4066);

	StubServer server;
	Context app;

	@Before
	public void startApp() throws Exception {
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
		app = RuntimeEnvironment.getApplication();
		// LogoActivity marks the app started; the home page starts GDService.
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
		server.stop();
		LocationSettings.reset();
	}

	/** SMS-code login through the app's client, stored as LoginCallback stores it; the car reports in. */
	void loginWithCar() {
		if (new AppPreferences(app).getUserInfo() != null) {
			return;
		}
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
		server.reportCarPosition(PHONE, CAR[0], CAR[1]);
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

	String str(int id, Object... args) {
		return app.getString(id, args);
	}

	static PoiItem place(String name, double lat, double lon) {
		return new PoiItem("-1", new LatLonPoint(lat, lon), name, name + " Road");
	}

	/** The activity that the given one started last, as the system would start it. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, i).setup().get();
		idle();
		return a;
	}

	/** Lays the list out as on a 480 px wide screen. */
	static void layout(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
	}

	/** The texts (or hints, for empty rows) of the route plan's rows. */
	static List<String> rows(ListView list) {
		layout(list);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_route_plan_set_poi_item_name);
			names.add(t.getText().length() > 0 ? t.getText().toString() : "(" + t.getHint() + ")");
		}
		return names;
	}

	/** Drags a row by its grabber (the right end of the row) and lets it go over another row. */
	static void drag(ListView list, int from, int to) {
		layout(list);
		View a = list.getChildAt(from);
		View b = list.getChildAt(to);
		float x = list.getWidth() - 10;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, (a.getTop() + a.getBottom()) / 2f, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (b.getTop() + b.getBottom()) / 2f, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, (b.getTop() + b.getBottom()) / 2f, 0));
		idle();
	}

	ActivityController<RoutePlanActivity> plan;
	ListView list;

	/** Opened from the home grid (RoutePlanMenuItem); the car's position arrives for the start. */
	RoutePlanActivity openPlan() {
		loginWithCar();
		plan = Robolectric.buildActivity(RoutePlanActivity.class, new Intent(app, RoutePlanActivity.class)).setup();
		list = (ListView) plan.get().findViewById(R.id.lv_route_plan_set_poi);
		waitFor(() -> rows(list).get(0).equals(str(R.string.tx_car_location)));
		return plan.get();
	}

	/** The search that a tap opened picks a place: it hands it back (singleTop, CLEAR_TOP). */
	void pick(PoiItem p) {
		SearchActivity search = next(plan.get(), SearchActivity.class);
		search.openRoutePlanWithPoi(PoiConverter.toPoiInfo(p));
		Intent back = shadowOf(search).getNextStartedActivity();
		assertEquals("com.autonavi.xmgd.navigator.android.da_routeplay_set_poi", back.getAction());
		plan.pause().newIntent(back).resume();
		idle();
	}

	void tapRow(int i) {
		layout(list);
		list.performItemClick(list.getChildAt(i), i, i);
	}

	void startOff() {
		plan.get().findViewById(R.id.btn_route_plan_start_off).performClick();
		idle();
	}

	static ArrayList<PoiItem> routeOf(Intent whole) {
		assertEquals(MapWholeActivity.class.getName(), whole.getComponent().getClassName());
		return whole.getParcelableArrayListExtra("routepois");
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
