/*
 * Drives the route plan screen under Robolectric: the drive list of start, waypoints and end, the
 * walk tab, and the checks made before a route is planned. Most tests open the plan with openPlan,
 * then work on the shared list field, fill its rows with fillRows and press start off through
 * startOff or the button itself. A started route is read back from the next intent with routeOf,
 * whose list has seven slots: index 0 the start, 1 to 5 the waypoints and 6 the end. A refusal is
 * checked by its toast, by no next intent and by the start off button being enabled again.
 */
package com.autonavi.xmgd.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.LocationSettings;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.autonavi.xmgd.util.PoiConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest extends MapsTestBase {
	@Test
	public void slotsFillFromLocationCarAndSearchAndWaypointsReorderAndDelete() {
		RoutePlanActivity a = openPlan();
		// A fresh plan starts from the car and shows the end as a bracketed placeholder, and start
		// off stays disabled until a real end is set.
		assertEquals(Arrays.asList(str(R.string.tx_car_location), "(" + str(R.string.tx_route_plan_setDest) + ")"), rows(list));
		assertFalse(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());

		fillRows(DRUM_TOWER, SUMMER_PALACE);
		assertEquals(Arrays.asList(str(R.string.tx_car_location), "Drum Tower", "Summer Palace"), rows(list));
		assertTrue(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());

		drag(list, 2, 1); // the end onto the waypoint: they swap
		assertEquals(Arrays.asList(str(R.string.tx_car_location), "Summer Palace", "Drum Tower"), rows(list));

		// The list builds its child views only on layout, so getChildAt would find no row before
		// this call.
		layout(list);
		// Deleting row 1, now the waypoint Summer Palace, closes the gap and leaves only start and
		// end.
		list.getChildAt(1).findViewById(R.id.ib_route_plan_set_poi_item_del).performClick();
		assertEquals(Arrays.asList(str(R.string.tx_car_location), "Drum Tower"), rows(list));

		// The list holds at most seven rows: start, five waypoints and end. Starting from two
		// rows, the add button is tapped six times, yet only seven rows result and the button is
		// hidden.
		for (int i = 0; i < 6; i++) {
			a.findViewById(R.id.im_route_plan_add_waypoint).performClick();
		}
		assertEquals(7, rows(list).size());
		assertEquals(View.GONE, a.findViewById(R.id.im_route_plan_add_waypoint).getVisibility());
	}

	@Test
	public void withoutTheCarsPositionTheStartIsMyLocation() {
		login("13700137000"); // the server has no position for its car: 1009
		// The start falls back to my location both when the server knows no car position and when
		// it cannot be reached; each case opens a fresh activity and waits for its own toast.
		RoutePlanActivity a = open(RoutePlanActivity.class, new Intent(app, RoutePlanActivity.class));
		waitForToast(str(R.string.toast_can_not_find_car));
		assertEquals(str(R.string.tv_my_location), rows((ListView) a.findViewById(R.id.lv_route_plan_set_poi)).get(0));

		server.stop(); // no connection
		a = open(RoutePlanActivity.class, new Intent(app, RoutePlanActivity.class));
		waitForToast(str(R.string.toast_network_error));
		assertEquals(str(R.string.tv_my_location), rows((ListView) a.findViewById(R.id.lv_route_plan_set_poi)).get(0));
	}

	@Test
	public void aRowLetGoWhereItWasEndsTheDrag() {
		openPlan();
		// Row 1 is dropped on itself; the application must leave its updating state even though no
		// row moved.
		drag(list, 1, 1);
		assertFalse(((GDApplication) app).isUpdating());
	}

	@Test
	public void aWalkStartChosenBeforeTheFirstFixIsKept() {
		GDService.getInstance().updateLocation(null); // no fix yet
		// Clearing the fix and the location settings makes the plan open with no position at all.
		LocationSettings.clear();
		RoutePlanActivity a = openPlan();
		a.findViewById(R.id.gdtitle_routeplan_onfoot).performClick();
		a.findViewById(R.id.tv_walk_start_id).performClick();
		pick(TEMPLE);
		LocationSettings.reset(); // the first fix
		// When the first fix arrives it must not replace the walk start already picked; the
		// two-second idle lets the fix be handled before the check.
		idleFor(Duration.ofSeconds(2));
		assertEquals("Temple of Heaven", text(a, R.id.tv_walk_start_id));
	}

	@Test
	public void draggingTheStartOntoTheEndMovesTheWaypointsUp() {
		openPlan();
		fillRows(DRUM_TOWER, TEMPLE, SUMMER_PALACE);
		// Dragging the start, row 0, onto the end, row 3, puts it last and shifts the other three
		// up one place each, rather than swapping two rows.
		drag(list, 0, 3);
		assertEquals(Arrays.asList("Drum Tower", "Temple of Heaven", "Summer Palace", str(R.string.tx_car_location)),
				rows(list));
	}

	@Test
	public void aPlaceHandedToANewRoutePlanBecomesItsEnd() {
		loginWithCar();
		// As a POI card's "add to journey" (navigateToPoi) opens the route plan.
		RoutePlanActivity from = open(RoutePlanActivity.class, null);
		// navigateToPoi leaves an intent for a new plan, which a second controller opens; the wait
		// lasts until the car's position fills row 0, after which the handed place is the end.
		from.navigateToPoi(TEMPLE);
		plan = controller(RoutePlanActivity.class, next(from));
		list = (ListView) plan.get().findViewById(R.id.lv_route_plan_set_poi);
		waitFor(() -> rows(list).get(0).equals(str(R.string.tx_car_location)));
		assertEquals(Arrays.asList(str(R.string.tx_car_location), "Temple of Heaven"), rows(list));
	}

	@Test
	public void aFavouriteTripStartsFromMyLocationAndClearsTheWaypoints() {
		RoutePlanActivity a = openPlan();
		PoiInfo home = PoiConverter.toPoiInfo(place("Home", 39.9600, 116.4600));
		// The favourite's subtype is set to 2 before insertion; the home shortcut clicked below
		// finds it and uses it as the end.
		home.setSubtype(2);
		dao(PoiTable.favPoiTable).insert(home);
		a.findViewById(R.id.im_route_plan_add_waypoint).performClick(); // the end stays empty
		fillRows(DRUM_TOWER, TEMPLE, SUMMER_PALACE);

		click(a, R.id.rl_routeplan_poi_home_id);
		// The shortcut routes at once from my location, and 39.90403 is the latitude of the fix.
		// The list keeps the car as its start, loses its waypoints and gets Home as the end.
		ArrayList<PoiItem> route = routeOf(next(a));
		assertEquals(str(R.string.tv_my_location), route.get(0).getTitle());
		assertEquals(39.90403, AMapNavi.getInstance(app).getNaviPath().getStartPoint().getLatitude(), 1e-6);
		assertEquals(Arrays.asList(str(R.string.tx_car_location), "Home"), rows(list));

		startOff(); // the list as shown: no waypoint left behind
		route = routeOf(next(a));
		assertEquals(str(R.string.tx_car_location), route.get(0).getTitle());
		// The five waypoint slots are null, so none of the earlier waypoints reaches the started
		// route.
		assertEquals(Arrays.asList(null, null, null, null, null), route.subList(1, 6));
		assertEquals("Home", route.get(6).getTitle());
	}

	@Test
	public void driveRouteShowsThePlanningDialogThenTheWholeMap() {
		RoutePlanActivity a = openPlan();
		fillRows(DRUM_TOWER);
		a.findViewById(R.id.btn_route_plan_start_off).performClick();
		// Start off shows the planning dialog with its message and disables the button until
		// planning ends; idle lets planning finish, which dismisses the dialog and shows the
		// success toast.
		assertEquals(str(R.string.toast_route_planing), dialogMessage());
		assertFalse(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(str(R.string.toast_caculate_route_success), lastToast());
		Intent whole = next(a);
		// isNavi is false for a drive route; the whole-route map is reopened with it set true to
		// get the walk mode.
		assertFalse(whole.getBooleanExtra("isNavi", true));
		ArrayList<PoiItem> route = routeOf(whole);
		assertEquals(str(R.string.tx_car_location), route.get(0).getTitle());
		assertEquals("Drum Tower", route.get(6).getTitle());
	}

	@Test
	public void cancellingThePlanningDialogPlansNothing() {
		RoutePlanActivity a = openPlan();
		fillRows(DRUM_TOWER);
		a.findViewById(R.id.btn_route_plan_start_off).performClick();
		// Cancelling the dialog drops the request: nothing opens and start off is enabled again.
		clickDialog(R.id.dialog_cancel);
		assertNull(next(a));
		assertTrue(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());
	}

	@Test
	public void aDriveOverTheLimitIsRefusedOnTheSumOfItsLegs() {
		RoutePlanActivity a = openPlan();
		fillRows(place("Urumqi", 43.8256, 87.6168), place("Xiamen", 24.4798, 118.0894)); // 2,400 km, then 3,300 km
		// The refusal rests on the sum of the legs, about 5,700 km, and comes before any planning
		// dialog is shown.
		startOff();
		assertEquals(str(R.string.toast_drive_too_long), lastToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no planning dialog
		assertNull(next(a));
		assertTrue(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());
	}

	@Test
	public void walkRouteFromTheFootTab() {
		RoutePlanActivity a = openPlan();
		((View) a.findViewById(R.id.gdtitle_routeplan_onfoot)).performClick();
		// The foot tab swaps the drive panel for the walk panel. Its start defaults to my
		// location, and start off stays disabled until an end is picked.
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_walk_plan_id).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.rl_driver_plan_id).getVisibility());
		assertEquals(str(R.string.tv_my_location), text(a, R.id.tv_walk_start_id));
		assertFalse(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());

		a.findViewById(R.id.tv_walk_start_id).performClick();
		pick(TEMPLE);
		a.findViewById(R.id.tv_walk_dest_id).performClick();
		pick(DRUM_TOWER);
		assertEquals("Drum Tower", text(a, R.id.tv_walk_dest_id));
		// The walk starts from the picked start, not from the fix: the route's slot 0 and the
		// navigation path's start both carry its latitude 39.8822, and isNavi is true.
		startOff();
		Intent whole = next(a);
		assertTrue(whole.getBooleanExtra("isNavi", false));
		ArrayList<PoiItem> route = routeOf(whole);
		assertEquals("Temple of Heaven", route.get(0).getTitle()); // where the walk was planned from
		assertEquals(39.8822, route.get(0).getLatLonPoint().getLatitude(), 1e-6);
		assertEquals("Drum Tower", route.get(6).getTitle());
		assertTrue(AMapNavi.getInstance(app).getNaviPath().isWalk());
		assertEquals(39.8822, AMapNavi.getInstance(app).getNaviPath().getStartPoint().getLatitude(), 1e-6);
	}

	@Test
	public void aWalkOverTenKilometresIsRefused() {
		RoutePlanActivity a = openPlan();
		walkTo(SUMMER_PALACE); // 14 km
		// The walk is refused before planning because 14 km is over the 10 km limit in the test's
		// name; the button is enabled again.
		startOff();
		assertEquals(str(R.string.toast_walk_too_long), lastToast());
		assertNull(next(a));
		assertTrue(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());
	}

	@Test
	public void myLocationFromTheSearchIsTheLocatedPointAndAWalkToItselfIsRefused() {
		RoutePlanActivity a = openPlan();
		a.findViewById(R.id.gdtitle_routeplan_onfoot).performClick();
		a.findViewById(R.id.tv_walk_dest_id).performClick();
		SearchActivity search = openNext(a, SearchActivity.class);
		search.findViewById(R.id.btn_my_location_id).performClick(); // a point named 我的位置 only
		// The search's result goes back through onNewIntent to the paused plan. The end then shows
		// my location, the same point as the default start, so start off is refused with the
		// same-point toast.
		plan.pause().newIntent(next(search)).resume();
		idle();
		assertEquals(str(R.string.tv_my_location), text(a, R.id.tv_walk_dest_id));
		startOff();
		assertEquals(str(R.string.toast_start_end_point), lastToast());
		assertNull(next(a));
		assertTrue(a.findViewById(R.id.btn_route_plan_start_off).isEnabled());
	}
}
