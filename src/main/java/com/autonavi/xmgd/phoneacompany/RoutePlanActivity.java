/*
 * Plans a trip by car or on foot, then hands the chosen points to a route planner and to the map
 * screen. Driving uses routePois, seven slots where 0 is the start, 6 the end and 1 to 5 are
 * waypoints, of which showPoiNum rows (2 to 7) are shown; walking uses startLatLng and endPoi
 * instead. Points come back from SearchActivity through onNewIntent, which either fills a route
 * slot or, when userOpuMode is poiMode, saves the point as the home or company favourite picked by
 * poiType. doOnPlanStartOff checks the inputs, records history and calls planDriveRoute or
 * planWalkRoute; onRouteFailed and onStatusChanged enable the start button again, and openMainMap
 * passes seven points to MapWholeActivity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.CarLocation;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDDialog;
import com.autonavi.xmgd.view.GDTitleRoutePlan;
import com.autonavi.xmgd.view.ListViewInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the start-off button, the add-waypoint button and the home and company rows;
 * the other views get small listener classes that are given this activity.
 */
public class RoutePlanActivity extends GDActivity implements View.OnClickListener {
	GDTitleRoutePlan titleView;
	private ImageButton byCarButton;
	private ImageButton onFootButton;

	private RelativeLayout driverPlanLayout;
	private View driverPlanView;
	private Button startOffButton;
	private View walkPlanView;

	private ListView waypointListView;
	private MidLineAdapter waypointAdapter;

	private TextView homePoiNameText;
	private TextView companyPoiNameText;

	private ImageView addWaypointButton;

	ListViewInterceptor poiListView;
	RoutePoiAdapter poiAdapter;

	/**
	 * Walking destination; while it is null the start button stays disabled on foot, and a
	 * favourite trip on foot also stores its destination here.
	 */
	private PoiItem endPoi;

	/* 显示的中间点个数 */
	int showPoiNum = 2;

	/* 出行之路径点信息 */
	public PoiItem[] routePois = new PoiItem[7];

	/* 当前位置点 */
	PoiItem currentLocationPoi;
	/**
	 * Start of a favourite car trip; doOnPlanStartOff stops with a not-located toast while it is
	 * null.
	 */
	public NaviLatLng currentLatLng = null;

	private final int modeByCar = 0;
	private final int modeOnFoot = 1;

	/**
	 * Changed only through setTravelMode, which also swaps the visible panel.
	 */
	int travelMode = modeByCar;
	/**
	 * endMode (0) plans from the slots or walk fields, poiMode (1) goes to a favourite;
	 * userOpuMode holds which one the last action used and steers onNewIntent, openMainMap and
	 * re-enabling the start button.
	 */
	int endMode = 0;
	private int poiMode = 1;
	int userOpuMode = endMode;

	/**
	 * Slot that the next search result fills; -1 makes onNewIntent use the end slot 6, and it goes
	 * back to -1 after each placed result.
	 */
	int currentIndex = -1;

	int walkStartOpt = 0;
	int walkEndOpt = 1;

	/**
	 * Chooses which walk field a search result fills: walkStartOpt sets the start, anything else the
	 * destination.
	 */
	int walkCurrentOpt = -1;
	NaviLatLng startLatLng;
	TextView walkStartText;
	private TextView walkDestText;

	boolean locating = false;

	AMapLocation location = null;

	/**
	 * Favourite subtype, -1 until chosen; 2 is home and 3 company, used both to store and to look
	 * up the favourite.
	 */
	private int poiType = -1;
	private final int typeHome = 2;
	private final int typeCompany = 3;

	/**
	 * Clears a slot, closes the gap and shows one row fewer, but never fewer than 2. Example: 4
	 * rows with waypoints in slots 1 and 2; removing 1 moves slot 2's point into slot 1 and leaves
	 * 3 rows.
	 */
	final void removeWayPoint(int index) {
		if (routePois != null) {
			routePois[index] = null;
		}
		shiftWayPoints(index);
		// At 2 rows only start and end remain, so the count stops there.
		if (showPoiNum > 2) {
			--showPoiNum;
		}

		// The count is now below the limit of 7 set by addWayPoint, so another waypoint can be
		// added.
		if (showPoiNum <= 6) {
			addWaypointButton.setVisibility(View.VISIBLE);
		}

		updateRouteViews();
	}

