/*
 * Tests the home page's weather card. The service's first location gives a city and adcode, the
 * page asks the server for that city's weather, fills the card and stores the answer in
 * preferences. A missing city is geocoded first. Without the server, the stored weather is shown
 * with an error toast. The city label follows the connectivity broadcasts, and without any
 * location the page asks the user to wait.
 */
package com.autonavi.xmgd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.amap.api.location.LocationSettings;
import com.autonavi.xmgd.dto.aos.WeatherInfo;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The home page's weather card: fix -> city -> server weather; the fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest extends ShellTestBase {

	/**
	 * Set by each test before shown reads from it.
	 */
	private HomePageActivity page;

	private String shown(int id) {
		// Reads a text inside the weather card only.
		return text(page.findViewById(R.id.rl_homepage_weather), id);
	}

	private void network(boolean up) {
		// Up means a connected Wi-Fi network and down means no active network. The broadcast tells
		// the app's receivers, and the idle runs them before the caller asserts.
		NetworkInfo info = up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
	}

	@Test
	public void theFirstFixBringsTheCitysWeather() {
		login(PHONE);
		page = home();
		startService(); // its first fix (central Beijing, adcode 110101) asks the home page to load
		// A non-empty temperature is the sign that the server's answer has been applied.
		waitFor(() -> shown(R.id.tv_homepage_temperature).length() > 0);

		assertEquals("北京市", shown(R.id.tv_homepage_location_city));
		assertEquals(HomePageActivity.getCurrentDate(), shown(R.id.tv_homepage_date));
		assertEquals("18°", shown(R.id.tv_homepage_temperature));
		assertEquals("晴", shown(R.id.tv_homepage_weather));
		assertEquals("24°", shown(R.id.tv_homepage_temperature_max));
		assertEquals("11°", shown(R.id.tv_homepage_temperature_min));
		assertEquals("适宜", shown(R.id.tv_homepage_car_wash));
		TextView weather = (TextView) page.findViewById(R.id.tv_homepage_weather);
		// The icon is icon_weather_day_ followed by the weather code, here 00.
		assertEquals(R.drawable.icon_weather_day_00,
				shadowOf(weather.getCompoundDrawables()[0]).getCreatedFromResId());
		// The answer is also stored, and that is what the tests without a server fall back on.
		assertEquals("晴", prefs.getWeatherInfo().getWeather_name());
	}

	@Test
	public void aFixInAnotherCityBringsThatCitysWeather() {
		login(PHONE);
		page = home();
		startService();
		waitFor(() -> "晴".equals(shown(R.id.tv_homepage_weather)));
		// A new adcode for another city must bring a second request and new weather.
		LocationSettings.set(31.1886, 121.4365, "上海市", "021", "310104");
		waitFor(() -> "小雨".equals(shown(R.id.tv_homepage_weather)));
		assertEquals("上海市", shown(R.id.tv_homepage_location_city));
	}

	@Test
	public void aFixWithoutCityIsGeocodedFirst() {
		login(PHONE);
		// Empty city and district: the page must geocode the point to get the city.
		LocationSettings.set(31.2304, 121.4737, "", "021", "");
		page = home();
		startService();
		waitFor(() -> shown(R.id.tv_homepage_temperature).length() > 0);
		assertEquals("上海市", shown(R.id.tv_homepage_location_city));
		assertEquals("阴", shown(R.id.tv_homepage_weather));
	}

	@Test
	public void withoutTheServerTheStoredWeatherShowsUnderTheCurrentCity() {
		login(PHONE);
		WeatherInfo stored = new WeatherInfo();
		// Stored dates use dashes where getCurrentDate uses slashes, so this marks the weather as
		// today's.
		stored.setForecast_date(HomePageActivity.getCurrentDate().replace("/", "-"));
		stored.setTemperature("7");
		stored.setWeather_name("多云");
		stored.setWeather_code("01");
		stored.setMax_temp("9");
		stored.setMin_temp("2");
		stored.setDesc("较适宜");
		prefs.setWeatherInfo(stored);
		// With the server stopped, the card falls back to the stored weather under the current
		// city.
		server.stop();
		page = home();
		startService();
		waitFor(() -> shown(R.id.tv_homepage_temperature).length() > 0);
		assertEquals("北京市", shown(R.id.tv_homepage_location_city));
		assertEquals("7°", shown(R.id.tv_homepage_temperature));
		assertEquals(str(R.string.toast_weather_network_err), lastToast());
	}

	@Test
	public void aWeatherCodeWithoutIconShowsTheWeatherWithoutIcon() {
		login(PHONE);
		WeatherInfo stored = new WeatherInfo();
		stored.setForecast_date(HomePageActivity.getCurrentDate().replace("/", "-"));
		stored.setTemperature("7");
		stored.setWeather_name("冻雨");
		stored.setWeather_code("99"); // no icon_weather_day_99
		prefs.setWeatherInfo(stored);
		server.stop();
		page = home();
		startService();
		waitFor(() -> shown(R.id.tv_homepage_temperature).length() > 0);
		assertEquals("冻雨", shown(R.id.tv_homepage_weather));
		// An unknown code leaves the left drawable empty rather than failing.
		assertNull(((TextView) page.findViewById(R.id.tv_homepage_weather)).getCompoundDrawables()[0]);
	}

	@Test
	public void theCityLabelFollowsTheNetwork() {
		login(PHONE);
		page = home();
		startService();
		waitFor(() -> shown(R.id.tv_homepage_temperature).length() > 0);
		network(false);
		assertEquals(str(R.string.tv_city_location_err), shown(R.id.tv_homepage_location_city));
		network(true);
		// The label comes back only after the network is up again, so the test waits for it.
		waitFor(() -> "北京市".equals(shown(R.id.tv_homepage_location_city)));
	}

	@Test
	public void withoutAFixTheHomePageAsksToWait() {
		login(PHONE);
		LocationSettings.clear();
		page = home();
		startService();
		// A network-up broadcast makes the page try to load with no location, which gives the wait
		// toast.
		network(true);
		assertEquals(str(R.string.toast_locating_please_hold_on), lastToast());
	}
}
