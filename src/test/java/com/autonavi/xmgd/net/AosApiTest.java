package com.autonavi.xmgd.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.CarLocation;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.dto.aos.WeatherInfo;
import com.autonavi.xmgd.e.aosapi.AosApi;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.LoginActivity;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.CacheFiles;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.AccountTestClock;
import stubserver.StubServer;

/**
 * Each back-end call a screen makes, through VolleyFactory.create (the NGI client) against the
 * stand-in server: what reaches the callback, and the error codes the screens branch on.
 */
@RunWith(RobolectricTestRunner.class)
public class AosApiTest {
	static final String PHONE = "13800138000"; // car_positions.csv has a row for it

	StubServer server;
	Context app;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@SuppressWarnings("rawtypes")
	AosApi api(Class<?> type) {
		return VolleyFactory.create(app, type);
	}

	/** Idles the main looper (Volley answers through it) until the condition holds. */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The first answer that reaches the callback: the result ("null" for null) or "error code msg".
	 * (checkUserExists answers twice: the raw body, then null.)
	 */
	static Object call(Consumer<ResultCallback<Object>> request) {
		final List<Object> out = new ArrayList<Object>();
		request.accept(new ResultCallback<Object>() {
			@Override
			public void onResult(Object r) {
				out.add(r == null ? "null" : r);
			}

			@Override
			public void onError(int code, String msg) {
				out.add("error " + code + " " + msg);
			}
		});
		waitFor(() -> !out.isEmpty());
		return out.get(0);
	}

	@SuppressWarnings("unchecked")
	static List<PoiInfo> sync(Consumer<ListCallback<Object>> request) {
		return (List<PoiInfo>) call(cb -> request.accept(new ListCallback<Object>() {
			@Override
			public void onListResult(List<Object> list) {
				cb.onResult(list);
			}

			@Override
			public void onError(int code, String msg) {
				cb.onError(code, msg);
			}
		}));
	}

	UserInfo login(String phone) {
		assertEquals(Boolean.TRUE, call(cb -> api(Boolean.class).getSmsCode(phone, cb)));
		return (UserInfo) call(cb -> api(UserInfo.class).verifyMobileCode(phone, server.lastSmsCode(phone), "", "", cb));
	}

	static PoiInfo poi(String name, int x, int y) {
		PoiInfo p = new PoiInfo();
		p.setName(name);
		p.setX(x);
		p.setY(y);
		return p;
	}

	@Test
	public void smsCodeLoginAnswersTheProfileAndKeepsTheSessionCookie() {
		assertEquals(Boolean.TRUE, call(cb -> api(Boolean.class).getSmsCode(PHONE, cb)));
		String code = server.lastSmsCode(PHONE);
		String wrong = code.equals("1111") ? "2222" : "1111";
		Object refused = call(cb -> api(UserInfo.class).verifyMobileCode(PHONE, wrong, "", "", cb));
		assertTrue(String.valueOf(refused), String.valueOf(refused).matches("error 10003 .*无效.*"));
		assertEquals("", new AppPreferences(app).getSessionId());

		UserInfo user = (UserInfo) call(cb -> api(UserInfo.class).verifyMobileCode(PHONE, code, "", "", cb));
		assertEquals(PHONE, user.mobile);
		assertEquals(server.liveSession(PHONE), user.access_token);
		assertEquals("SID=" + user.access_token, new AppPreferences(app).getSessionId());
	}

	@Test
	public void userInfoThenLogoutAfterWhichTheSessionIsRefusedWith14() {
		UserInfo user = login(PHONE);
		UserInfo info = (UserInfo) call(cb -> api(UserInfo.class).fetchModeConfig(cb));
		assertEquals(user.uid, info.uid);
		assertEquals(user.nickname, info.nickname);

		// GDActivity logs out with the stored session.
		assertEquals("null", call(cb -> api(Object.class).logout(new AppPreferences(app).getSessionId(), cb)));
		assertNull(server.liveSession(PHONE));
		assertTrue(String.valueOf(call(cb -> api(CarLocation.class).getCarLocation(cb))).startsWith("error 14 "));
	}

	@Test
	public void avatarUploadAnswersTheProfileWithTheServedFile() throws Exception {
		login(PHONE);
		File head = CacheFiles.newFile();
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		Files.write(head.toPath(), png);

		UserInfo user = (UserInfo) call(cb -> api(UserInfo.class).uploadAvatar(cb));
		assertTrue(user.avatar, user.avatar.startsWith(server.baseUrl() + "/avatar/"));
		try (InputStream in = new URL(user.avatar).openStream()) {
			byte[] served = new byte[png.length + 1];
			assertEquals(png.length, in.read(served));
			assertArrayEquals(png, Arrays.copyOf(served, png.length));
		}
	}