	/**
	 * Moves each point after index one slot down within slots 1 to 5, so the start (0) and end (6)
	 * never move. Index 0 or out of range does nothing; index 5 or 6 only clears that slot.
	 */
	private void shiftWayPoints(int index) {
		if (index <= 0 || index >= 7 || routePois == null
				|| routePois.length <= 2)
			return;
		if (index == 5) {
			routePois[index] = null;
		} else {
			routePois[index] = null;

			// Example: slots 1 to 3 holding A, B, C with index 1 end as B, C, empty. An empty slot
			// does not stop the loop, so a later point still moves down one place.
			for (int i = index; i < 5; ++i) {
				if (routePois[i + 1] == null) {
					routePois[i] = null;
				} else {
					routePois[i] = routePois[i + 1];
					routePois[i + 1] = null;
				}
			}
		}
	}

	/**
	 * Adding 0.5 rounds to the nearest pixel: 150 dp at density 2.0 gives 300.5, stored as 300.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		return (int) (dm.density * dp + 0.5f);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Start-off plans from the slots or walk fields; the home and company rows set poiType
		// first because doOnPlanStartOff looks the favourite up by it.
		if (id == R.id.btn_route_plan_start_off) {
			doOnPlanStartOff(endMode);
		} else if (id == R.id.im_route_plan_add_waypoint) {
			addWayPoint();
		} else if (id == R.id.rl_routeplan_poi_home_id) {
			poiType = typeHome;
			doOnPlanStartOff(poiMode);
		} else if (id == R.id.rl_routeplan_poi_company_id) {
			poiType = typeCompany;
			doOnPlanStartOff(poiMode);
		}
	}

	/**
	 * Shows one more row, up to 7 (start, five waypoints, end), and hides the add button once 7 is
	 * reached; at 7 it only toasts. A count of 1 is first lifted to 2, so 1 ends at 3.
	 */
	private void addWayPoint() {
		if (showPoiNum == 1) {
			++showPoiNum;
		}
		if (showPoiNum >= 2 && showPoiNum < 7) {
			++showPoiNum;
			if (showPoiNum > 6) {
				addWaypointButton.setVisibility(View.GONE);
			}
			updateRouteViews();
		} else {
			showToastRes(R.string.toast_full_way_point);
		}
	}

	/**
	 * The dialog can be dismissed with back but not by touching outside it; the cancel and the
	 * server reply go to the listener and callback classes, which hold this activity.
	 */
	private void findCar() {
		GDDialog dlg = showMessageDialogRes(R.string.toast_finding_car);
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setOnCancelListener(new FindCarCancelListener(this));
		VolleyFactory
				.create(this, CarLocation.class)
				.getCarLocation(new RoutePlanFindCarCallback(this));
	}

	/**
	 * setTravelMode runs last because it needs startOffButton and both panel views, which onCreate
	 * finds before calling this, already assigned.
	 */
	private void initTitleViews() {
		titleView = (GDTitleRoutePlan) findViewById(R.id.gd_title_id);
		byCarButton = titleView.getByCar();
		onFootButton = titleView.getOnFoot();
		byCarButton.setOnClickListener(new ByCarTabClickListener(this));
		onFootButton.setOnClickListener(new OnFootTabClickListener(this));
		startOffButton = (Button) findViewById(R.id.btn_route_plan_start_off);
		startOffButton.setOnClickListener(this);
		setTravelMode(travelMode);
	}

	private void initWalkViews() {
		walkStartText = (TextView) findViewById(R.id.tv_walk_start_id);
		walkStartText.setText(getString(R.string.tx_route_plan_unlocation));
		walkStartText.setOnClickListener(new WalkStartClickListener(this));
		walkDestText = (TextView) findViewById(R.id.tv_walk_dest_id);
		walkDestText.setOnClickListener(new WalkEndClickListener(this));
	}

