package com.autonavi.xmgd.maps;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.AppTestBase;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.util.PoiConverter;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The app as the home page leaves it (GDService running with the default Beijing fix), places, and the route plan. */
public abstract class MapsTestBase extends AppTestBase {
	/** Places in Beijing: the default fix is 39.90403, 116.407525. */
	static final double[] CAR = { 39.9087, 116.3975 };
	static final PoiItem DRUM_TOWER = place("Drum Tower", 39.9405, 116.3937);
	static final PoiItem SUMMER_PALACE = place("Summer Palace", 39.9999, 116.2755);
	static final PoiItem TEMPLE = place("Temple of Heaven", 39.8822, 116.4066);

	@Before
	public void startLocation() {
		startService();
	}

	/** Logged in (once); the car reports in. */
	void loginWithCar() {
		if (prefs.getUserInfo() != null) {
			return;
		}
		login(PHONE);
		server.reportCarPosition(PHONE, CAR[0], CAR[1]);
	}

	static PoiItem place(String name, double lat, double lon) {
		return new PoiItem("-1", new LatLonPoint(lat, lon), name, name + " Road");
	}

	/** The texts (or hints, for empty rows) of the route plan's rows. */
	static List<String> rows(ListView list) {
		layout(list);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_route_plan_set_poi_item_name);
			names.add(t.getText().length() > 0 ? t.getText().toString() : "(" + t.getHint() + ")");
		}
		return names;
	}

	/** Drags a row by its grabber (the right end of the row) and lets it go over another row. */
	static void drag(ListView list, int from, int to) {
		layout(list);
		View a = list.getChildAt(from);
		View b = list.getChildAt(to);
		float x = list.getWidth() - 10;
		drag(list, x, (a.getTop() + a.getBottom()) / 2f, x, (b.getTop() + b.getBottom()) / 2f);
	}

	/** Presses at (x1, y1), moves to (x2, y2) and lets go there. */
	static void drag(View v, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
		idle();
	}

	ActivityController<RoutePlanActivity> plan;
	ListView list;

	/** Opened from the home grid (RoutePlanMenuItem); the car's position arrives for the start. */
	RoutePlanActivity openPlan() {
		loginWithCar();
		plan = controller(RoutePlanActivity.class, new Intent(app, RoutePlanActivity.class));
		list = (ListView) plan.get().findViewById(R.id.lv_route_plan_set_poi);
		waitFor(() -> rows(list).get(0).equals(str(R.string.tx_car_location)));
		return plan.get();
	}

	/** The search that a tap opened picks a place: it hands it back (singleTop, CLEAR_TOP). */
	void pick(PoiItem p) {
		SearchActivity search = openNext(plan.get(), SearchActivity.class);
		search.openRoutePlanWithPoi(PoiConverter.toPoiInfo(p));
		Intent back = next(search);
		assertEquals(ACTION_SET_POI, back.getAction());
		plan.pause().newIntent(back).resume();
		idle();
	}

	/** Adds waypoints so that the places fill the rows after the start, and picks each in its row. */
	void fillRows(PoiItem... places) {
		for (int i = 1; i < places.length; i++) {
			plan.get().findViewById(R.id.im_route_plan_add_waypoint).performClick();
		}
		for (int i = 0; i < places.length; i++) {
			tapRow(list, i + 1);
			pick(places[i]);
		}
	}

	/** The foot tab, then the walk's destination picked. */
	void walkTo(PoiItem end) {
		plan.get().findViewById(R.id.gdtitle_routeplan_onfoot).performClick();
		plan.get().findViewById(R.id.tv_walk_dest_id).performClick();
		pick(end);
	}

	void startOff() {
		click(plan.get(), R.id.btn_route_plan_start_off);
	}

	static ArrayList<PoiItem> routeOf(Intent whole) {
		assertOpens(MapWholeActivity.class, whole);
		return whole.getParcelableArrayListExtra("routepois");
	}
}
