/*
 * Syncs favourites from the list's bottom bar against the test server. seedServer first stores
 * three items on the server under the logged-in user's token, so a sync has remote items to merge
 * with local rows that are unchanged, deleted or new. The tests then check the merged list and
 * local state after a sync, a logout when the server has ended the session, and a sync without a
 * network that changes nothing.
 */
package com.autonavi.xmgd.fav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.phoneacompany.MyFavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavSyncTest extends FavTestBase {

	/**
	 * Coordinates go as integer strings; the seeded ones are the local rows' degrees times
	 * 1,000,000, so 116.40 becomes 116400000.
	 */
	private static String item(String name, int lon, int lat) {
		return "{\"type\":0,\"name\":\"" + name + "\",\"longitude\":\"" + lon + "\",\"latitude\":\"" + lat
				+ "\",\"state\":\"1\"}";
	}

	/** Another phone of the same account has synced these before. */
	private void seedServer(UserInfo user) {
		// A one-element array lets the callback set the flag that waitFor polls.
		final boolean[] done = new boolean[1];
		String body = "{\"archive\":{\"context\":[" + item("Kept", 116400000, 39900000) + ","
				+ item("Gone", 116410000, 39910000) + "," + item("Remote", 116420000, 39920000) + "]}}";
		VolleyFactory.create(app, PoiInfo.class).syncFavorites(body, user.access_token, new ListCallback<PoiInfo>() {
			@Override
			public void onListResult(List<PoiInfo> list) {
				done[0] = true;
			}

			@Override
			public void onError(int code, String msg) {
				// Any server error fails the test at once instead of letting the wait time out.
				throw new AssertionError(code + " " + msg);
			}
		});
		waitFor(() -> done[0]);
	}

	private MyFavActivity syncFromTheBottomBar() {
		MyFavActivity screen = open(MyFavActivity.class, new Intent(app, MyFavActivity.class));
		// Tapping the bottom bar outside edit mode starts the sync.
		screen.findViewById(R.id.bottombar).performClick();
		return screen;
	}

	@Test
	public void syncUploadsAddsAndDeletesAndShowsTheServersMergedList() {
		UserInfo user = login(PHONE);
		seedServer(user);
		PoiDao fav = dao(PoiTable.favPoiTable);
		PoiInfo kept = poi("Kept", 39.90, 116.40, 1, "");
		// Operation type 0 marks Kept as already synced.
		kept.setOprtype(0);
		fav.insert(kept);
		PoiInfo gone = poi("Gone", 39.91, 116.41, 1, "");
		gone.setOprtype(0);
		fav.insert(gone);
		fav.findMatch(gone);
		fav.markProcessedByIds(Collections.singletonList(gone.get_id()));
		// Added exists only locally and must reach the merged list through the upload.
		fav.insert(poi("Added", 39.93, 116.43, 1, ""));

		MyFavActivity screen = syncFromTheBottomBar();
		waitForToast(str(R.string.toast_sync_success));

		List<String> shown = new ArrayList<String>(rowNames((ListView) screen.findViewById(R.id.fav_list)));
		// Sorted because the test checks only which rows appear, not their order; Gone must be
		// absent and Remote must have arrived.
		Collections.sort(shown);
		assertEquals(Arrays.asList("Added", "Kept", "Remote"), shown);
		// After the sync, every local row has operation type 0.
		for (PoiInfo p : fav.listAll()) {
			assertEquals(p.getName() + " is the server's now", 0, p.getOprtype());
		}
	}

	@Test
	public void aSessionTheServerHasEndedLogsOut() {
		login(PHONE);
		// e.g. kicked out by a newer login elsewhere: the server answers 14 for it
		prefs.setSessionId("SID=ended");
		dao(PoiTable.favPoiTable).insert(poi("A", 39.90, 116.40, 1, ""));

		MyFavActivity screen = syncFromTheBottomBar();
		// The ended session produces the logged-out toast, and then the screen starts the logout
		// action.
		waitForToast(str(R.string.toast_been_logout));
		Intent next = next(screen);
		assertEquals(ACTION_LOGOUT, next.getAction());
	}

	@Test
	public void withoutANetworkSyncOnlySaysSo() {
		login(PHONE);
		dao(PoiTable.favPoiTable).insert(poi("A", 39.90, 116.40, 1, ""));
		networkOff();

		MyFavActivity screen = syncFromTheBottomBar();
		idle();
		assertEquals(str(R.string.toast_network_error), lastToast());
		assertTrue(next(screen) == null);
		// The row's operation type is still not 0, so nothing was synced.
		assertFalse(dao(PoiTable.favPoiTable).listAll().get(0).getOprtype() == 0);
	}
}