	/**
	 * Route rows can be reordered by dragging through dropListener and tapped to choose a slot;
	 * the waypoint list is disabled and only drawn beside them. dropListener is set by its field
	 * initializer, which runs before onCreate, so it is not null here.
	 */
	private void initWayPointViews() {
		driverPlanLayout = (RelativeLayout) findViewById(R.id.rl_driver_plan_id);
		poiListView = (ListViewInterceptor) findViewById(R.id.lv_route_plan_set_poi);
		poiListView.setDropListener(dropListener);
		poiListView
				.setOnItemClickListener(new RoutePoiItemClickListener(this));
		poiAdapter = new RoutePoiAdapter(this, this.getApplicationContext());
		poiListView.setAdapter(poiAdapter);

		waypointAdapter = new MidLineAdapter(this);
		waypointListView = (ListView) findViewById(R.id.lv_add_waypoint_left);
		waypointListView.setAdapter(waypointAdapter);
		waypointListView.setEnabled(false);

		addWaypointButton = (ImageView) findViewById(R.id.im_route_plan_add_waypoint);
		addWaypointButton.setOnClickListener(this);
		// Sizes both lists to the starting showPoiNum rows.
		updateRouteViews();
	}

	/**
	 * Both rows use the same child ids inside their own layouts; their names are filled in later
	 * by updatePersonalPoi from onResume. A tap on a row goes to onClick, a tap on its edit text
	 * to the edit listeners.
	 */
	private void initPoiViews() {
		RelativeLayout homeLayout = (RelativeLayout) findViewById(R.id.rl_routeplan_poi_home_id);
		TextView homeText = (TextView) homeLayout.findViewById(R.id.tv_poitype_id);
		homePoiNameText = (TextView) homeLayout.findViewById(R.id.tv_poiname_id);
		homeText.setText(getResources().getString(
				R.string.tx_search_go_home));
		TextView homeEditText = ((TextView) homeLayout
				.findViewById(R.id.tv_poiedit_id));
		homeEditText.setOnClickListener(new EditHomeClickListener(this));
		setTextDrawable(homeText, R.drawable.ic_search_home_normal);
		homeLayout.setOnClickListener(this);

		RelativeLayout companyLayout = (RelativeLayout) findViewById(R.id.rl_routeplan_poi_company_id);
		TextView companyText = (TextView) companyLayout
				.findViewById(R.id.tv_poitype_id);
		companyPoiNameText = (TextView) companyLayout
				.findViewById(R.id.tv_poiname_id);
		companyText.setText(getResources().getString(
				R.string.tx_search_go_company));
		TextView companyEditText = ((TextView) companyLayout
				.findViewById(R.id.tv_poiedit_id));
		companyEditText.setOnClickListener(new EditCompanyClickListener(this));
		setTextDrawable(companyText, R.drawable.ic_search_company_normal);
		companyLayout.setOnClickListener(this);

	}

	private void updateRouteViews() {
		Log.d("sdf", "[RoutePlanActivity] updateRouteViews : mShowPoiNum = "
				+ showPoiNum);
		/* 更新出行点列表视图 */
		updatePoiList();

		/* 更新途经点列表视图 */
		updateWayPointList();
	}

	/**
	 * Each row gets 50 dp, so 3 rows give 150 dp; setting the adapter again after the notify
	 * rebuilds the rows at the new height.
	 */
	private void updateWayPointList() {
		final int listHeight = 50 * (showPoiNum);
		ViewGroup.LayoutParams param = waypointListView.getLayoutParams();
		param.height = dpToPx(listHeight);
		waypointAdapter.notifyDataSetChanged();
		waypointListView.setAdapter(waypointAdapter);
		waypointListView.setLayoutParams(param);
	}

	private void updatePoiList() {
		final int listHeight = 50 * (showPoiNum);
		ViewGroup.LayoutParams param = poiListView.getLayoutParams();
		param.height = dpToPx(listHeight);
		poiAdapter.notifyDataSetChanged();
		poiListView.setAdapter(poiAdapter);
		poiListView.setLayoutParams(param);
	}

	private ListViewInterceptor.DropListener dropListener = new RoutePoiDropListener(
			this);


	/**
	 * A resId of -1 clears the left icon. setCompoundDrawables draws nothing unless the drawable
	 * already has bounds, so they are set from its minimum size.
	 */
	@SuppressWarnings("deprecation")
	private void setTextDrawable(TextView textView, int resId) {
		Drawable drawable = null;
		if (resId != -1) {
			drawable = getResources().getDrawable(resId);
			if (null != drawable) {
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
			}
		}
		textView.setCompoundDrawables(drawable, null, null, null);
		textView.setCompoundDrawablePadding((int) getResources().getDimension(
				R.dimen.textview_left_drawable_padding));
	}

