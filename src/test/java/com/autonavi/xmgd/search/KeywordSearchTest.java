/*
 * Checks keyword search from the search screen: input tips, the result list, the city suggestion
 * for hits elsewhere, and the cases where nothing is searched. searchFor types a keyword and
 * returns the intent the screen then starts, or null when nothing opens. Results and suggestions
 * are opened from those intents so their rows can be checked. Toasts and the progress dialog show
 * why a search ended.
 */
package com.autonavi.xmgd.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.phoneacompany.SearchResultActivity;
import com.autonavi.xmgd.phoneacompany.SuggestCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest extends SearchTestBase {

	@Test
	public void typingShowsTipsAndTheSearchListsHitsWithTheirDistance() {
		SearchActivity s = openSearch();
		ListView tips = (ListView) s.findViewById(R.id.ll_key_search_id);
		// Tips stay hidden until a keyword is typed, then take the place of the history list.
		assertEquals(View.GONE, tips.getVisibility());
		Intent next = searchFor(s, "烤鸭");
		assertEquals(View.VISIBLE, tips.getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.ll_search_history_id).getVisibility());
		assertEquals(4, tips.getAdapter().getCount());
		assertEquals("全聚德烤鸭店(前门店)", tips.getAdapter().getItem(0));

		assertOpens(SearchResultActivity.class, next);
		SearchResultActivity result = open(SearchResultActivity.class, next);
		ListView list = (ListView) result.findViewById(R.id.ll_search_result_id);
		assertEquals(4, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("全聚德烤鸭店(前门店)", text(first, R.id.tx_poi_name_id));
		assertEquals("东城区", text(first, R.id.tx_poi_city_id));
		assertEquals("前门大街30号", text(first, R.id.tx_poi_address_id));
		// from the fix in central Beijing (39.90403, 116.407525)
		assertEquals("988m", text(first, R.id.iv_poi_distance_id));
	}

	@Test
	public void aTipSearchesItsName() {
		SearchActivity s = openSearch();
		((EditText) s.findViewById(R.id.et_keyword_id)).setText("星巴克");
		// Setting the text alone fetches tips once the looper idles. Tapping tip row 1 searches
		// that tip's full name, which gives one hit.
		idle();
		tapRow((ListView) s.findViewById(R.id.ll_key_search_id), 1);
		Intent next = next(s);
		assertEquals("星巴克咖啡(王府井店)", next.getStringExtra("keyWord"));
		assertEquals(1, next.<PoiItem>getParcelableArrayListExtra("poiItems").size());
	}

	@Test
	public void hitsOnlyInOtherCitiesOfferThoseCitiesAndAPickedOneSearchesThere() {
		SearchActivity s = openSearch();
		Intent next = searchFor(s, "中山");
		// A keyword with hits only outside the current city opens a city suggestion instead of
		// results. Row 0 is a header, so the cities start at row 1, each with its hit count in
		// brackets.
		assertOpens(SuggestCityActivity.class, next);
		SuggestCityActivity cities = open(SuggestCityActivity.class, next);
		ListView list = (ListView) cities.findViewById(R.id.ll_search_result_id);
		assertEquals(3, list.getAdapter().getCount()); // the header and two cities
		View shanghai = row(list, 1);
		assertEquals("上海市", text(shanghai, R.id.tx_suggest_city_name_id));
		assertEquals("(4)", text(shanghai, R.id.tx_suggest_city_num_id));

		// Tapping a city row searches again in that city and opens the results there.
		tapRow(list, 2);
		Intent results = next(cities);
		assertOpens(SearchResultActivity.class, results);
		assertEquals("厦门市", results.getStringExtra("cityName"));
		ArrayList<PoiItem> hits = results.getParcelableArrayListExtra("poiItems");
		assertEquals(3, hits.size());
		assertEquals("厦门市", hits.get(0).getCityName());
	}

	@Test
	public void withoutTheLocationServiceTheSearchRunsInTheScreensCity() {
		Robolectric.buildService(GDService.class).create().destroy(); // a stopped service leaves no instance
		SearchActivity s = openSearch();
		// Without the service's location, the search uses the screen's city, so the same keyword
		// opens results in 厦门市 instead of the suggestion.
		Intent next = searchFor(s, "中山");
		assertOpens(SearchResultActivity.class, next);
		assertEquals("厦门市", next.getStringExtra("cityName"));
	}

	@Test
	public void aKeywordWithNoHitAnywhereShowsNoResult() {
		SearchActivity s = openSearch();
		// A keyword with no hit anywhere opens nothing, shows the no-result toast and leaves the
		// progress dialog closed.
		assertNull(searchFor(s, "zzzz"));
		assertEquals(str(R.string.toast_no_search_result), lastToast());
		assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void anEmptyKeywordIsNotSearched() {
		SearchActivity s = openSearch();
		// A keyword of spaces only counts as empty: a toast asks for a keyword, and no dialog is
		// ever created.
		assertNull(searchFor(s, "   "));
		assertEquals(str(R.string.toast_please_type_in_keyword), lastToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aCancelledSearchOpensNothingAndOfflineNothingIsSearched() {
		SearchActivity s = openSearch();
		((EditText) s.findViewById(R.id.et_keyword_id)).setText("烤鸭");
		s.findViewById(R.id.btn_search_id).performClick();
		clickDialog(R.id.dialog_cancel); // before the answer
		assertNull(next(s));

		// Offline, the search stops at the network-error toast and opens nothing.
		networkOff();
		click(s, R.id.btn_search_id);
		assertEquals(str(R.string.toast_network_error), lastToast());
		assertNull(next(s));
	}
}
