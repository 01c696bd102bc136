/*
 * Exercises the send-to-car button on favourite rows against the test server. The cases are a
 * normal send, a second tap during a send, no login, a server that cannot be reached, and a
 * session the server has ended. favourites seeds the favourite table and opens the favourites
 * screen, returning its list.
 */
package com.autonavi.xmgd.fav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MyFavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SendToCarTest extends FavTestBase {

	private ListView favourites(String... names) {
		PoiDao fav = dao(PoiTable.favPoiTable);
		for (int i = 0; i < names.length; i++) {
			// The last digit of oprtime is 9 - i, so First ends in 9 and Second in 8 and earlier
			// names get the larger oprtime; each name also moves 0.01 north. The scheme fits at
			// most ten names.
			fav.insert(poi(names[i], 39.90 + i / 100.0, 116.40, 1, "2024010100000" + (9 - i)));
		}
		MyFavActivity screen = open(MyFavActivity.class, new Intent(app, MyFavActivity.class));
		return (ListView) screen.findViewById(R.id.fav_list);
	}

	@Test
	public void aFavouriteRowSendsItsPlaceToTheCarOneSendAtATime() {
		login(PHONE);
		ListView list = favourites("First", "Second");
		row(list, 0, R.id.sendtocar_btn).performClick();
		// The second tap comes while the first send is still running: only one sending dialog may
		// appear, and the first row's place is what reaches the car.
		row(list, 1, R.id.sendtocar_btn).performClick();
		waitForToast(str(R.string.toast_send2car_success));
		assertEquals("one sending dialog", 1, ShadowDialog.getShownDialogs().size());
		assertTrue(server.lastCarMessage(PHONE), server.lastCarMessage(PHONE).contains("First"));
	}

	@Test
	public void withoutALoginNothingIsSent() {
		ListView list = favourites("Museum");
		row(list, 0, R.id.sendtocar_btn).performClick();
		idle();
		assertEquals(str(R.string.toast_send2car_unlogin), lastToast());
		// lastCarMessage is null when nothing reached the server for this phone.
		assertNull(server.lastCarMessage(PHONE));
	}

	@Test
	public void aSendTheServerNeverGetsSaysSo() {
		login(PHONE);
		ListView list = favourites("Museum");
		// With the server stopped the send fails, and the sending dialog must be closed once the
		// error toast shows.
		server.stop();
		row(list, 0, R.id.sendtocar_btn).performClick();
		waitForToast(str(R.string.toast_network_error));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aSessionTheServerHasEndedLogsOut() {
		login(PHONE);
		// With this session id the send must end in the logged-out toast and a started intent with
		// ACTION_LOGOUT, and nothing may reach the car.
		prefs.setSessionId("SID=ended");
		ListView list = favourites("Museum");
		row(list, 0, R.id.sendtocar_btn).performClick();
		waitForToast(str(R.string.toast_been_logout));
		// The list's context is the favourites activity, so its next started intent is the logout.
		Intent next = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
		assertEquals(ACTION_LOGOUT, next.getAction());
		assertNull(server.lastCarMessage(PHONE));
	}
}