	@Test
	public void weatherOfTheAreaDatedToday() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("adcode", "110105");
		params.put("days", "1");
		params.put("index_flag", "1");
		WeatherInfo w = (WeatherInfo) call(cb -> api(WeatherInfo.class).fetchWeatherForecast(ApiConfig.WEATHER_URL, params, cb));
		assertEquals(HomePageActivity.getCurrentDate(), w.forecast_date.replace("-", "/"));
		assertEquals("01", w.weather_code);
		assertEquals("17", w.temperature);
	}

	@Test
	public void carPositionOrCode1009WhenTheCarHasNone() {
		login(PHONE);
		CarLocation car = (CarLocation) call(cb -> api(CarLocation.class).getCarLocation(cb));
		assertEquals(39.908823, car.latitude, 1e-6);
		assertEquals(116.397470, car.longitude, 1e-6);

		login("13700137000");
		assertTrue(String.valueOf(call(cb -> api(CarLocation.class).getCarLocation(cb))).startsWith("error 1009 "));
	}

	@Test
	public void sendToCarAnswersCode0AndTheCarGetsTheRoute() throws Exception {
		login(PHONE);
		Object code = call(cb -> api(String.class).uploadAimPoi(poi("Start", 116397470, 39908823),
				Collections.singletonList(poi("Via", 116400000, 39910000)), poi("Museum", 116403963, 39915119), cb));
		assertEquals("0", code);
		JSONObject data = new JSONObject(server.lastCarMessage(PHONE)).getJSONObject("data");
		assertEquals("Museum", data.getJSONObject("poiendpoint").getString("name"));
		assertEquals(116.403963, data.getJSONObject("poiendpoint").getDouble("lon"), 1e-9);
		assertEquals("Via", data.getJSONArray("poiwaypoints").getJSONObject(0).getString("name"));
	}

	@Test
	public void qrLoginConfirmsAnIssuedCodeAndRefusesAnUnknownOne() {
		login(PHONE);
		String code = server.issueQrCode();
		assertEquals("null", call(cb -> api(String.class).queryTarget(code, cb)));
		assertEquals(PHONE, server.qrConfirmedBy(code));
		Object refused = call(cb -> api(String.class).queryTarget("not-issued", cb));
		assertTrue(String.valueOf(refused), String.valueOf(refused).contains("参数有误"));
	}

	@Test
	public void ngiCheckRegisterAndResetPassword() {
		String phone = "13600136000";
		String unknown = (String) call(cb -> api(String.class).checkUserExists(phone, cb));
		assertTrue(unknown, unknown.matches(".*\"code\":1[,}].*"));

		assertEquals("null", call(cb -> api(Object.class).requestSmsCode(phone, "1", cb)));
		assertEquals("null", call(cb -> api(Object.class).register(phone, "pass1234", server.lastSmsCode(phone), cb)));
		String known = (String) call(cb -> api(String.class).checkUserExists(phone, cb));
		assertTrue(known, known.matches(".*\"code\":4[,}].*"));

		AccountTestClock.skip(server, 61 * 1000L); // one code a minute
		assertEquals("null", call(cb -> api(Object.class).requestSmsCode(phone, "2", cb)));
		assertEquals("null", call(cb -> api(Object.class).forgetPassword(phone, "pass5678", server.lastSmsCode(phone), cb)));
	}

	private static String archive(String name, int lon, int lat) {
		return "{\"archive\":{\"context\":[{\"type\":2,\"name\":\"" + name + "\",\"longitude\":\"" + lon
				+ "\",\"latitude\":\"" + lat + "\",\"state\":\"1\"}]}}";
	}

	@Test
	public void favouritesAndHistorySyncAnswerTheMergedList() {
		UserInfo user = login(PHONE);
		List<PoiInfo> fav = sync(cb -> api(Object.class).syncFavorites(archive("Fav", 116400000, 39900000),
				user.access_token, cb));
		assertEquals(1, fav.size());
		assertEquals("Fav", fav.get(0).getName());
		assertEquals(116400000, fav.get(0).getX());

		List<PoiInfo> merged = sync(cb -> api(Object.class).syncFavoriteAddresses(archive("Hist", 116410000, 39910000),
				user.access_token, cb));
		assertEquals(2, merged.size());
	}

	@Test
	public void aRefusedConnectionIsMinusOneAndTheLoginScreenSaysNetworkError() throws Exception {
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		ApiConfig.setBaseUrl("http://127.0.0.1:" + closed);
		assertTrue(String.valueOf(call(cb -> api(CarLocation.class).getCarLocation(cb))).startsWith("error -1 "));
		assertTrue(String.valueOf(call(cb -> api(String.class).checkUserExists(PHONE, cb))).startsWith("error -1 "));
		// The default client's SMS request says -900 (SmsCodeCallback's network branch).
		assertTrue(String.valueOf(call(cb -> api(Boolean.class).getSmsCode(PHONE, cb))).startsWith("error -900 "));

		// LoginActivity shows its plain toasts only while the app's task is on top.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app.getPackageName(), "top");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		Intent intent = new Intent("com.autonavi.xmgd.navigator.android.ACTION_LOGIN").setPackage(app.getPackageName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((TextView) login.findViewById(R.id.et_phone_id)).setText(PHONE);
		((TextView) login.findViewById(R.id.et_verification_code_id)).setText("1234");
		login.findViewById(R.id.btn_login_id).performClick();
		String networkError = app.getString(R.string.toast_network_error);
		waitFor(() -> networkError.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
	}
}
