/*
 * Tests destinations pushed from the car. push delivers a custom message to the push agent, runs
 * the intent service it starts, and waits for the name in the received-POI table. With the app in
 * front, the open screen offers the place in a dialog, and accepting opens the whole-route map. In
 * the background, a notification opens the home page and the push is stored for it.
 */
package com.autonavi.xmgd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.LocationSettings;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.PlatformDialogs;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.meng.DaUmengIntentService;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.AboutActivity;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Destinations pushed from the car: stored, offered in a dialog on the open screen, or notified. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformDialogs.class)
public class PushTest extends ShellTestBase {

	/** A push as the car's server sends it (msgType 1: poiX/poiY/poiName; 2, 3: destinationX/Y/Name). */
	private void push(int msgType, String name, double lat, double lon) throws Exception {
		// msgType 1 uses the poi keys; 2 and 3 use the destination keys. X carries the longitude
		// and Y the latitude, both as strings.
		String p = msgType == 1 ? "poi" : "destination";
		JSONObject custom = new JSONObject().put("msgType", msgType).put(p + "X", "" + lon).put(p + "Y", "" + lat)
				.put(p + "Name", name);
		// Each call removes one started service, so this drains the earlier ones and the next
		// start is the push's.
		while (shadowOf(app).getNextStartedService() != null) {
			// services started before (GDService by the home page)
		}
		// The agent must accept the message, or no service would start.
		assertTrue(PushAgent.getInstance(app).deliverMessage(
				new JSONObject().put("display_type", "custom").put("custom", custom.toString()).toString()));
		Intent start = shadowOf(app).getNextStartedService();
		assertOpens(DaUmengIntentService.class, start);
		// Robolectric does not run a started service on its own, so the test builds it and
		// delivers the start command.
		Robolectric.buildIntentService(DaUmengIntentService.class, start).create().startCommand(0, 1);
		// The push is done once the service has stored the name.
		waitFor(() -> received().contains(name));
	}

	private List<String> received() {
		List<String> names = new ArrayList<String>();
		// Names in the order listAll returns, which the tests compare with one entry or search by
		// contents.
		for (PoiInfo p : dao(PoiTable.revPoiTable).listAll()) {
			names.add(p.getName());
		}
		return names;
	}

	private static Dialog offered(Activity screen) {
		// Dialog kind 1 is the push offer.
		return PlatformDialogs.shown(screen, 1);
	}

	private static String message(Dialog d) {
		return text(d.getWindow().getDecorView(), R.id.dialog_message);
	}

	@Test
	public void aPushInFrontIsStoredAndOfferedAndAcceptingPlansAWalk() throws Exception {
		login(PHONE);
		HomePageActivity page = home();
		startService();
		push(1, "Cafe", 39.91, 116.41);
		assertEquals(Collections.singletonList("Cafe"), received());
		assertTrue(message(offered(page)).contains("Cafe"));

		clickDialog(R.id.dialog_submit);
		Intent map = waitForNext(page);
		assertOpens(MapWholeActivity.class, map);
		ArrayList<PoiItem> route = map.getParcelableArrayListExtra("routepois");
		assertEquals(str(R.string.tv_my_location), route.get(0).getTitle());
		// The route list has at least seven items: "my location" at 0 and the pushed place at 6.
		assertEquals("Cafe", route.get(6).getTitle());
		assertEquals(39.91, route.get(6).getLatLonPoint().getLatitude(), 1e-6);
	}

	@Test
	public void aSecondPushOffersTheSecondDestination() throws Exception {
		login(PHONE);
		startService(); // as the home page does
		AboutActivity about = open(AboutActivity.class, new Intent(app, AboutActivity.class));
		push(2, "Station", 39.90, 116.42);
		Dialog first = offered(about);
		assertTrue(message(first).contains("Station"));
		first.findViewById(R.id.dialog_cancel).performClick();
		// Cancelling dismisses the offer and starts nothing.
		assertFalse(first.isShowing());
		assertNull(next(about));

		push(3, "Museum", 39.92, 116.39);
		assertTrue(message(offered(about)).contains("Museum"));
		// unanswered, a third push takes its place; accepting plans the walk to it and records it
		push(1, "Park", 39.915, 116.40);
		assertTrue(message(offered(about)).contains("Park"));
		clickDialog(R.id.dialog_submit);
		ArrayList<PoiItem> route = waitForNext(about).getParcelableArrayListExtra("routepois");
		assertEquals("Park", route.get(6).getTitle());
		// The accepted place is recorded first in the history table.
		assertEquals("Park", dao(PoiTable.hisHisTable).listAll().get(0).getName());
	}

	@Test
	public void acceptingAPushWithoutAFixPlansNothing() throws Exception {
		login(PHONE);
		// With no location, accepting has no start point, so it only toasts and opens nothing.
		LocationSettings.clear();
		startService();
		AboutActivity about = open(AboutActivity.class, new Intent(app, AboutActivity.class));
		push(2, "Station", 39.90, 116.42);
		offered(about).findViewById(R.id.dialog_submit).performClick();
		idle();
		assertEquals(str(R.string.toast_route_fail_no_located), lastToast());
		assertNull(next(about));
	}

	@Test
	public void aPushInTheBackgroundIsNotifiedAndOpensTheHomePage() throws Exception {
		login(PHONE);
		ActivityManager.RunningAppProcessInfo bg = new ActivityManager.RunningAppProcessInfo(app.getPackageName(),
				1, new String[] { app.getPackageName() });
		// A cached process counts as background, so the push goes to notification 117 instead of a
		// dialog.
		bg.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(bg));
		push(1, "Harbour", 39.93, 116.40);

		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(117);
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertOpens(HomePageActivity.class, tap);
		// kept for the home page to offer when it opens (HomeIntentsTest)
		assertTrue(prefs.getAgooPushMessage().contains("Harbour"));
	}
}
