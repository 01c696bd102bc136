package com.autonavi.xmgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationSettings;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * What every screen test shares: the stand-in server on a free port with ApiConfig pointed at it,
 * the app started (as LogoActivity leaves it) and in front, the logged-in user, and the helpers
 * that drive the screens (idling the main looper, toasts, dialogs, started activities, lists).
 */
public abstract class AppTestBase {
	/** Has a car position in the server's car_positions.csv. */
	protected static final String PHONE = "13800138000";
	protected static final String ACTION_LOGIN = "com.autonavi.xmgd.navigator.android.ACTION_LOGIN";
	protected static final String ACTION_LOGOUT = "com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_LOGOUT";
	/** What hands a place to the route plan. */
	protected static final String ACTION_SET_POI = "com.autonavi.xmgd.navigator.android.da_routeplay_set_poi";

	protected StubServer server;
	protected Application app;
	protected AppPreferences prefs;
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
	private ServiceController<GDService> service;

	@Before
	public void startApp() throws Exception {
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
		app = RuntimeEnvironment.getApplication();
		prefs = new AppPreferences(app);
		// LogoActivity marks the app started before any other screen opens.
		GDApplication.setInitialized(true);
		// The app is in front (GDBaseActivity shows toasts only then).
		onTop("top");
	}

	@After
	public void stopApp() {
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
	protected void onTop(String className) {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app.getPackageName(), className);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
	}

	/** GDService as the home page starts it: it takes the location's fixes in. */
	protected GDService startService() {
		service = Robolectric.buildService(GDService.class).create();
		idle();
		return service.get();
	}

	/** Starts a screen from the intent that started it, as the system would, and keeps it in front. */
	protected <T extends Activity> T open(Class<T> cls, Intent intent) {
		return controller(cls, intent).get();
	}

	protected <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		screens.add(c);
		onTop(cls.getName());
		idle();
		return c;
	}

	/** The activity that the given one started last, as the system would start it. */
	protected <T extends Activity> T openNext(Activity from, Class<T> cls) {
		Intent i = next(from);
		assertOpens(cls, i);
		return open(cls, i);
	}

	/** SMS-code login through the app's client, stored as LoginCallback stores it. */
	protected UserInfo login(String phone) {
		call(cb -> VolleyFactory.create(app, String.class).getSmsCode(phone, cb));
		Object r = call(cb -> VolleyFactory.create(app, UserInfo.class).verifyMobileCode(phone,
				server.lastSmsCode(phone), "2", "", cb));
		assertTrue(String.valueOf(r), r instanceof UserInfo);
		UserInfo user = (UserInfo) r;
		user.phone_no = phone;
		prefs.setUserInfo(user);
		return user;
	}

	/** Calls the app's client and waits for its answer: the result, or "error code message". */
	protected static Object call(Consumer<ResultCallback<Object>> request) {
		final Object[] result = new Object[1];
		request.accept(new ResultCallback<Object>() {
			@Override
			public void onResult(Object r) {
				result[0] = r == null ? "null" : r;
			}

			@Override
			public void onError(int code, String msg) {
				result[0] = "error " + code + " " + msg;
			}
		});
		waitFor(() -> result[0] != null);
		return result[0];
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper's clock on (countdowns, delayed posts). */
	protected static void idleFor(Duration d) {
		shadowOf(Looper.getMainLooper()).idleFor(d);
	}

	/** Idles the main looper until the condition holds (Volley, AsyncTask and the stand-ins answer through it). */
	protected static void waitFor(BooleanSupplier done) {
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

	protected String str(int id, Object... args) {
		return args.length == 0 ? app.getString(id) : app.getString(id, args);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** The text of the latest toast: plain, or the app's CenterToast (text in tx_msg_id). */
	protected static String lastToast() {
		android.widget.Toast latest = ShadowToast.getLatestToast();
		if (latest == null) {
			return null;
		}
		View v = latest.getView();
		TextView centred = v == null ? null : (TextView) v.findViewById(R.id.tx_msg_id);
		return centred != null ? centred.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Waits until the screen shows a toast with the given text. */
	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(lastToast()));
	}

	/** Clicks a button of the dialog shown last (GDDialog: dialog_cancel = negative, dialog_submit = positive). */
	protected static void clickDialog(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		idle();
	}

	protected static String dialogMessage() {
		return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message);
	}

	protected static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Idles until the screen starts its next activity. */
	protected static Intent waitForNext(Activity from) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = next(from)) != null);
		return next[0];
	}

	/** The class the screen started last, or the action of an intent without one. */
	protected static String nextActivity(Activity from) {
		Intent next = next(from);
		if (next == null) {
			return null;
		}
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
	}

	protected static void assertOpens(Class<?> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
	}

	/** Lays the list out as on a 480 px wide screen. */
	protected static void layout(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/** Lays the list out as on screen and returns row i's view (headers count as rows). */
	protected static View row(ListView list, int i) {
		layout(list);
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	protected static View row(ListView list, int i, int id) {
		return row(list, i).findViewById(id);
	}

	/** Taps row i as the list does. */
	protected static void tapRow(ListView list, int i) {
		list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
		idle();
	}

	/** Taps an item of the home page's grid (0 search, 1 route plan, 2 map, 3 my car, 4 me, 5 scan). */
	protected static void tapHomeItem(Activity home, int position) {
		((GridView) home.findViewById(R.id.gv_home_items_id)).performItemClick(null, position, position);
		idle();
	}

	protected PoiDao dao(PoiTable table) {
		return new PoiDao(app, table);
	}

	/** The map mode GDApplication keeps: 1 as RoutePlanActivity.startSearchForEnd sets it, 2 the guidance screen's. */
	protected void mapMode(int mode) {
		((GDApplication) app).setMapMode(mode);
	}

	/** Every network reports DISCONNECTED (what DeviceUtils.isNetworkConnected asks). */
	protected void networkOff() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo n : cm.getAllNetworkInfo()) {
			shadowOf(cm).setNetworkInfo(n.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					n.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
		}
	}
}
