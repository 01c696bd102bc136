/*
 * Drives the history list, opened from the person centre, through Robolectric. It covers rows
 * recorded by route planning and by an accepted car push, the map card and send-to-car buttons on
 * each row, deletion in edit mode, and pre-draw listeners when rows are bound again. Each test
 * logs in, seeds the tables through the DAO, then reaches the screen the way a user does with
 * fromPersonCentre. PlatformDialogs is installed as a shadow so that the push dialog can be found
 * and its buttons clicked.
 */
package com.autonavi.xmgd.fav;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.PlatformDialogs;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HistoryDestinationActivity;
import com.autonavi.xmgd.phoneacompany.MapViewPoiActivity;
import com.autonavi.xmgd.phoneacompany.PersonCenterActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.view.GDTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformDialogs.class)
public class HistoryTest extends FavTestBase {

	@Test
	public void routeAndAcceptedPushDestinationsAreListedWithMapAndSendPerRow() {
		login(PHONE);
		startService(); // as the home page does
		// route planning records its destination: a drive to the company
		dao(PoiTable.favPoiTable).insert(poi("Planned", 39.90, 116.40, 3, ""));
		click(open(RoutePlanActivity.class, new Intent(app, RoutePlanActivity.class)), R.id.rl_routeplan_poi_company_id);
		PersonCenterActivity pc = personCentre();
		// a destination pushed from the car, accepted in the dialog the open screen shows
		app.sendBroadcast(new Intent("com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE")
				.putExtra("content", pushContent("Pushed", 39.91, 116.41)));
		// idle lets the broadcast be delivered and the dialog appear before it is checked.
		idle();
		// The dialog is looked up over the person centre; submitting it accepts the push, which
		// must also add a history row.
		assertTrue(PlatformDialogs.shown(pc, 1).isShowing());
		clickDialog(R.id.dialog_submit);

		HistoryDestinationActivity screen = fromPersonCentre(pc, R.id.pc_his_tv, HistoryDestinationActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.his_list);
		List<String> names = rowNames(list); // both recorded this second
		// Names are compared as sets because the two rows share one oprtime second, so their order
		// is not fixed; indexOf then finds each row by name.
		assertEquals(new HashSet<String>(asList("Pushed", "Planned")), new HashSet<String>(names));
		row(list, names.indexOf("Planned"), R.id.leftlayout).performClick();
		// next(screen) takes the intent the row's left part started, and the card carries the
		// place as the PoiItem extra poi.
		Intent card = next(screen);
		assertOpens(MapViewPoiActivity.class, card);
		assertEquals("Planned", ((PoiItem) card.getParcelableExtra("poi")).getTitle());
		row(list, names.indexOf("Pushed"), R.id.sendtocar_btn).performClick();
		waitForToast(str(R.string.toast_send2car_success));
		assertTrue(server.lastCarMessage(PHONE).contains("Pushed"));
	}

	@Test
	public void editChecksAndDeletesHistoryRows() {
		login(PHONE);
		// A has the larger oprtime, and the assertion below needs row 1 to be B, so the list shows
		// the later row first.
		dao(PoiTable.hisHisTable).insert(poi("A", 39.90, 116.40, 1, "20240102000000"));
		dao(PoiTable.hisHisTable).insert(poi("B", 39.91, 116.41, 1, "20240101000000"));
		HistoryDestinationActivity screen = fromPersonCentre(personCentre(), R.id.pc_his_tv, HistoryDestinationActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.his_list);
		// The title's right button switches on edit mode, where tapping a row's left part checks
		// the row instead of opening the card.
		Button edit = ((GDTitle) screen.findViewById(R.id.gdtitle)).getRightButton();

		edit.performClick();
		row(list, 1, R.id.leftlayout).performClick();
		click(screen, R.id.bottombar);
		clickDialog(R.id.dialog_cancel); // the delete button
		// Only A stays listed while the table still holds both rows, so the delete hides B rather
		// than removing it from the table.
		assertEquals(asList("A"), rowNames(list));
		assertEquals(2, dao(PoiTable.hisHisTable).listAll().size());
	}

	@Test
	public void rebindingRowsLeavesNoPreDrawListenerBehind() {
		login(PHONE);
		dao(PoiTable.hisHisTable).insert(poi("A", 39.90, 116.40, 1, "20240102000000"));
		ListView list = (ListView) fromPersonCentre(personCentre(), R.id.pc_his_tv, HistoryDestinationActivity.class)
				.findViewById(R.id.his_list);
		// The second call runs five more rebinds on top of the first; equal counts show the
		// listeners do not grow with the number of binds.
		assertEquals(preDrawListenersAfterRebinding(list, 1), preDrawListenersAfterRebinding(list, 5));
	}
}
