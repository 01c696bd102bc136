/*
 * Checks choosing a place on the map in route-plan mode, from the select-from-map button through
 * the long-press card to the route plan. The map screen is opened with the MapSelectPoi flag, its
 * camera is moved to a point and the map view is long-pressed, which shows a card for the place
 * there. The card's right-hand button then starts the route plan with that place in the poi extra.
 */
package com.autonavi.xmgd.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapCruiseActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapSelectTest extends SearchTestBase {

	@Test
	public void aLongPressOnTheMapShowsThatPlacesCardWhichGoesIntoTheRoutePlan() {
		mapMode(1);
		SearchActivity s = openSearch();
		// In mode 1 the around-search panel is hidden on the search screen.
		assertEquals(View.GONE, s.findViewById(R.id.ll_around_search_id).getVisibility());
		s.findViewById(R.id.btn_select_from_map_id).performClick();
		Intent intent = next(s);
		assertOpens(MapCruiseActivity.class, intent);
		assertTrue(intent.getBooleanExtra("MapSelectPoi", false));

		MapCruiseActivity map = open(MapCruiseActivity.class, intent);
		MapView mapView = (MapView) map.findViewById(R.id.map);
		mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9141, 116.4111)));
		idle();
		// The long press is made on the view after the camera has centred on the point; the card
		// shows the address as its name and a nearby landmark as its address line.
		mapView.performLongClick();
		idle();
		View info = map.findViewById(R.id.poi_info_id);
		assertEquals(View.VISIBLE, info.getVisibility());
		assertEquals("北京市北京市东城区王府井大街255号", text(info, R.id.tx_poi_name_id));
		assertEquals("在王府井百货大楼附近", text(info, R.id.tx_poi_address_id));

		map.findViewById(R.id.ll_right_id).performClick();
		Intent plan = next(map);
		assertOpens(RoutePlanActivity.class, plan);
		assertEquals("北京市北京市东城区王府井大街255号", plan.<PoiItem>getParcelableExtra("poi").getTitle());
	}
}
