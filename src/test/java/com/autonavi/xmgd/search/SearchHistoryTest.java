/*
 * Tests the search screen's history list, which mixes saved keywords with visited destinations
 * from the history table. Each test seeds both stores, through visited and a real search or a
 * stored keyword, and then opens the search screen. It reads rows back with rowTitle, which tells
 * a keyword row from a place row by which of its two blocks is visible. The first test checks the
 * order of the rows and what each row, button and footer does. The second checks that the footer's
 * clear action empties both stores.
 */
package com.autonavi.xmgd.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.PoiRemark;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapViewPoiActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.phoneacompany.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest extends SearchTestBase {

	/** A destination as route planning records it, operated at the given time. */
	private void visited(String name, String oprtime) {
		PoiInfo p = new PoiInfo();
		p.setName(name);
		// The list shows the remark's district, a tab, then this address, so "Old place" is later
		// expected as "东城区\tOld place Road".
		p.setAddress(name + " Road");
		p.setX(116400000);
		p.setY(39900000);
		p.setSubtype(1);
		p.setOprtype(1);
		// The time is a 14-digit string the list sorts on, so "29990101000000" stays ahead of a
		// keyword saved now and "20200101000000" falls behind it.
		p.setOprtime(oprtime);
		PoiRemark remark = new PoiRemark();
		remark.setDname("东城区");
		p.setRemark(remark);
		dao(PoiTable.hisHisTable).insert(p);
	}

	private ListView history(SearchActivity s) {
		return (ListView) s.findViewById(R.id.ll_search_history_id);
	}

	private String rowTitle(ListView list, int i) {
		View row = row(list, i);
		// A row fills either the keyword block or the destination block; the prefix lets one
		// assertion check both the kind and the text.
		return row.findViewById(R.id.ll_keyWord_id).getVisibility() == View.VISIBLE
				? "keyword " + text(row, R.id.tx_keyword_id) : "place " + text(row, R.id.tx_destHistory_id);
	}

	@Test
	public void keywordsAndVisitedPlacesAreListedNewestFirstAndOpenAsTheyShould() {
		visited("Old place", "20200101000000");
		visited("Future place", "29990101000000");
		SearchActivity s = openSearch();
		searchFor(s, "烤鸭"); // saved with the time now
		((EditText) s.findViewById(R.id.et_keyword_id)).setText("");
		idle();
		ListView list = history(s);
		assertEquals(View.VISIBLE, list.getVisibility());
		// Newest first: 2999 beats the keyword saved now, which beats 2020.
		assertEquals("place Future place", rowTitle(list, 0));
		assertEquals("keyword 烤鸭", rowTitle(list, 1));
		assertEquals("place Old place", rowTitle(list, 2));
		assertEquals("东城区\tOld place Road", text(row(list, 2), R.id.tx_destHistory_address_id));

		tapRow(list, 2);
		Intent card = next(s);
		assertOpens(MapViewPoiActivity.class, card);
		assertEquals("Old place", card.<PoiItem>getParcelableExtra("poi").getTitle());
		// Only the two places go into poiItems and the keyword row is skipped, so "Old place" is
		// index 1 behind "Future place" at 0.
		assertEquals(2, card.getParcelableArrayListExtra("poiItems").size());
		assertEquals(1, card.getIntExtra("selectIndex", -1));

		tapRow(list, 1);
		Intent results = next(s);
		assertOpens(SearchResultActivity.class, results);
		assertEquals("烤鸭", results.getStringExtra("keyWord"));

		// the copy button only fills the box
		row(list, 1).findViewById(R.id.iv_copyKeyWordToEt_id).performClick();
		assertEquals("烤鸭", text(s, R.id.et_keyword_id));
		// Running posted work before asking for the next screen makes sure a late start would be
		// seen.
		idle();
		assertNull(next(s));
		// the clear-history footer is no row: only its text reacts
		assertFalse(list.getAdapter().isEnabled(3));
	}

	@Test
	public void clearingHistoryEmptiesKeywordsAndPlaces() {
		visited("Old place", "20200101000000");
		prefs.saveSearchKeyword("烤鸭");
		SearchActivity s = openSearch();
		ListView list = history(s);
		// The adapter counts footers too, so they are subtracted to leave one place and one
		// keyword.
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
		click(s, R.id.tv_listview_footer_clear_record_id);
		// GDDialog: the negative button (dialog_cancel) carries "Clear"
		clickDialog(R.id.dialog_cancel);
		// This count includes footers, so zero means the footer went away with the rows.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, prefs.getSearchKeywords().length());
		assertEquals(0, dao(PoiTable.hisHisTable).listUnprocessed().size());
	}
}
