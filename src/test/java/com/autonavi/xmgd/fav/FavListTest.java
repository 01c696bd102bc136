/*
 * Tests the favourites list in its two uses. Opened from the person centre, its rows are sorted
 * and tapping one opens its map card. Opened from search in route-plan map mode, a row's select
 * button hands the point back to route planning. The last test rebinds rows to check that the list
 * does not gain pre-draw listeners.
 */
package com.autonavi.xmgd.fav;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapViewPoiActivity;
import com.autonavi.xmgd.phoneacompany.MyFavActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavListTest extends FavTestBase {

	@Test
	public void favouritesFromPersonCentreListHomeCompanyThenNewestAndOpenTheCard() {
		login(PHONE);
		PoiDao fav = dao(PoiTable.favPoiTable);
		// The type 1 rows differ only in their time strings; the type 2 and type 3 rows have the
		// oldest times yet must still lead.
		fav.insert(poi("Old fav", 39.90, 116.40, 1, "20240101100000"));
		fav.insert(poi("New fav", 39.91, 116.41, 1, "20240301100000"));
		fav.insert(poi("Work", 39.92, 116.42, 3, "20240101000000"));
		fav.insert(poi("Home", 39.93, 116.43, 2, "20230101000000"));

		MyFavActivity screen = fromPersonCentre(personCentre(), R.id.pc_fav_tv, MyFavActivity.class);

		ListView list = (ListView) screen.findViewById(R.id.fav_list);
		// Type 2 comes first, type 3 second, then the type 1 rows newest first.
		assertEquals(asList("Home", "Work", "New fav", "Old fav"), rowNames(list));
		row(list, 2, R.id.leftlayout).performClick();
		Intent card = next(screen);
		assertOpens(MapViewPoiActivity.class, card);
		assertEquals("New fav", ((PoiItem) card.getParcelableExtra("poi")).getTitle());
		// The card gets the tapped row's title and its type, 1.
		assertEquals(1, card.getIntExtra("poiType", -1));
	}

	@Test
	public void inRoutePlanModeSearchOpensFavouritesWhoseRowButtonSetsTheRoutePoint() {
		login(PHONE);
		dao(PoiTable.favPoiTable).insert(poi("Museum", 39.90, 116.40, 1, ""));
		((GDApplication) app).setMapMode(1); // as RoutePlanActivity.startSearchForEnd does

		SearchActivity search = open(SearchActivity.class, new Intent(app, SearchActivity.class));
		search.findViewById(R.id.btn_favorite_id).performClick();
		MyFavActivity screen = openNext(search, MyFavActivity.class);
		// In this mode the bottom bar is hidden, and so is each row's send-to-car button.
		assertEquals(View.GONE, screen.findViewById(R.id.bottombar).getVisibility());

		ListView list = (ListView) screen.findViewById(R.id.fav_list);
		assertEquals(View.GONE, row(list, 0, R.id.sendtocar_btn).getVisibility());
		// The select button sends the favourite to route planning with the set-point action.
		row(list, 0, R.id.btn_select2route_id).performClick();
		Intent next = next(screen);
		assertOpens(RoutePlanActivity.class, next);
		assertEquals(ACTION_SET_POI, next.getAction());
		assertEquals("Museum", ((PoiItem) next.getParcelableExtra("poi")).getTitle());
	}

	@Test
	public void rebindingRowsLeavesNoPreDrawListenerBehind() {
		login(PHONE);
		dao(PoiTable.favPoiTable).insert(poi("Museum", 39.90, 116.40, 1, ""));
		ListView list = (ListView) fromPersonCentre(personCentre(), R.id.pc_fav_tv, MyFavActivity.class)
				.findViewById(R.id.fav_list);
		// Rebinding once and rebinding five times must leave the same number of listeners, so a
		// bind never adds one.
		assertEquals(preDrawListenersAfterRebinding(list, 1), preDrawListenersAfterRebinding(list, 5));
	}
}
