/*
 * Shows a browsable map where a long press looks up the address at that point and shows it as a
 * POI with its favourite state. A long press reaches searchAddressAt, the reverse-geocode result
 * is delivered to CruiseRegeocodeListener, and showPoi then moves the marker, fills the info
 * panel, checks the favourites table and centres the camera. The traffic toggle reads and writes
 * the same preference used by the other map screens. onDestroy clears the geocode listener after
 * releasing the map view.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDMapActivity;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDImageButton;
import com.autonavi.xmgd.view.GDMapPoiInfo;
import com.autonavi.xmgd.view.GDTitle;

public class MapCruiseActivity extends GDMapActivity {

	private MapView mapView;
	AMap map;
	private Button trafficButton;
	GDImageButton locateButton;
	GDMapPoiInfo poiInfoView;

	private Marker poiMarker;

	/**
	 * Replaced on each showPoi and used, together with isFavorite, by the click handling of the
	 * POI panel.
	 */
	PoiInfo poi;
	// 是否为收藏点
	boolean isFavorite;
	PoiDao favoriteDao;
	/**
	 * Starts as true; no method in this class reads or clears it.
	 */
	boolean initialFlag = true;

	/**
	 * The result comes back asynchronously to CruiseRegeocodeListener rather than being returned
	 * here; that listener is built with this activity.
	 */
	void searchAddressAt(LatLng latLng) {
		PoiConverter.reverseGeocode(latLng, new CruiseRegeocodeListener(this));
	}

	/**
	 * The PoiItem is converted to PoiInfo before the favourites lookup, because findMatch compares
	 * against the PoiInfo form. The panel's favourite icon therefore reflects the database state
	 * at the moment the POI is shown.
	 */
	void showPoi(PoiItem searchPoi) {
		poiMarker.setPosition(PoiConverter.toLatLng(searchPoi.getLatLonPoint()));
		poiMarker.setVisible(true);
		poiInfoView.setPoi(searchPoi, getMapMode());

		poi = PoiConverter.toPoiInfo(searchPoi);
		isFavorite = favoriteDao.findMatch(poi);
		poiInfoView.setFavState(isFavorite);
		poiInfoView.setOnPoiClick(new CruisePoiClickListener(this));// 设置点击事件
		moveCameraTo(map, PoiConverter.toLatLng(searchPoi.getLatLonPoint()));
		poiInfoView.setVisibility(View.VISIBLE);
	}

	// 根据地图路况状态更新按钮背景并保存
	final void updateTrafficButton() {
		if (map.isTrafficEnabled()) {
			trafficButton.setBackgroundResource(R.drawable.real_traffic_enable);
		} else {
			trafficButton.setBackgroundResource(R.drawable.real_traffic_disabled);
		}
		prefs.setTrafficStatus(map.isTrafficEnabled());

	}

	protected void hidePoi() {
		// The POI panel and its marker are hidden.
		poiInfoView.setVisibility(View.GONE);
		poiMarker.setVisible(false);

	}

	/**
	 * Declared below its first use, which Java allows for fields; it is assigned at the start of
	 * onCreate, before updateTrafficButton reads it.
	 */
	private AppPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = new AppPreferences(getApplicationContext());
		setContentView(R.layout.activity_view_map);
		favoriteDao = new PoiDao(getApplicationContext(), PoiTable.favPoiTable);
		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);

		map = mapView.getMap();
		map.getUiSettings().setZoomControlsEnabled(false);
		// The camera starts at zoom level 16, independent of the zoom any earlier screen used.
		map.moveCamera(CameraUpdateFactory.zoomTo(16));

		// 实时路况
		trafficButton = (Button) findViewById(R.id.btn_real_traffic_id);
		trafficButton.setOnClickListener(new CruiseTrafficListener(this));
		// The traffic layer must be set before updateTrafficButton so that the button reflects it
		// and the matching state is saved.
		map.setTrafficEnabled(prefs.isTrafficStatus());
		updateTrafficButton();

		// The "MapSelectPoi" extra changes only the title text in this class; a missing extra
		// counts as false.
		boolean selectPoi = getIntent().getBooleanExtra("MapSelectPoi", false);
		GDTitle title = (GDTitle) findViewById(R.id.gd_title_id);
		if (selectPoi) {// 从地址选择界面进入
			title.setText(R.string.tx_search_go_select_in_map);
		} else {
			title.setText(R.string.tx_item_map);
		}

		// 我的位置点击事件
		locateButton = (GDImageButton) findViewById(R.id.btn_locate_id);
		locateButton.setImageResource(R.drawable.ic_location);
		locateButton.setBackgroundResource(R.drawable.btn_homepage_day_horizontal);
		locateButton.setOnClickListener(new CruiseLocateListener(this));

		// 地图拖动监听事件
		map.setOnCameraChangeListener(new CruiseCameraChangeListener(this));
		map.setOnMapLoadedListener(new CruiseMapLoadedListener(this));

		poiInfoView = (GDMapPoiInfo) findViewById(R.id.poi_info_id);
		poiInfoView.setClickable(true);
		// 地图长按点击事件
		map.setOnMapLongClickListener(new CruiseLongClickListener(this));
		// Marker
		poiMarker = map.addMarker(new MarkerOptions()
				.anchor(0.5f, 1)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.marker_poi_location_id)));
		setupMyLocationStyle(map);
		setupLocationSource(map);
		map.getUiSettings().setZoomControlsEnabled(false);
		updateMyLocation(map);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Drops the listener registered through searchAddressAt once this screen is gone.
		PoiConverter.clearGeocodeListener();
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
}
