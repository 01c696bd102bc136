/*
 * Checks rules of the POI DAO and the favourites screen without driving any navigation. Rows are
 * scoped to the phone of the user in preferences. A matched row can be marked processed and then
 * stops matching. Home and company may not be the same place. asUser switches the current user by
 * writing a UserInfo to AppPreferences, and the DAO results change with it.
 */
package com.autonavi.xmgd.fav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MyFavActivity;
import com.autonavi.xmgd.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoiRulesTest extends FavTestBase {

	private static void asUser(String phone) {
		UserInfo u = new UserInfo();
		u.phone_no = phone;
		u.uid = phone;
		new AppPreferences(com.autonavi.xmgd.app.GDApplication.getAppContext()).setUserInfo(u);
	}

	@Test
	public void rowsBelongToThePhoneThatStoredThem() {
		asUser("13800000001");
		dao(PoiTable.favPoiTable).insert(poi("Mine", 39.90, 116.40, 1, ""));
		asUser("13800000002");
		// The second phone sees none of the first phone's unprocessed rows.
		assertTrue(dao(PoiTable.favPoiTable).listUnprocessed().isEmpty());
		asUser("13800000001");
		assertEquals("Mine", dao(PoiTable.favPoiTable).listUnprocessed().get(0).getName());
	}

	@Test
	public void theCardsUnfavouriteFindsTheStoredRowAndHidesItUntilSynced() {
		asUser(PHONE);
		PoiDao fav = dao(PoiTable.favPoiTable);
		fav.insert(poi("Museum", 39.90, 116.40, 1, ""));
		PoiInfo shown = poi("Museum", 39.90, 116.40, 1, ""); // as the card builds it from a PoiItem
		shown.setPhone_no(PHONE);
		shown.set_id(-1);
		// findMatch must replace the -1 id with the stored row's id, because markProcessedById is
		// given shown.get_id() afterwards.
		assertTrue(fav.findMatch(shown));
		fav.markProcessedById(shown.get_id());
		assertFalse(fav.findMatch(shown));
		// The row is kept with oprtype 2 rather than deleted, and findMatch no longer returns it.
		assertEquals(2, fav.listAll().get(0).getOprtype());
	}

	@Test
	public void homeAndCompanyCannotBeTheSamePlace() {
		asUser(PHONE);
		MyFavActivity screen = open(MyFavActivity.class, new Intent(app, MyFavActivity.class));
		assertTrue(screen.addPoi(poi("Flat", 39.90, 116.40, 2, ""), PoiTable.favPoiTable));
		// Same name and coordinates as the home, but with subtype 3 and the phone set.
		PoiInfo company = poi("Flat", 39.90, 116.40, 3, "");
		company.setPhone_no(PHONE);
		assertFalse(screen.addPoi(company, PoiTable.favPoiTable));
		assertEquals(str(R.string.cant_same_whith_home), lastToast());
		// firstBySubtype returns null when no company is stored, so the rejected add left nothing
		// behind.
		assertEquals(null, dao(PoiTable.favPoiTable).firstBySubtype(3));
	}
}
