/*
 * Covers the received-destinations list that car pushes fill. It tests that repeated pushes are
 * stored once, the card, send-to-car and walk buttons on each row, pushes that arrive while logged
 * out, deletion in edit mode, and pre-draw listeners. push sends the SAVE_TO_DB broadcast to this
 * app's package and idles, so the receiver has stored the row before the next step. Tests then
 * open the list from the person centre as a user would.
 */
package com.autonavi.xmgd.fav;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.ReceivedDestinationActivity;
import com.autonavi.xmgd.view.GDTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReceivedTest extends FavTestBase {

	/** What DaUmengIntentService broadcasts for every push; GDReceiver stores it. */
	private void push(String name, double lat, double lon) {
		app.sendBroadcast(new Intent("com.autonavi.xmgd.navigator.android.hondadacompanion.SAVE_TO_DB")
				.setPackage(app.getPackageName()).putExtra("content", pushContent(name, lat, lon)));
		idle();
	}

	private ReceivedDestinationActivity openFromPersonCentre() {
		return fromPersonCentre(personCentre(), R.id.pc_rec_tv, ReceivedDestinationActivity.class);
	}

	@Test
	public void pushedDestinationsAreStoredOnceAndOpenSendAndWalkPerRow() {
		login(PHONE);
		startService(); // as the home page does
		push("Cafe", 39.91, 116.41);
		// This identical second push must not add a row, so three pushes give the two rows
		// expected below.
		push("Cafe", 39.91, 116.41);
		push("Park", 39.92, 116.40);

		ReceivedDestinationActivity screen = openFromPersonCentre();
		ListView list = (ListView) screen.findViewById(R.id.rev_list);
		assertEquals(2, rowNames(list).size());
		// The test does not fix the row order, so the Cafe row is found by name.
		int cafe = rowNames(list).indexOf("Cafe");
		row(list, cafe, R.id.leftlayout).performClick();
		assertEquals("Cafe", next(screen).<PoiItem>getParcelableExtra("poi").getTitle());
		row(list, cafe, R.id.sendtocar_btn).performClick();
		waitForToast(str(R.string.toast_send2car_success));
		assertTrue(server.lastCarMessage(PHONE).contains("Cafe"));
		// The walk button starts the route map later, so waitForNext is used instead of next.
		row(list, cafe, R.id.startWalkNavigation).performClick();
		Intent map = waitForNext(screen);
		assertOpens(MapWholeActivity.class, map);
		ArrayList<PoiItem> route = map.getParcelableArrayListExtra("routepois");
		// In routepois, index 0 is the user's own location and index 6 is the destination.
		assertEquals("Cafe", route.get(6).getTitle());
		assertEquals(str(R.string.tv_my_location), route.get(0).getTitle());
	}

	@Test
	public void aPushReceivedWhileLoggedOutShowsAfterTheNextLogin() {
		UserInfo user = login(PHONE);
		prefs.setUserInfo(null); // logged out, as the home page's logout does: the recent user stays
		push("Cafe", 39.91, 116.41);
		// Both pushes arrive with no user logged in, yet once the same user is back exactly one
		// Cafe row must be listed.
		push("Cafe", 39.91, 116.41);
		prefs.setUserInfo(user); // logged in again
		ReceivedDestinationActivity screen = openFromPersonCentre();
		assertEquals(asList("Cafe"), rowNames((ListView) screen.findViewById(R.id.rev_list)));
	}

	@Test
	public void editChecksAllAndDeletesReceivedRows() {
		login(PHONE);
		push("Cafe", 39.91, 116.41);
		push("Park", 39.92, 116.40);
		ReceivedDestinationActivity screen = openFromPersonCentre();
		ListView list = (ListView) screen.findViewById(R.id.rev_list);

		((GDTitle) screen.findViewById(R.id.gdtitle)).getRightButton().performClick(); // edit
		((GDTitle) screen.findViewById(R.id.gdtitle)).getRightButton().performClick(); // check all
		click(screen, R.id.bottombar);
		clickDialog(R.id.dialog_cancel); // the delete button
		// The list empties while the table keeps both rows, so deleted rows are hidden rather than
		// dropped.
		assertEquals(asList(), rowNames(list));
		assertEquals(2, dao(PoiTable.revPoiTable).listAll().size());
	}

	@Test
	public void rebindingRowsLeavesNoPreDrawListenerBehind() {
		login(PHONE);
		push("Cafe", 39.91, 116.41);
		ListView list = (ListView) openFromPersonCentre().findViewById(R.id.rev_list);
		// The second call adds five rebinds to the first; equal counts mean no listener stays
		// behind per bind.
		assertEquals(preDrawListenersAfterRebinding(list, 1), preDrawListenersAfterRebinding(list, 5));
	}
}
