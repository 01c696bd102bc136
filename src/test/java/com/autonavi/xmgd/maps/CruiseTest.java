/*
 * Checks the cruise map. It opens centred on the default fix at zoom 16. After panning, a long
 * press shows an address and a visible marker at the camera target. The locate button returns to
 * the fix, and traffic turned on is kept by a cruise map opened afterwards.
 */
package com.autonavi.xmgd.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapCruiseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CruiseTest extends MapsTestBase {

	/** As the home page's "map" tile opens it (CruiseMenuItem). */
	MapCruiseActivity openCruise() {
		return open(MapCruiseActivity.class, new Intent(app, MapCruiseActivity.class));
	}

	/**
	 * Asserts the camera is on the default fix within 1e-6 degrees and at zoom 16.
	 */
	static void assertAtMyLocation(AMap map) {
		CameraPosition c = map.getCameraPosition();
		assertEquals(39.90403, c.target.latitude, 1e-6);
		assertEquals(116.407525, c.target.longitude, 1e-6);
		assertEquals(16f, c.zoom, 0.01f);
	}

	@Test
	public void cruiseMapLocatesKeepsItsTrafficAndShowsAPressedPlace() {
		MapCruiseActivity m = openCruise();
		MapView view = (MapView) m.findViewById(R.id.map);
		AMap map = view.getMap();
		assertEquals(View.VISIBLE, m.findViewById(R.id.btn_locate_id).getVisibility());
		assertAtMyLocation(map);

		map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9141, 116.4111))); // panned to Wangfujing
		idle();
		// performLongClick carries no coordinates; the marker expected below is at the camera
		// target just set.
		view.performLongClick();
		idle();
		assertEquals(View.VISIBLE, m.findViewById(R.id.poi_info_id).getVisibility());
		assertEquals("北京市北京市东城区王府井大街255号",
				text(m, R.id.tx_poi_name_id));
		// A visible marker must sit at the panned latitude.
		boolean marked = false;
		for (Marker k : map.getMarkers()) {
			marked |= k.isVisible() && Math.abs(k.getPosition().latitude - 39.9141) < 1e-6;
		}
		assertTrue(marked);

		// The locate button must bring the camera back to the fix and zoom from before the pan.
		click(m, R.id.btn_locate_id);
		assertAtMyLocation(map);

		m.findViewById(R.id.btn_real_traffic_id).performClick();
		assertTrue(map.isTrafficEnabled());
		assertTrue(prefs.isTrafficStatus());
		// A newly opened cruise map must start with traffic on, matching the saved traffic status.
		MapCruiseActivity again = openCruise();
		assertTrue(((MapView) again.findViewById(R.id.map)).getMap().isTrafficEnabled());
	}
}