	/**
	 * Created with the activity on the main thread; it runs locationRunnable, and onDestroy clears
	 * whatever it still has queued.
	 */
	Handler handler = new Handler();

	@SuppressWarnings("deprecation")
	private void updatePersonalPoi() {
		Log.d("sdf", "[RoutePlanActivity] updatePersonalPoi : ");

		PoiDao dao = new PoiDao(getApplicationContext(), PoiTable.favPoiTable);
		PoiInfo pi = dao.firstBySubtype(typeHome);
		if (pi == null) {
			homePoiNameText.setText(getResources().getString(
					R.string.toast_unset_home_poi));
			homePoiNameText.setTextColor(getResources().getColor(
					R.color.routes_plan_set_poi_item_edit_hintcolor));
		} else {
			homePoiNameText.setText(pi.getName());
			homePoiNameText.setTextColor(getResources().getColor(
					R.color.defalut_text_color));
		}

		pi = dao.firstBySubtype(typeCompany);
		if (pi == null) {
			companyPoiNameText.setText(getResources().getString(
					R.string.toast_unset_company_poi));
			companyPoiNameText.setTextColor(getResources().getColor(
					R.color.routes_plan_set_poi_item_edit_hintcolor));
		} else {
			companyPoiNameText.setText(pi.getName());
			companyPoiNameText.setTextColor(getResources().getColor(
					R.color.defalut_text_color));
		}
	}

	/**
	 * Latitude goes into Y and longitude into X, both turned into micro units by PoiConverter.
	 */
	PoiInfo makePoiInfo(double latitude, double longitude, String name) {
		PoiInfo result = new PoiInfo();
		result.setY(PoiConverter.degreesToMicro(latitude));
		result.setX(PoiConverter.degreesToMicro(longitude));
		result.setName(name);
		return result;
	}

	/**
	 * Two points match when both latitude and longitude differ by at most 0.0001 degrees, about 11
	 * m of latitude; a null on either side never matches.
	 */
	private boolean isSamePoi(PoiItem first, PoiItem second) {
		return first != null
				&& second != null
				&& Math.abs(first.getLatLonPoint().getLatitude()
						- second.getLatLonPoint().getLatitude()) <= 0.0001
				&& Math.abs(first.getLatLonPoint().getLongitude()
						- second.getLatLonPoint().getLongitude()) <= 0.0001;
	}

	private boolean isSameLatLng(NaviLatLng first, NaviLatLng second) {
		return first != null && second != null
				&& Math.abs(first.getLatitude() - second.getLatitude()) <= 0.0001
				&& Math.abs(first.getLongitude() - second.getLongitude()) <= 0.0001;
	}

