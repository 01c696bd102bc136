/*
 * Checks the whole-route map that the route plan opens once a drive or walk route is planned.
 * openWhole plans a route to a given place, keeps the plan's outgoing intent in started and opens
 * the map from it, so later steps can reopen the same route. The tests compare the shown figures
 * with the navigation path's own length and time. They also switch between drive and walk to check
 * which controls, and which saved traffic setting, each mode uses.
 */
package com.autonavi.xmgd.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapGuideActivity;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.util.PoiConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WholeRouteTest extends MapsTestBase {
	/**
	 * The intent the route plan last started; it is reused to open further maps on the same route,
	 * with isNavi set true to get the walk mode.
	 */
	Intent started;

	/** The whole-route map as the route plan opens it after a drive (or walk) route. */
	MapWholeActivity openWhole(boolean walk, PoiItem end) {
		RoutePlanActivity a = openPlan();
		// A walk fills the walk end through walkTo, and a drive puts end into the drive list's
		// rows through fillRows.
		if (walk) {
			walkTo(end);
		} else {
			fillRows(end);
		}
		startOff();
		started = next(a);
		return open(MapWholeActivity.class, started);
	}

	static AMap map(MapWholeActivity w) {
		return ((MapView) w.findViewById(R.id.map)).getMap();
	}

	static void dragMap(MapWholeActivity w) {
		// Drags across the map view from (100, 100) to (200, 250), moving the camera away from the
		// whole-route view.
		drag(w.findViewById(R.id.map), 100, 100, 200, 250);
	}

	@Test
	public void driveRouteIsDrawnWithItsFiguresResetsItsViewAndGoesToTheCar() {
		MapWholeActivity w = openWhole(false, SUMMER_PALACE);
		AMapNaviPath path = AMapNavi.getInstance(app).getNaviPath();
		String km = PoiConverter.formatDistance(path.getAllLength());
		// The shown distance is the formatted length with its last two characters dropped, placed
		// into the distance string.
		assertEquals(str(R.string.tx_overview_whole_distance_mile, km.substring(0, km.length() - 2)),
				text(w, R.id.tx_distance_id));
		// Minutes come from integer division of the path's seconds, so 1,830 s shows as 30.
		assertEquals(str(R.string.tx_overview_whole_predict_minute, path.getAllTime() / 60), text(w, R.id.tx_time_id));
		assertEquals(View.GONE, w.findViewById(R.id.tx_fee_num_id).getVisibility());
		assertEquals(1, map(w).getPolylines().size());
		assertEquals(View.VISIBLE, w.findViewById(R.id.ll_send_2_car_id).getVisibility());
		assertEquals(View.GONE, w.findViewById(R.id.ll_navi_id).getVisibility());

		// The reset button stays invisible while the whole route is in view and appears after the
		// map is dragged. It hides again once the reset has had 200 ms to take effect.
		assertEquals(View.INVISIBLE, w.findViewById(R.id.btn_reset_whole_view_id).getVisibility());
		dragMap(w);
		dragMap(w);
		assertEquals(View.VISIBLE, w.findViewById(R.id.btn_reset_whole_view_id).getVisibility());
		w.findViewById(R.id.btn_reset_whole_view_id).performClick();
		idleFor(Duration.ofMillis(200));
		assertEquals(View.INVISIBLE, w.findViewById(R.id.btn_reset_whole_view_id).getVisibility());

		w.findViewById(R.id.ll_send_2_car_id).performClick();
		waitForToast(str(R.string.toast_send2car_success)); // the server may have it before the answer is back
		// The server's last message to the car of PHONE must contain 116.2755; passing that
		// message as the assertion text shows it on failure.
		assertTrue(server.lastCarMessage(PHONE), server.lastCarMessage(PHONE).contains("116.2755"));
	}

	@Test
	public void trafficIsSavedPerModeAndReadBackTheSameWay() {
		MapWholeActivity w = openWhole(false, DRUM_TOWER);
		// Traffic starts off; one toggle turns it on and stores it in the driver preference.
		assertFalse(map(w).isTrafficEnabled());
		w.findViewById(R.id.btn_real_traffic_id).performClick();
		assertTrue(map(w).isTrafficEnabled());
		assertTrue(prefs.isMapWholeDriver());

		// In drive mode only the foot tab is offered. Choosing it re-plans on foot and swaps
		// send-to-car for the navigate button.
		assertEquals(View.GONE, w.findViewById(R.id.gdtitle_routeplan_bycar).getVisibility());
		assertEquals(View.VISIBLE, w.findViewById(R.id.gdtitle_routeplan_onfoot).getVisibility());
		click(w, R.id.gdtitle_routeplan_onfoot); // re-planned on foot
		assertTrue(AMapNavi.getInstance(app).getNaviPath().isWalk());
		assertEquals(View.VISIBLE, w.findViewById(R.id.gdtitle_routeplan_bycar).getVisibility());
		assertEquals(View.VISIBLE, w.findViewById(R.id.ll_navi_id).getVisibility());
		assertEquals(View.GONE, w.findViewById(R.id.ll_send_2_car_id).getVisibility());
		w.findViewById(R.id.btn_real_traffic_id).performClick();
		w.findViewById(R.id.btn_real_traffic_id).performClick();
		w.findViewById(R.id.btn_real_traffic_id).performClick();
		// After the three toggles on foot, traffic is off; only the walk preference records it,
		// and the driver preference stays true.
		assertFalse(map(w).isTrafficEnabled());
		assertFalse(prefs.isMapWholeWalk());
		assertTrue(prefs.isMapWholeDriver());

		// Reopening from started reads the drive setting, and the same intent with isNavi true
		// reads the walk setting.
		MapWholeActivity drive = open(MapWholeActivity.class, started);
		assertTrue(map(drive).isTrafficEnabled());
		MapWholeActivity foot = open(MapWholeActivity.class, new Intent(started).putExtra("isNavi", true));
		assertFalse(map(foot).isTrafficEnabled());

		w.findViewById(R.id.ll_navi_id).performClick();
		// Navigating on foot passes the walk traffic setting, false here, to the guide in
		// isOpenTraffic.
		Intent guide = next(w);
		assertOpens(MapGuideActivity.class, guide);
		assertFalse(guide.getBooleanExtra("isOpenTraffic", true));

		click(w, R.id.gdtitle_routeplan_bycar); // and by car again
		assertFalse(AMapNavi.getInstance(app).getNaviPath().isWalk());
		assertEquals(View.VISIBLE, w.findViewById(R.id.ll_send_2_car_id).getVisibility());
	}

	@Test
	public void routeFiguresShowKilometresHoursAndMinutesOrMetres() {
		MapWholeActivity w = openWhole(false, place("Xiamen", 24.4798, 118.0894));
		int time = AMapNavi.getInstance(app).getNaviPath().getAllTime();
		// Past an hour the time shows hours and the remaining minutes, so 100,000 s shows as 27
		// hours and 46 minutes.
		assertEquals(str(R.string.tx_overview_whole_predict_hour_and_minute, time / 3600, time % 3600 / 60),
				text(w, R.id.tx_time_id));

		// A walk to a point under 1,000 m away shows its length in metres instead of kilometres.
		w = openWhole(true, place("Corner", 39.9060, 116.4075));
		int length = AMapNavi.getInstance(app).getNaviPath().getAllLength();
		assertTrue(length < 1000);
		assertEquals(str(R.string.tx_overview_whole_distance_meter, length), text(w, R.id.tx_distance_id));
	}
}
