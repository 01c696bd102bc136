/*
 * Tests what reaches the already open home page: a restart after login, a return from guidance, a
 * logout and pushes, both broadcast and stored. It also checks the GPS-off dialog and that the
 * maps keep receiving the location. Intents go in through open or through
 * ActivityController.newIntent, which delivers them to the running page. PlatformDialogs records
 * the dialogs by kind, and kind 1 is the push offer.
 */
package com.autonavi.xmgd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;

import com.amap.api.location.LocationSettings;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.autonavi.xmgd.PlatformDialogs;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.MapCruiseActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** What reaches the home page from other screens (login, back from guidance, logout, a stored push); the GPS check; the maps' location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformDialogs.class)
public class HomeIntentsTest extends ShellTestBase {

	/**
	 * RESTART and GO_BACK are appended to this prefix to form the home page's actions.
	 */
	private static final String ACTIONS = "com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_";
	/** A push as DaUmengIntentService passes it on. */
	private static final String CAFE = "{\"text\":\"{\\\"name\\\":\\\"Cafe\\\",\\\"x\\\":116.41,\\\"y\\\":39.91}\"}";

	@Test
	public void afterLoginOneHomePageOpensAndTakesPushes() {
		login(PHONE);
		// Cleared first so the next assertion shows that opening with RESTART sets it.
		GDApplication.setInitialized(false);
		HomePageActivity page = open(HomePageActivity.class, new Intent(ACTIONS + "RESTART").setPackage(app.getPackageName()));
		assertTrue(GDApplication.isInitialized());
		// No further screen is started, so this page stays the one home page.
		assertNull(next(page));
		app.sendOrderedBroadcast(new Intent("com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE")
				.setPackage(app.getPackageName())
				.putExtra("content", CAFE), null);
		idle();
		assertNotNull(PlatformDialogs.shown(page, 1));
	}

	@Test
	public void backFromGuidanceResetsTheMapMode() {
		login(PHONE);
		ActivityController<HomePageActivity> c = controller(HomePageActivity.class, null);
		mapMode(2); // the guidance screen's
		// GO_BACK reaches the running page, which must put map mode 2 back to 0.
		c.newIntent(new Intent(ACTIONS + "GO_BACK"));
		assertEquals(0, ((GDApplication) app).getMapMode());
	}

	@Test
	public void aForcedLogoutEndsOnTheLoginScreenWithoutUser() {
		login(PHONE);
		ActivityController<HomePageActivity> c = controller(HomePageActivity.class, null);
		HomePageActivity page = c.get();
		// The quick logout only starts the logout intent; the page acts on it once it is delivered
		// back.
		page.logoutQuick();
		Intent logout = next(page);
		assertEquals(ACTION_LOGOUT, logout.getAction());
		c.newIntent(logout); // singleTask: the open home page gets it
		assertNull(prefs.getUserInfo());
		assertEquals(ACTION_LOGIN, nextActivity(page));
		assertTrue(page.isFinishing());
	}

	@Test
	public void withGpsOffTheHomePageOffersTheLocationSettings() {
		login(PHONE);
		// The provider is switched off before the page opens, because the page checks it when it
		// starts.
		shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		HomePageActivity page = home();
		assertTrue(PlatformDialogs.shown(page, 2).isShowing());
		clickDialog(R.id.dialog_submit);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextActivity(page));
	}

	@Test
	public void aStoredPushIsOfferedWhenTheHomePageOpens() {
		login(PHONE);
		prefs.setAgooPushMessage(CAFE);
		HomePageActivity page = home();
		assertTrue(text(PlatformDialogs.shown(page, 1).getWindow().getDecorView(),
				R.id.dialog_message).contains("Cafe"));
		// The stored push is cleared once shown, so it is offered only once.
		assertNull(prefs.getAgooPushMessage());
	}

	@Test
	public void theMapsLocationKeepsComingAfterItIsSwitchedOffAndOn() {
		login(PHONE);
		MapCruiseActivity cruise = open(MapCruiseActivity.class, new Intent(app, MapCruiseActivity.class));
		assertEquals(1, ((ViewGroup) cruise.findViewById(R.id.poi_info_id)).getChildCount()); // its layout once
		RoutePlanActivity plan = open(RoutePlanActivity.class, new Intent(app, RoutePlanActivity.class));
		assertEquals(1, ((ViewGroup) plan.findViewById(R.id.gd_title_id)).getChildCount()); // the route plan's title too
		AMap map = ((MapView) cruise.findViewById(R.id.map)).getMap();
		// Switching my-location off and on is the case under test; a new location set afterwards
		// must still reach the map.
		map.setMyLocationEnabled(false);
		map.setMyLocationEnabled(true);
		LocationSettings.set(31.2304, 121.4737, "上海市", "021", "310101");
		idle();
		assertEquals(31.2304, map.getMyLocation().getLatitude(), 1e-6);
	}
}