	/**
	 * Views are looked up before the init methods, which wire them and use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_plan);
		walkPlanView = findViewById(R.id.ll_walk_plan_id);
		driverPlanView = findViewById(R.id.rl_driver_plan_id);
		initTitleViews();
		initWayPointViews();
		initWalkViews();
		initPoiViews();
		// locationRunnable runs on the main thread only after onCreate returns.
		handler.post(locationRunnable);

		// With the defaults (endMode, by car, currentIndex -1), a POI in the starting intent goes
		// to the end slot 6.
		findCar();
		// A POI handed over by openRoutePlanWithPoi that started this screen.
		if (getIntent().getParcelableExtra("poi") != null) onNewIntent(getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		routePois = null;

		Logger.logDebugWithTag(
				"[RoutePlanActivity] onDestroy :  = {?}",
				"............");

		// Passing null removes every pending post, including locationRunnable, and every message.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void openMainMap() {
		setNaviEnabled(true);
		if (navigating) {
			super.openMainMap();
			navigating = false;
		} else {
			Intent i = new Intent(RoutePlanActivity.this,
					MapWholeActivity.class);
			ArrayList<PoiItem> poisList = new ArrayList<PoiItem>();
			Bundle bundle = new Bundle();
			if (travelMode == modeByCar) {
				i.putExtra("isNavi", false);
				// A slot trip sends the slots as they are, nulls included; a favourite trip sends
				// the current location, five nulls and the favourite chosen by poiType.
				if (userOpuMode == endMode) {
					for (int j = 0; j < routePois.length; ++j) {
						poisList.add(routePois[j]);
					}
				} else {
					for (int j = 0; j < routePois.length; ++j) {
						if (j == 0) {
							poisList.add(currentLocationPoi);
						} else if (j == 6) {
							PoiInfo pi = getFavPoi(poiType);
							poisList.add(PoiConverter.toPoiItem(pi));
						} else
							poisList.add(null);
					}
				}
			} else {
				i.putExtra("isNavi", true);
				// On foot the start is built from startLatLng, with the walk start text as its
				// title, and the end is endPoi.
				for (int index = 0; index < 7; ++index) {
					if (index == 0)
						poisList.add(PoiConverter.naviToPoiItem(startLatLng, walkStartText.getText().toString()));
					else if (index == 6)
						poisList.add(endPoi);
					else
						poisList.add(null);
				}
			}
			bundle.putParcelableArrayList("routepois", poisList);
			i.putExtras(bundle);
			startActivity(i);
		}
	}

	/**
	 * The button state is worked out from the mode argument before travelMode is stored.
	 */
	final void setTravelMode(int mode) {
		updateStartOffButton(mode);
		if (mode == modeByCar) {
			byCarButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_bycar_press);
			onFootButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_onfoot_normal);
			driverPlanView.setVisibility(View.VISIBLE);
			walkPlanView.setVisibility(View.GONE);
		} else {
			byCarButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_bycar_normal);
			onFootButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_onfoot_press);
			driverPlanView.setVisibility(View.GONE);
			walkPlanView.setVisibility(View.VISIBLE);
		}
		travelMode = mode;
	}

	/**
	 * By car both the start and end slots are needed; on foot only endPoi, since doOnPlanStartOff
	 * checks the start.
	 */
	final void updateStartOffButton(int mode) {
		if (mode == modeByCar) {
			if (routePois[0] != null && routePois[6] != null) {
				startOffButton.setEnabled(true);
			} else {
				startOffButton.setEnabled(false);
			}
		} else {
			if (endPoi == null) {
				startOffButton.setEnabled(false);
			} else {
				startOffButton.setEnabled(true);
			}
		}
		startOffButton.invalidate();
	}

	/**
	 * Setting poiMode makes the next onNewIntent save the result as a favourite of this type
	 * instead of placing it in the route; setMapMode(1) is undone by setMapMode(0) in
	 * onBackPressed.
	 */
	final void startSearchForPoi(int type) {
		userOpuMode = poiMode;
		poiType = type;
		setMapMode(1);
		Intent intent = new Intent(RoutePlanActivity.this, SearchActivity.class);
		startActivity(intent);
	}

	/**
	 * userOpuMode is left as it is, so the result goes wherever the last action pointed it.
	 */
	final void startSearchForEnd() {
		setMapMode(1);
		Intent intent = new Intent(RoutePlanActivity.this, SearchActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.logDebugWithTag(
				"[RoutePlanActivity] onNewIntent  : intent = {?} mCurrentIndex = {?} ,mWalkPoiOpt = {?}",
				intent, currentIndex, walkCurrentOpt);
		PoiItem p = intent.getParcelableExtra("poi");

		// A result titled as the current location is swapped for currentLocationPoi, or dropped
		// with a toast while no location is known yet.
		if (p.getTitle().equals("我的位置")) {
			if (currentLocationPoi == null) {
				showToastRes(R.string.toast_un_location);
				return;
			} else {
				p = currentLocationPoi;
			}
		}

		Logger.logDebugWithTag(
				"[RoutePlanActivity] onNewIntent : p.getTitle = {?}",
				p.getTitle());

		// A favourite is saved without touching the slots or currentIndex.
		if (userOpuMode == poiMode) {
			// home company
			PoiInfo pi = PoiConverter.toPoiInfo(p);
			pi.setSubtype(poiType);
			addPoi(pi, PoiTable.favPoiTable);
		} else {
			if (travelMode == modeByCar) {
				// Clears the first slot already holding the same place, so one place never fills
				// two slots. Example: end B, and B chosen for slot 1, leaves slot 6 empty and slot
				// 1 holding B.
				for (int i = 0; i < routePois.length; ++i) {
					if (isSamePoi(routePois[i], p)) {
						routePois[i] = null;
						break;
					}
				}
				// No row tapped ("add to journey"): the POI becomes the end.
				routePois[currentIndex == -1 ? 6 : currentIndex] = p;
				poiAdapter.notifyDataSetChanged();
			} else {
				if (walkCurrentOpt == walkStartOpt) {
					startLatLng = new NaviLatLng(p.getLatLonPoint()
							.getLatitude(), p.getLatLonPoint().getLongitude());
					walkStartText.setText(p.getTitle());
				} else {
					endPoi = p;
					walkDestText.setText(endPoi.getTitle());
				}
			}
			// The new point may complete the inputs the start button needs.
			updateStartOffButton(travelMode);

			currentIndex = -1;
		}
	}

	private Runnable locationRunnable = new RoutePlanLocationRunnable(this);

	/**
	 * Any type other than home gets the company toast when nothing is saved.
	 */
	private PoiInfo getFavPoi(int poiType) {
		PoiDao dao = new PoiDao(getApplicationContext(), PoiTable.favPoiTable);
		PoiInfo pi = dao.firstBySubtype(poiType);
		if (pi == null) {
			if (poiType == typeHome) {
				showToastRes(R.string.toast_unset_home_poi);
			} else
				showToastRes(R.string.toast_unset_company_poi);
			return null;
		} else {
			return pi;
		}
	}

	@Override
	public void onStatusChanged(int status) {
		if (userOpuMode == endMode) {
			startOffButton.setEnabled(true);
		}
	}

	@Override
	public void onRouteSucceeded() {
		super.onRouteSucceeded();
	}

	/**
	 * Checks, in order, the favourite, the start row, the network and the mode's own inputs; any
	 * failure returns with a toast before a route is requested.
	 */
	private void doOnPlanStartOff(int useMode) {
		// A favourite trip is stopped right away when that favourite is not saved yet; getFavPoi
		// shows its not-set toast.
		if (useMode != endMode && getFavPoi(poiType) == null) {
			return;
		}
		// The first visible route row still showing the set-start placeholder means no start point
		// was chosen; walking skips this check.
		TextView firstStationText = (TextView) poiListView.getChildAt(0)
				.findViewById(R.id.tv_route_plan_set_poi_item_name);
		if (travelMode != modeOnFoot
				&& getString(R.string.tx_route_plan_setstart).equals(
						firstStationText.getText().toString())) {
			// 起点没有设置
			showToastRes(R.string.toast_unset_start_point);
			return;
		}

		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			showToastRes(R.string.toast_network_error);
			return;
		}

		// Stored only after the early checks pass, so openMainMap and onNewIntent see the mode of
		// the trip actually started.
		userOpuMode = useMode;
		Logger.logDebugWithTag(
				"{?} -> [sdf] doOnPlanStartOff : mUserOpuModel = {?} ,mStartOffModel = {?}",
				RoutePlanActivity.this, userOpuMode, travelMode);

		Logger.logDebugWithTag(
				"{?} -> [sdf] doOnPlanStartOff : mStartPoi = {?} ",
				RoutePlanActivity.this, currentLatLng);

		// Stays disabled until onRouteFailed or onStatusChanged enables it again.
		if (userOpuMode == endMode) {
			startOffButton.setEnabled(false);
		}

		if (travelMode == modeOnFoot) {
			if (startLatLng == null) {
				showToastRes(R.string.toast_un_location);
				// Gives the button back the state the inputs call for, since it may have just been
				// disabled.
				updateStartOffButton(travelMode);
				return;
			}
			PoiItem destItem = null;
			if (useMode == endMode) {
				if (endPoi == null) {
					showToastRes(R.string.toast_unset_end_point);
					return;
				} else {
					destItem = endPoi;
				}
			} else {
				PoiInfo pi = getFavPoi(poiType);
				if (pi == null) {
					if (poiType == typeHome) {
						showToastRes(R.string.toast_unset_home_poi);
					} else {
						showToastRes(R.string.toast_unset_company_poi);
					}
					return;
				} else {
					// The favourite also becomes the walk destination shown in the destination
					// field.
					destItem = PoiConverter.toPoiItem(pi);
					endPoi = destItem;
					walkDestText.setText(endPoi.getTitle());
				}
			}

			NaviLatLng end = new NaviLatLng(destItem.getLatLonPoint()
					.getLatitude(), destItem.getLatLonPoint().getLongitude());
			// Start and end within 0.0001 degrees of each other count as one place, so no route is
			// asked for.
			if (isSameLatLng(startLatLng, end)) {
				showToastRes(R.string.toast_start_end_point);
				startOffButton.setEnabled(true);
				return;
			}
			addPoi(destItem, PoiTable.hisHisTable);
			planWalkRoute(startLatLng, end);
		} else {
			NaviLatLng startPoi = null;
			// This local endPoi hides the walking destination field, which the car branch leaves
			// alone.
			NaviLatLng endPoi = null;
			PoiItem destItem = null;
			List<NaviLatLng> wayPointList = new ArrayList<NaviLatLng>();
			if (useMode == endMode) {
				if (routePois[0] == null) {
					showToastRes(R.string.toast_unset_start_point);
					return;
				}
				if (routePois[6] == null) {
					showToastRes(R.string.toast_unset_end_point);
					return;
				}
				startPoi = new NaviLatLng(
						routePois[0].getLatLonPoint().getLatitude(),
						routePois[0].getLatLonPoint().getLongitude());
				endPoi = new NaviLatLng(
						routePois[6].getLatLonPoint().getLatitude(),
						routePois[6].getLatLonPoint().getLongitude());

				// Waypoints keep slot order and skip empty slots: slots 2 and 4 filled give two
				// waypoints.
				for (int i = 1; i < 6; ++i) {
					if (routePois[i] == null)
						continue;
					wayPointList.add(new NaviLatLng(
							routePois[i].getLatLonPoint().getLatitude(),
							routePois[i].getLatLonPoint().getLongitude()));
				}
			} else {
				if (currentLatLng == null) {
					showToastRes(R.string.toast_un_location);
					return;
				}
				PoiInfo pi = getFavPoi(poiType);
				if (null == pi) {
					if (poiType == typeHome) {
						showToastRes(R.string.toast_unset_home_poi);
					} else {
						showToastRes(R.string.toast_unset_company_poi);
					}
					return;
				}
				destItem = PoiConverter.toPoiItem(pi);
				// The favourite is copied into the end slot so the route list shows it.
				routePois[6] = destItem;
				poiAdapter.notifyDataSetChanged();
				// From the current location, as openMainMap passes it on.
				startPoi = currentLatLng;
				endPoi = new NaviLatLng(
						destItem.getLatLonPoint().getLatitude(), destItem
								.getLatLonPoint().getLongitude());
			}

			// 添加到最近使用
			if (useMode == endMode) {
				// The end goes into history only when the current location is known and the end is
				// not exactly it, by title and exact coordinates.
				if (currentLocationPoi != null) {
					if (routePois[6].getTitle().equals(
							currentLocationPoi.getTitle())
							&& routePois[6].getLatLonPoint().getLatitude() == currentLocationPoi
									.getLatLonPoint().getLatitude()
							&& routePois[6].getLatLonPoint().getLongitude() == currentLocationPoi
									.getLatLonPoint().getLongitude()) {
						/* nothing */
					} else {
						addPoi(routePois[6], PoiTable.hisHisTable);
					}
				}
			} else {
				/* 使用常用地点出行，清空其他途径点 */
				for (int i = 5; i >= 1; --i)
					removeWayPoint(i);
				// The loop above empties slots 5 down to 1, and each removal refreshes the views
				// and lowers showPoiNum toward 2: 4 rows end as 2.
				addPoi(destItem, PoiTable.hisHisTable);
			}
			planDriveRoute(startPoi, endPoi, wayPointList);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reverses the setMapMode(1) set by the search methods.
		setMapMode(0);
	}

	@Override
	public void onRouteFailed() {
		if (userOpuMode == endMode) {
			startOffButton.setEnabled(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.logDebugWithTag(
				"[RoutePlanActivity] onPause :  = {?}",
				"............");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// updateStartOffButton then decides the final state from the current inputs.
		startOffButton.setEnabled(true);
		updateStartOffButton(travelMode);

		// Runs on each resume so the rows show what the favourite table holds now.
		updatePersonalPoi();
	}

}
