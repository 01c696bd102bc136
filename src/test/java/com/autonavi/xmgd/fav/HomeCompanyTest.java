/*
 * Sets the route plan's home and company rows from favourites, then checks what is stored and the
 * drive to the company. setFrom takes the same path a user does: the row's edit link, then the
 * search, then the favourites list. It hands the chosen place back to the running plan activity as
 * a new intent. One ActivityController is kept for the plan so that every hand-back reaches the
 * same instance.
 */
package com.autonavi.xmgd.fav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.MyFavActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeCompanyTest extends FavTestBase {

	/** The row's edit link opens the search; the place is picked from the favourites there. */
	private void setFrom(ActivityController<RoutePlanActivity> plan, int rowId, String name) {
		RoutePlanActivity a = plan.get();
		// The edit link sits inside the row, so it is looked up under the row's view rather than
		// on the whole screen.
		a.findViewById(rowId).findViewById(R.id.tv_poiedit_id).performClick();
		SearchActivity search = openNext(a, SearchActivity.class);
		search.findViewById(R.id.btn_favorite_id).performClick();
		MyFavActivity fav = openNext(search, MyFavActivity.class);
		ListView list = (ListView) fav.findViewById(R.id.fav_list);
		// The favourite is found by name because its position depends on the oprtimes.
		row(list, rowNames(list).indexOf(name), R.id.btn_select2route_id).performClick();
		// Delivering the intent through the controller calls onNewIntent on the existing plan
		// activity, as a singleTop activity on top would receive it.
		plan.newIntent(next(fav)).pause().resume(); // singleTop
		idle();
	}

	@Test
	public void homeAndCompanyAreSetFromTheRoutePlanRowsOnceEachAndDriveToThem() {
		login(PHONE);
		startService(); // as the home page does
		PoiDao fav = dao(PoiTable.favPoiTable);
		// All three favourites use subtype 1 with falling oprtimes, so none starts as home or
		// company.
		fav.insert(poi("Flat", 39.95, 116.45, 1, "20240103000000"));
		fav.insert(poi("House", 39.96, 116.46, 1, "20240102000000"));
		fav.insert(poi("Office", 39.97, 116.47, 1, "20240101000000"));
		ActivityController<RoutePlanActivity> plan = Robolectric.buildActivity(RoutePlanActivity.class,
				new Intent(app, RoutePlanActivity.class)).setup();
		idle();

		setFrom(plan, R.id.rl_routeplan_poi_home_id, "Flat");
		setFrom(plan, R.id.rl_routeplan_poi_home_id, "House"); // replaces the home
		setFrom(plan, R.id.rl_routeplan_poi_company_id, "Office");
		// Subtype 2 holds the home and subtype 3 the company; after two home picks exactly one
		// home row must remain, and it is the second pick.
		assertEquals("House", fav.firstBySubtype(2).getName());
		assertEquals(1, fav.listBySubtype(2).size());
		assertEquals("Office", fav.firstBySubtype(3).getName());
		RoutePlanActivity a = plan.get();
		assertEquals("House", text(a.findViewById(R.id.rl_routeplan_poi_home_id), R.id.tv_poiname_id));

		// Clicking a row that already has a place plans a drive to it; this finishes later, so
		// waitFor polls until the next started activity is the whole-route map.
		a.findViewById(R.id.rl_routeplan_poi_company_id).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null
				&& MapWholeActivity.class.getName().equals(shadowOf(a).peekNextStartedActivity().getComponent().getClassName()));
		ArrayList<PoiItem> route = next(a).getParcelableArrayListExtra("routepois");
		// The test expects the destination at index 6 of routepois.
		assertEquals("Office", route.get(6).getTitle());
	}
}
