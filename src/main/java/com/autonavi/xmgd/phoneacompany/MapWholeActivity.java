/*
 * Shows the route already held by the AMapNavi singleton on an AMap view, together with its
 * length, travel time and toll, and lets the user switch between driving and walking mode.
 * onCreate reads the route POIs from the intent (a start, up to five waypoints and an end), wires
 * up the views and fills the info panel. refreshNaviState, reached from enableNaviAndOpenMap,
 * redraws the route, zooms to it, refills the info and restyles the buttons. The drawing, zoom and
 * info methods all read the engine's current path, and totalLength carries the length from
 * showRouteInfo to updateModeButtons, so the info must be refreshed before the buttons.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDMapActivity;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDTitleRoutePlan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MapWholeActivity extends GDMapActivity {
	private MapView mapView;
	AMap aMap;
	private Button trafficButton;// 实时路况按钮
	private View naviLayout;// 导航

	Button resetButton;// 全览键

	private AMapNavi naviEngine;

	private View sendToCarLayout;// 发送到车
	private TextView distanceText;// 距离
	private TextView timeText;// 预计时间
	private TextView feeText;
	private TextView walkTooLongText;// 步行距离过长提示

	int cameraMoveCount = 0;

	AppPreferences settings;
	boolean isNaviMode;// true = 步行，false = 车行

	ArrayList<PoiItem> routePois;
	private RouteOverLay routeOverLay;

	NaviLatLng startPoint = null;
	NaviLatLng endPoint = null;
	List<NaviLatLng> waypoints = null; // 途径点列表

	private int totalLength = 0;
	/**
	 * Threshold checked against totalLength, in the units returned by getAllLength. In walk mode a
	 * longer path shows the walk-too-long warning.
	 */
	private static final int WALK_TOO_LONG = 10000;

	private ImageButton byCarButton;
	private ImageButton onFootButton;

	// 根据当前模式切换驾车/步行按钮的显示
	private void updateNaviButtons(boolean isWalk) {
		if (!isWalk) { // the other mode's button shows: the one whose listener re-plans
			byCarButton.setVisibility(View.GONE);
			onFootButton.setVisibility(View.VISIBLE);
		} else {
			byCarButton.setVisibility(View.VISIBLE);
			onFootButton.setVisibility(View.GONE);
		}
	}

	// 绘制路线
	final void drawRoute() {
		// With no path in the engine nothing is drawn. Otherwise the path is loaded into the
		// single overlay created in onCreate and added to the map.
		AMapNaviPath path = naviEngine.getNaviPath();
		if (path != null) {
			routeOverLay.setRouteInfo(path);
			routeOverLay.addToMap();
		}
	}

	// 显示路线信息
	private void showRouteInfo() {
		AMapNaviPath naviPath = naviEngine.getNaviPath();
		if (naviPath != null) {
			// Kept in a field so that updateModeButtons can compare it with WALK_TOO_LONG
			// afterwards.
			totalLength = naviPath.getAllLength();

			// 距离
			String distStr = PoiConverter.formatDistance(totalLength);
			// The formatted distance is taken to end in either km or m. The suffix is cut off, and
			// the bare number, wrapped in a font tag coloured #EC4E4E, fills the matching
			// template. For example, "12.5km" puts "12.5" into the km template.
			if (distStr.endsWith("km")) {
				String strDistTmp = distStr.substring(0,
						distStr.length() - "km".length());
				String strDistValue = getString(
						R.string.tx_overview_whole_distance_mile, "<font "
								+ "color='" + "#EC4E4E" + "'>" + strDistTmp
								+ "</font>");
				distanceText.setText(Html.fromHtml(strDistValue));
			} else {
				// Any other result is treated as ending in a single "m", so one character is
				// removed.
				String strDistTmp = distStr.substring(0,
						distStr.length() - "m".length());
				String strDistValue = getString(
						R.string.tx_overview_whole_distance_meter, "<font "
								+ "color='" + "#EC4E4E" + "'>" + strDistTmp
								+ "</font>");
				distanceText.setText(Html.fromHtml(strDistValue));
			}

			// 时间
			int allTime = naviPath.getAllTime();
			// Seconds are split into whole hours and leftover minutes, and any remaining seconds
			// are dropped. For example, 3725 s gives 1 hour and 125 / 60 = 2 minutes. A trip under
			// 60 s reaches the minute-only branch and shows 0.
			int hour = allTime / 3600;
			int minute = (allTime % 3600) / 60;
			Logger.logDebugWithTag(
					"showNaviInfo time = {?} hour = {?} minute = {?}", allTime,
					hour, minute);
			String strTimeResult = "";
			// Template choice: hours and minutes when both are non-zero, hours alone when the
			// minutes are exactly zero, and minutes alone when the trip is under an hour.
			if (hour > 0) {
				if (minute > 0) {
					strTimeResult = getString(
							R.string.tx_overview_whole_predict_hour_and_minute,
							"<font " + "color='" + "#EC4E4E" + "'>" + hour
									+ "</font>", "<font color='" + "#EC4E4E"
									+ "'>" + minute + "</font>");
					timeText.setText(Html.fromHtml(strTimeResult));
				} else {
					strTimeResult = getString(
							R.string.tx_overview_whole_predict_hour, "<font "
									+ "color='" + "#EC4E4E" + "'>" + hour
									+ "</font>");
					timeText.setText(Html.fromHtml(strTimeResult));
				}
			} else {
				strTimeResult = getString(
						R.string.tx_overview_whole_predict_minute, "<font "
								+ "color='" + "#EC4E4E" + "'>" + minute
								+ "</font>");
				timeText.setText(Html.fromHtml(strTimeResult));
			}

			// 费用
			if (naviPath.getTollCost() > 0) {
				feeText.setVisibility(View.VISIBLE);
				String strFeeResult = getString(
						R.string.tx_overview_whole_cost, "<font " + "color='"
								+ "#EC4E4E" + "'>" + naviPath.getTollCost()
								+ "</font>");
				feeText.setText(Html.fromHtml(strFeeResult));
			} else {
				feeText.setVisibility(View.GONE);
			}
		}
	}

	// 地图缩放到路线显示
	final void zoomToRoute() {
		AMapNaviPath path = naviEngine.getNaviPath();
		if (path != null) {
			LatLngBounds bounds = path.getBoundsForPath();
			// Fits the whole route's bounds into view, leaving a 20-pixel margin inside the map
			// edges.
			int padding = 20;
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
		}
	}

	// 打开MapGuideActivity
	final void openGuideActivity() {
		Intent intent = new Intent(MapWholeActivity.this, MapGuideActivity.class);
		intent.putExtra("isOpenTraffic", this.openTraffic);
		startActivity(intent);
	}

	// 更新实时路况按钮并保存状态
	final void updateTrafficButton() {
		// The button image follows the map's live traffic state, and the same state is written
		// back to settings. Calling this after any traffic change keeps the button, the map and
		// the preference in step.
		if (aMap.isTrafficEnabled()) {
			trafficButton
					.setBackgroundResource(R.drawable.real_traffic_enable);
		} else {
			trafficButton
					.setBackgroundResource(R.drawable.real_traffic_disabled);
		}
		this.settings.setTrafficStatus(aMap.isTrafficEnabled());
	}

	// 根据当前模式刷新按钮显示
	private void updateModeButtons() {
		// In walk mode the navigate panel replaces send-to-car, and the long-walk warning depends
		// on totalLength, so showRouteInfo must already have run for the current path. Driving
		// mode always hides the warning.
		if (this.isNaviMode) {
			byCarButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_bycar_normal);
			onFootButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_onfoot_press);
			sendToCarLayout.setVisibility(View.GONE);
			naviLayout.setVisibility(View.VISIBLE);

			if (this.totalLength > WALK_TOO_LONG) {
				walkTooLongText.setVisibility(View.VISIBLE);
			} else {
				walkTooLongText.setVisibility(View.GONE);
			}
		} else {
			byCarButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_bycar_press);
			onFootButton
					.setBackgroundResource(R.drawable.gdtitle_routeplan_onfoot_normal);
			naviLayout.setVisibility(View.GONE);
			sendToCarLayout.setVisibility(View.VISIBLE);
			walkTooLongText.setVisibility(View.GONE);
		}
	}

	// 步行和车行状态切换刷新
	private void refreshNaviState() {
		// The singleton is fetched again so that the drawing and info steps below read its current
		// path.
		naviEngine = AMapNavi.getInstance(this);

		updateNaviButtons(this.isNaviMode);

		// 步行模式下有途经点时，通过反射清除路径中的途经点
		if (this.isNaviMode && waypoints.size() != 0) {
			AMapNaviPath autoNaviPath = naviEngine.getNaviPath();
			if (autoNaviPath != null) {
				try {
					Field field = autoNaviPath.getClass().getDeclaredField(
							"wayPoi");
					field.setAccessible(true);
					field.set(autoNaviPath, null);
				} catch (NoSuchFieldException e) {
					Logger.logDebugWithTag("MapWholeActivity error = {?}",
							e.toString());
				} catch (IllegalAccessException e) {
					Logger.logDebugWithTag("MapWholeActivity error = {?}",
							e.toString());
				}
			}
		}

		// Order matters here: showRouteInfo refreshes totalLength before updateModeButtons decides
		// whether to show the long-walk warning.
		drawRoute();

		zoomToRoute();

		showRouteInfo();

		updateModeButtons();
	}

	@Override
	public void enableNaviAndOpenMap() {

		// Three cases. Driving mode always switches to walking. Walking mode switches back to
		// driving unless fromDialog is set, in which case it stays walking. fromDialog is cleared
		// afterwards, so it affects only this one call.
		if (!this.isNaviMode || !fromDialog) { // 如果是从当前状态再回归到当前状态则不需反转

			this.isNaviMode = !this.isNaviMode;
		}

		refreshNaviState();

		fromDialog = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_whole);

		settings = new AppPreferences(getApplicationContext());

		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);

		aMap = mapView.getMap();
		aMap.getUiSettings().setZoomControlsEnabled(false); // 设置地图是否显示缩放按钮
		isNaviMode = this.getIntent().getBooleanExtra("isNavi", false); // 默认为车行
		this.openTraffic = this.getIntent().getBooleanExtra("isOpenTraficc", false);
		// openTraffic ends up as the stored per-mode preference: the walking setting when
		// isNaviMode is true, the driving setting otherwise.
		this.openTraffic = isNaviMode ? settings.isMapWholeWalk() : settings.isMapWholeDriver();

		// The list must hold at least seven entries. Index 0 is the start, index 6 is the end, and
		// indices 1 to 5 are optional waypoints whose null slots are skipped. A missing extra or a
		// shorter list makes the reads below throw.
		routePois = this.getIntent().getParcelableArrayListExtra("routepois");
		startPoint = new NaviLatLng(routePois.get(0).getLatLonPoint()
				.getLatitude(), routePois.get(0).getLatLonPoint()
				.getLongitude());
		endPoint = new NaviLatLng(routePois.get(6).getLatLonPoint()
				.getLatitude(), routePois.get(6).getLatLonPoint()
				.getLongitude());
		waypoints = new ArrayList<NaviLatLng>();
		for (int i = 1; i < 6; i++) {
			if (routePois.get(i) != null) {
				NaviLatLng waypoint = new NaviLatLng(routePois.get(i)
						.getLatLonPoint().getLatitude(), routePois.get(i)
						.getLatLonPoint().getLongitude());
				waypoints.add(waypoint);
			}
		}

		distanceText = (TextView) findViewById(R.id.tx_distance_id);
		timeText = (TextView) findViewById(R.id.tx_time_id);
		feeText = (TextView) findViewById(R.id.tx_fee_num_id);
		feeText.setVisibility(View.GONE);

		routeOverLay = new RouteOverLay(aMap, null);
		naviEngine = AMapNavi.getInstance(this);
		// Unlike the drawing methods, this read has no null check, so the engine must already hold
		// a path when the screen opens.
		totalLength = naviEngine.getNaviPath().getAllLength();// 获取路径信息

		aMap.setOnMapLoadedListener(new WholeMapLoadedListener(this));
		aMap.setOnCameraChangeListener(new WholeCameraChangeListener(this));

		trafficButton = (Button) findViewById(R.id.btn_real_traffic_id);
		trafficButton.setOnClickListener(new WholeTrafficToggleListener(this));

		// The map's traffic layer starts from the same per-mode preference. updateTrafficButton
		// then matches the button image to it and saves it.
		if (isNaviMode) {
			aMap.setTrafficEnabled(settings.isMapWholeWalk());
		} else {
			aMap.setTrafficEnabled(settings.isMapWholeDriver());
		}
		updateTrafficButton();

		sendToCarLayout = findViewById(R.id.ll_send_2_car_id);
		sendToCarLayout.setOnClickListener(new WholeRouteClickListener(this));

		naviLayout = findViewById(R.id.ll_navi_id);
		naviLayout.setOnClickListener(new WholeNaviClickListener(this));

		walkTooLongText = (TextView) findViewById(R.id.tv_walk_too_long);

		GDTitleRoutePlan mRoutePlanTitle = (GDTitleRoutePlan) findViewById(R.id.gd_title_id);
		byCarButton = mRoutePlanTitle.getByCar();
		onFootButton = mRoutePlanTitle.getOnFoot();
		byCarButton.setOnClickListener(new WholeDriveRouteClickListener(this));
		onFootButton.setOnClickListener(new WholeWalkRouteClickListener(this));
		// totalLength is already set above, so the mode buttons and the warning come out right
		// before showRouteInfo fills in the text.
		updateNaviButtons(this.isNaviMode);
		updateModeButtons();

		resetButton = (Button) findViewById(R.id.btn_reset_whole_view_id);
		resetButton.setOnClickListener(new WholeResetClickListener(this));

		showRouteInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// naviEngine is the AMapNavi singleton, so this destroys the instance every other holder
		// shares.
		if (naviEngine != null) {
			naviEngine.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onRouteFailed() {
	}

	@Override
	public void onStatusChanged(int status) {
	}
}
