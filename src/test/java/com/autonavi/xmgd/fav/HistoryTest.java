package com.autonavi.xmgd.fav;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HistoryDestinationActivity;
import com.autonavi.xmgd.phoneacompany.MapViewPoiActivity;
import com.autonavi.xmgd.phoneacompany.PersonCenterActivity;
import com.autonavi.xmgd.view.GDTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends FavTestBase {

	private HistoryDestinationActivity openFromPersonCentre(PersonCenterActivity pc) {
		pc.findViewById(R.id.pc_his_tv).performClick();
		return open(HistoryDestinationActivity.class, shadowOf(pc).getNextStartedActivity());
	}

	@Test
	public void routeAndAcceptedPushDestinationsAreListedWithMapAndSendPerRow() {
		login(PHONE);
		Robolectric.setupService(GDService.class); // started by the home page
		// route planning records its destination
		dao(PoiTable.hisHisTable).insert(poi("Planned", 39.90, 116.40, 1, "20240101000000"));
		PersonCenterActivity pc = open(PersonCenterActivity.class, new Intent(app, PersonCenterActivity.class));
		// a destination pushed from the car, accepted in the dialog the open screen shows
		onTop(PersonCenterActivity.class.getName());
		Intent push = new Intent("com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE")
				.putExtra("content", pushContent("Pushed", 39.91, 116.41));
		app.sendBroadcast(push);
		idle();
		assertEquals(1, (int) shadowOf(pc).getLastShownDialogId());
		// Robolectric's showDialog calls onCreateDialog(id) only; the platform passes the bundle on
		Bundle message = new Bundle();
		message.putString("message", push.getStringExtra("content"));
		pc.onCreateDialog(1, message);
		clickDialog(R.id.dialog_submit);

		HistoryDestinationActivity screen = openFromPersonCentre(pc);
		ListView list = (ListView) screen.findViewById(R.id.his_list);
		assertEquals(asList("Pushed", "Planned"), rowNames(list));
		row(list, 1, R.id.leftlayout).performClick();
		Intent card = shadowOf(screen).getNextStartedActivity();
		assertEquals(MapViewPoiActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("Planned", ((PoiItem) card.getParcelableExtra("poi")).getTitle());
		row(list, 0, R.id.sendtocar_btn).performClick();
		waitFor(() -> str(R.string.toast_send2car_success).equals(lastToast()));
		assertTrue(server.lastCarMessage(PHONE).contains("Pushed"));
	}

	@Test
	public void editChecksAndDeletesHistoryRows() {
		login(PHONE);
		dao(PoiTable.hisHisTable).insert(poi("A", 39.90, 116.40, 1, "20240102000000"));
		dao(PoiTable.hisHisTable).insert(poi("B", 39.91, 116.41, 1, "20240101000000"));
		HistoryDestinationActivity screen = openFromPersonCentre(
				open(PersonCenterActivity.class, new Intent(app, PersonCenterActivity.class)));
		ListView list = (ListView) screen.findViewById(R.id.his_list);
		Button edit = ((GDTitle) screen.findViewById(R.id.gdtitle)).getRightButton();

		edit.performClick();
		row(list, 1, R.id.leftlayout).performClick();
		screen.findViewById(R.id.bottombar).performClick();
		idle();
		clickDialog(R.id.dialog_cancel); // the delete button
		assertEquals(asList("A"), rowNames(list));
		assertEquals(2, dao(PoiTable.hisHisTable).listAll().size());
	}
}
