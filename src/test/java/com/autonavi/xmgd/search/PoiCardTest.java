/*
 * Checks the place card opened from a keyword result: its details, flinging between the listed
 * places, and its buttons for journey, car, walk, around search and favourites. cardIntent
 * searches a keyword, taps a result row and returns the card intent, which carries the whole hit
 * list and the selected index. card opens that intent. fling sends a horizontal touch gesture to
 * the card's detail area; when there is a place to move to, the card starts a new card intent with
 * the next or previous index. The right-hand button adds to the journey in mode 1 and sends to the
 * car in the mode the other tests keep.
 */
package com.autonavi.xmgd.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.AroundSearchActivity;
import com.autonavi.xmgd.phoneacompany.MapViewPoiActivity;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.phoneacompany.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PoiCardTest extends SearchTestBase {

	/** The card a tap on row i of the keyword results opens. */
	private Intent cardIntent(String keyword, int i) {
		SearchActivity s = openSearch();
		SearchResultActivity result = open(SearchResultActivity.class, searchFor(s, keyword));
		tapRow((ListView) result.findViewById(R.id.ll_search_result_id), i);
		Intent card = next(result);
		assertOpens(MapViewPoiActivity.class, card);
		return card;
	}

	private MapViewPoiActivity card(Intent intent) {
		return open(MapViewPoiActivity.class, intent);
	}

	private static void fling(MapViewPoiActivity card, float fromX, float toX) {
		View detail = card.findViewById(R.id.ll_left_id);
		// The three events share one down time, follow 10 ms apart at height 20 and pass through
		// the midpoint from fromX to toX; idle lets the card act on the gesture.
		long t = SystemClock.uptimeMillis();
		detail.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
		detail.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
		detail.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 20, 0));
		idle();
	}

	@Test
	public void theCardShowsThePlaceAndAFlingStepsThroughTheList() {
		Intent intent = cardIntent("星巴克", 1);
		ActivityController<MapViewPoiActivity> controller = controller(MapViewPoiActivity.class, intent);
		MapViewPoiActivity card = controller.get();
		View info = card.findViewById(R.id.poi_info_id);
		assertEquals("星巴克咖啡(王府井店)", text(info, R.id.tx_poi_name_id));
		assertEquals("北京市", text(info, R.id.tx_poi_city_id));
		assertEquals("王府井大街138号", text(info, R.id.tx_poi_address_id));
		assertEquals("917m", text(info, R.id.iv_poi_distance_id));

		fling(card, 300, 50); // to the left: the next place; there is none after the last
		// Index 1 is the last hit, so the left fling opens nothing and the right one asks for
		// index 0.
		assertNull(next(card));
		fling(card, 50, 300); // to the right: the previous one
		Intent previous = next(card);
		assertOpens(MapViewPoiActivity.class, previous);
		assertEquals(0, previous.getIntExtra("selectIndex", -1));
		// the card on top takes it in onNewIntent
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
				app.getPackageManager().resolveActivity(previous, 0).activityInfo.launchMode);
		// With single-top launch, the intent reaches the same card. The info view already held
		// then shows index 0's place, and a left fling asks for index 1.
		controller.newIntent(previous);
		idle();
		assertEquals("星巴克咖啡(国贸店)", text(info, R.id.tx_poi_name_id));
		fling(card, 300, 50);
		assertEquals(1, next(card).getIntExtra("selectIndex", -1));
	}

	@Test
	public void aCardOpenedWithOnePlaceIgnoresFlings() {
		Intent intent = cardIntent("故宫博物院", 0);
		// With the hit list and the index removed, the card holds one place, so neither direction
		// has a place to move to.
		intent.removeExtra("poiItems");
		intent.removeExtra("selectIndex");
		MapViewPoiActivity card = card(intent);
		fling(card, 300, 50);
		fling(card, 50, 300);
		assertNull(next(card));
	}

	@Test
	public void addToJourneyPutsThePlaceIntoTheRoutePlan() {
		Intent intent = cardIntent("故宫博物院", 0);
		// The mode is set after the card intent is built but before the card opens, so the
		// right-hand button adds to the journey instead of sending to the car.
		mapMode(1);
		MapViewPoiActivity card = card(intent);
		card.findViewById(R.id.ll_right_id).performClick();
		Intent plan = next(card);
		assertOpens(RoutePlanActivity.class, plan);
		assertEquals(ACTION_SET_POI, plan.getAction());
		assertEquals("故宫博物院", plan.<PoiItem>getParcelableExtra("poi").getTitle());
	}

	@Test
	public void walkPlansAWalkFromTheFixAndOpensTheMap() {
		MapViewPoiActivity card = card(cardIntent("故宫博物院", 0));
		card.findViewById(R.id.startWalkNavigation).performClick();
		// Walk planning finishes asynchronously, so waitForNext waits for the map intent; its
		// seven route slots start at my location and end at the place.
		Intent map = waitForNext(card);
		assertOpens(MapWholeActivity.class, map);
		ArrayList<PoiItem> route = map.getParcelableArrayListExtra("routepois");
		assertEquals(7, route.size());
		assertEquals(str(R.string.tv_my_location), route.get(0).getTitle());
		assertEquals("故宫博物院", route.get(6).getTitle());
	}

	@Test
	public void aroundSearchesAroundThePlace() {
		MapViewPoiActivity card = card(cardIntent("故宫博物院", 0));
		card.findViewById(R.id.ll_around_id).performClick();
		Intent around = next(card);
		assertOpens(AroundSearchActivity.class, around);
		assertEquals("北京市", around.getStringExtra("cityName"));
		// The around search is centred on the place's own coordinates, not on the fix.
		assertEquals(new LatLng(39.91634, 116.39722), around.getParcelableExtra("aroundLoc"));
	}

	@Test
	public void theFavouriteButtonAddsAndRemovesThePlace() {
		MapViewPoiActivity card = card(cardIntent("故宫博物院", 0));
		View info = card.findViewById(R.id.poi_info_id);
		assertEquals(str(R.string.tx_poi_fav), text(info, R.id.poi_fav_tv));
		// Each tap toggles the label and the favourites table. The third tap stores the place
		// again, so a new card opened for it shows it as a favourite.
		card.findViewById(R.id.ll_favorite_id).performClick();
		assertEquals(str(R.string.tx_poi_un_fav), text(info, R.id.poi_fav_tv));
		assertEquals("故宫博物院", dao(PoiTable.favPoiTable).listUnprocessed().get(0).getName());
		card.findViewById(R.id.ll_favorite_id).performClick();
		assertEquals(str(R.string.tx_poi_fav), text(info, R.id.poi_fav_tv));
		assertEquals(0, dao(PoiTable.favPoiTable).listUnprocessed().size());
		// a card opened again knows the place is a favourite
		card.findViewById(R.id.ll_favorite_id).performClick();
		MapViewPoiActivity again = card(cardIntent("故宫博物院", 0));
		assertEquals(str(R.string.tx_poi_un_fav), text(again.findViewById(R.id.poi_info_id), R.id.poi_fav_tv));
	}

	@Test
	public void sendToCarSendsThePlace() {
		login(PHONE);
		MapViewPoiActivity card = card(cardIntent("故宫博物院", 0));
		// Without mode 1 the right-hand button sends to the car; the server's last message to
		// PHONE must contain the place's name.
		card.findViewById(R.id.ll_right_id).performClick();
		waitForToast(str(R.string.toast_send2car_success));
		assertTrue(server.lastCarMessage(PHONE), server.lastCarMessage(PHONE).contains("故宫博物院"));
	}
}
