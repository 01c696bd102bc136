/*
 * Covers the car-position map opened from the home grid. It checks the car marker and camera fit,
 * the distance text, the traffic toggle and whether it is kept, locating the car, walking to it,
 * the location listener released on destroy, fixes after location is turned off and on, and the
 * case with no fix. Tests log in with a car reporting CAR through MapsTestBase, whose @Before has
 * started the location service. They reach the car map by tapping the home item and following the
 * started intent.
 */
package com.autonavi.xmgd.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.location.LocationSettings;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.MapCarPositionActivity;
import com.autonavi.xmgd.util.PoiConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CarPositionTest extends MapsTestBase {

	@Test
	public void myCarShowsTheCarKeepsItsTrafficLocatesItAndWalksToIt() throws Exception {
		loginWithCar();
		HomePageActivity home = open(HomePageActivity.class, null);
		tapHomeItem(home, 3); // "my car"
		Intent toCar = waitForNext(home);
		// A controller is kept so the same activity can be paused, resumed and destroyed later in
		// the test.
		ActivityController<MapCarPositionActivity> c = controller(MapCarPositionActivity.class, toCar);
		MapCarPositionActivity car = c.get();
		AMap map = ((MapView) car.findViewById(R.id.map)).getMap();

		LatLng carAt = new LatLng(CAR[0], CAR[1]);
		boolean marked = false;
		for (Marker m : map.getMarkers()) {
			// Only latitude is compared, within 1e-6, to find a marker at the car.
			marked |= m.getPosition() != null && Math.abs(m.getPosition().latitude - CAR[0]) < 1e-6;
		}
		assertTrue(marked);
		CameraPosition cam = map.getCameraPosition(); // fitted to me and the car
		// The default fix lies south of CAR, so a camera fitted to both must have its target
		// latitude strictly between them.
		assertTrue(cam.target.latitude > 39.90403 && cam.target.latitude < CAR[0]);
		// The text must equal the formatter's output for the distance from the current fix to the
		// car.
		assertEquals(PoiConverter.formatDistance(PoiConverter.distanceFromCurrent(carAt)),
				text(car, R.id.tx_distance_id));

		car.findViewById(R.id.btn_real_traffic_id).performClick();
		assertTrue(map.isTrafficEnabled());
		// Turning traffic on is saved in preferences and must not set the whole-map walk flag.
		assertTrue(prefs.isTrafficStatus());
		assertFalse(prefs.isMapWholeWalk());
		// Traffic must stay on after a pause and resume.
		c.pause().resume();
		assertTrue(map.isTrafficEnabled());

		assertEquals(View.VISIBLE, car.findViewById(R.id.btn_loc_id).getVisibility());
		car.findViewById(R.id.btn_loc_id).performClick(); // zooms to the car
		// Locating the car centres the camera on it at zoom 16.
		assertEquals(CAR[0], map.getCameraPosition().target.latitude, 1e-6);
		assertEquals(16f, map.getCameraPosition().zoom, 0.01f);

		click(car, R.id.ll_bottom_id);
		Intent whole = next(car);
		// The walk opens the whole-route map in navigation mode with the user at index 0 and the
		// car at index 6 of routepois.
		assertTrue(whole.getBooleanExtra("isNavi", false));
		ArrayList<PoiItem> route = whole.getParcelableArrayListExtra("routepois");
		assertEquals(str(R.string.tv_my_location), route.get(0).getTitle());
		assertEquals(str(R.string.tx_item_my_car), route.get(6).getTitle());

		c.pause().stop().destroy(); // location updates stop
		// After destroy the activity's onLocationChangedListener field, read by reflection, must
		// be null.
		Field f = MapCarPositionActivity.class.getDeclaredField("onLocationChangedListener");
		f.setAccessible(true);
		assertNull(f.get(car));
	}

	@Test
	public void theCarMapGetsFixesAgainAfterItsLocationIsTurnedOffAndOn() {
		loginWithCar();
		HomePageActivity home = open(HomePageActivity.class, null);
		tapHomeItem(home, 3); // "my car"
		MapCarPositionActivity car = open(MapCarPositionActivity.class, waitForNext(home));
		AMap map = ((MapView) car.findViewById(R.id.map)).getMap();
		// Location is turned off and on again, and a fix set afterwards must still reach the map.
		map.setMyLocationEnabled(false);
		map.setMyLocationEnabled(true);
		LocationSettings.set(CAR[0], CAR[1], "北京市", "010", "110102");
		idle();
		assertNotNull(map.getMyLocation());
		assertEquals(CAR[0], map.getMyLocation().getLatitude(), 1e-6);
	}

	@Test
	public void walkingToTheCarBeforeAnyFixPlansNothing() {
		// Clearing the service's last location and the simulated fix leaves no position to start
		// from.
		GDService.getInstance().updateLocation(null); // no fix yet
		LocationSettings.clear();
		MapCarPositionActivity car = open(MapCarPositionActivity.class,
				new Intent(app, MapCarPositionActivity.class).putExtra("carPostion", new LatLng(CAR[0], CAR[1])));
		// With no fix the walk shows the no-location toast and starts nothing, so next returns
		// null.
		click(car, R.id.ll_bottom_id);
		assertEquals(str(R.string.toast_route_fail_no_located), lastToast());
		assertNull(next(car));
	}
}
