/*
 * Checks the category buttons of the search screen and the category tree they lead to, each of
 * which searches for places around a point. A category tap sends a result intent carrying the
 * hits, the page count and the category. categories opens the tree and waits for its groups, and
 * pick expands a group, taps one child and returns the search intent it started. Without a fix the
 * around search is not started at all.
 */
package com.autonavi.xmgd.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.AroundSearchActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.phoneacompany.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CategorySearchTest extends SearchTestBase {

	/**
	 * Opens the search and taps the food category, returning the result intent without opening it,
	 * so a test can change the map mode first.
	 */
	private Intent food() {
		SearchActivity s = openSearch();
		click(s, R.id.btn_foods_id);
		return next(s);
	}

	@Test
	public void eachCategoryListsTheNearestPlacesAroundTheFixFirst() {
		SearchActivity s = openSearch();
		click(s, R.id.btn_foods_id);
		Intent next = next(s);
		assertOpens(SearchResultActivity.class, next);
		assertEquals(1, next.getIntExtra("searchType", 0));
		assertEquals(str(R.string.tx_search_food), next.getStringExtra("aroundCategory"));
		assertEquals(2, next.getIntExtra("pageCount", 0)); // 23 in Beijing within 20 km
		// At 20 hits per page, 23 places give two pages. The first page holds 20 hits, each no
		// nearer than the one before it and none past 20,000 m.
		ArrayList<PoiItem> hits = next.getParcelableArrayListExtra("poiItems");
		assertEquals(20, hits.size());
		for (int i = 1; i < hits.size(); i++) {
			assertTrue(hits.get(i - 1).getDistance() <= hits.get(i).getDistance());
			assertTrue(hits.get(i).getDistance() <= 20000);
		}
		// The same search screen serves further category buttons, and each tap yields a fresh next
		// intent.
		click(s, R.id.btn_petrol_station_id);
		assertEquals("中国石化加油站(建国门站)", next(s).<PoiItem>getParcelableArrayListExtra("poiItems").get(0).getTitle());
		click(s, R.id.btn_park_id);
		assertEquals(5, next(s).getParcelableArrayListExtra("poiItems").size());
	}

	@Test
	public void withoutAFixNothingIsSearchedAround() {
		// With the fix cleared, the tap only shows the un-located toast and opens nothing.
		GDService.getInstance().updateLocation(null);
		SearchActivity s = openSearch();
		click(s, R.id.btn_foods_id);
		assertEquals(str(R.string.toast_un_location), lastToast());
		assertNull(next(s));
	}

	@Test
	public void loadMoreAppendsTheLastPageAndDropsTheFooter() {
		SearchResultActivity result = open(SearchResultActivity.class, food());
		ListView list = (ListView) result.findViewById(R.id.ll_search_result_id);
		assertEquals(1, list.getFooterViewsCount());
		// Load more fetches the second page, whose 3 places make 23 rows, and removes the footer;
		// row 22, the farthest, shows its distance in kilometres.
		click(result, R.id.btn_footer_load_more);
		assertEquals(0, list.getFooterViewsCount());
		assertEquals(23, list.getAdapter().getCount());
		assertTrue(text(row(list, 22), R.id.iv_poi_distance_id).endsWith("km"));
	}

	@Test
	public void aRowSendsItsPlaceToTheCarInMode0() {
		login(PHONE);
		SearchResultActivity result = open(SearchResultActivity.class, food());
		ListView list = (ListView) result.findViewById(R.id.ll_search_result_id);
		String name = text(row(list, 0), R.id.tx_poi_name_id);
		// Without mode 1 the row's option button sends the place to the logged-in car; the
		// server's last message to PHONE must contain the row's name.
		row(list, 0).findViewById(R.id.tv_opt_id).performClick();
		waitForToast(str(R.string.toast_send2car_success));
		assertTrue(server.lastCarMessage(PHONE), server.lastCarMessage(PHONE).contains(name));
	}

	@Test
	public void aRowGoesIntoTheRoutePlanInMode1() {
		Intent next = food();
		// The mode is set after the intent is built but before the result list opens, so the list
		// reads mode 1 when it is created and labels rows as add to journey.
		mapMode(1);
		SearchResultActivity result = open(SearchResultActivity.class, next);
		ListView list = (ListView) result.findViewById(R.id.ll_search_result_id);
		assertEquals(android.view.View.VISIBLE, row(list, 0).findViewById(R.id.tx_add_2_jouryney_id).getVisibility());
		row(list, 0).findViewById(R.id.tv_opt_id).performClick();
		Intent plan = next(result);
		assertOpens(RoutePlanActivity.class, plan);
		// The plan is asked to set a POI, and the place is passed whole in the poi extra.
		assertEquals(ACTION_SET_POI, plan.getAction());
		assertEquals(text(row(list, 0), R.id.tx_poi_name_id), plan.<PoiItem>getParcelableExtra("poi").getTitle());
	}

	private AroundSearchActivity categories(Intent intent) {
		AroundSearchActivity around = open(AroundSearchActivity.class, intent);
		ExpandableListView groups = (ExpandableListView) around.findViewById(R.id.elv_aroundsearch);
		// The groups arrive asynchronously, so the wait holds until the adapter has at least one
		// group.
		waitFor(() -> groups.getExpandableListAdapter().getGroupCount() > 0);
		return around;
	}

	/** Opens group g and taps its child c; returns the search it started. */
	private static Intent pick(AroundSearchActivity around, int g, int c) {
		ExpandableListView groups = (ExpandableListView) around.findViewById(R.id.elv_aroundsearch);
		groups.expandGroup(g);
		// Converts the packed child position into the flat position the list view clicks. With
		// only group 3 expanded, child 0 sits at flat position 4, just after the headers of groups
		// 0 to 3.
		int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
		// A click with a null view and id 0 is enough for the item listener; idle runs the search
		// the click starts.
		groups.performItemClick(null, flat, 0);
		idle();
		return next(around);
	}

	@Test
	public void moreOpensTheCategoriesWhoseChildrenSearchAroundTheFix() {
		SearchActivity s = openSearch();
		s.findViewById(R.id.btn_more_id).performClick();
		Intent intent = next(s);
		assertOpens(AroundSearchActivity.class, intent);
		// More passes the fix's city name to the category screen, which shows nine groups.
		assertEquals("北京市", intent.getStringExtra("cityName"));
		AroundSearchActivity around = categories(intent);
		ExpandableListView groups = (ExpandableListView) around.findViewById(R.id.elv_aroundsearch);
		assertEquals(9, groups.getExpandableListAdapter().getGroupCount());

		// the first child searches the group's own name, the others their own
		assertEquals("Food", pick(around, 0, 0).getStringExtra("aroundCategory"));
		Intent hotpot = pick(around, 0, 3);
		assertEquals("火锅店", hotpot.getStringExtra("aroundCategory"));
		assertEquals(3, hotpot.getParcelableArrayListExtra("poiItems").size());
	}

	@Test
	public void aroundAGivenPointSearchesThere() {
		Intent intent = new Intent(app, AroundSearchActivity.class);
		intent.putExtra("cityName", "上海市");
		intent.putExtra("aroundLoc", new LatLng(31.2397, 121.4998)); // the Bund
		// The given city and point replace the fix: every hit lies in that city, and the point is
		// passed on in aroundLoc.
		Intent found = pick(categories(intent), 3, 0);
		ArrayList<PoiItem> hits = found.getParcelableArrayListExtra("poiItems");
		assertTrue(hits.size() > 0);
		for (PoiItem p : hits) {
			assertEquals("上海市", p.getCityName());
		}
		assertEquals(new LatLng(31.2397, 121.4998), found.getParcelableExtra("aroundLoc"));
	}
}
