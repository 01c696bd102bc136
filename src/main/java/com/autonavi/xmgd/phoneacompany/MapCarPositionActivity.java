/*
 * Shows a parked car's position on a map, with its distance from the current location, a traffic
 * toggle and a route to walk to the car. onCreate reads the car position from the launching intent
 * and creates the car marker. It then attaches listener objects that are each built with this, and
 * they call back into the package-private methods here. The traffic state is shared with other
 * screens through AppPreferences, and every change is written back by updateTrafficButton.
 * startWalkToCar stores the start and destination POIs in inherited fields before planning the
 * route, and openMainMap later reads those same fields to hand the route to MapWholeActivity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDMapActivity;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDImageButton;
import com.autonavi.xmgd.view.GDTitle;

import java.util.ArrayList;

/**
 * 显示车的位置
 */
public class MapCarPositionActivity extends GDMapActivity {

    private MapView mapView;
    AMap map;
    /**
     * Set once in onCreate from the intent extra keyed "carPostion", spelled as it stands; when it
     * is null, focusOnCar does nothing.
     */
    LatLng carPosition;

    /**
     * Created in onCreate with only an icon and a centre anchor; focusOnCar is the only method
     * here that gives it a position.
     */
    private Marker carMarker;

    /**
     * Package-private, unlike mapView, so other classes in this package, such as the listeners
     * built with this, can reach it.
     */
    LocationManagerProxy locationManager;
    AMapLocationListener locationListener;
    private LocationSource locationSource;
    OnLocationChangedListener onLocationChangedListener;

    private Button trafficButton;
    boolean autoStart = true;
    /**
     * Defaults to false and is never assigned in this class, so the check in onResume sees false
     * unless another class in the package sets it.
     */
    boolean initialFlag;

    AppPreferences prefs;

    private GDImageButton locateButton;

    // 根据地图路况状态更新按钮背景并保存
    final void updateTrafficButton() {
        // The button background always mirrors the map's current traffic layer, and the same state
        // is written to preferences, so call this after every change to map's traffic setting.
        if (map.isTrafficEnabled()) {
            trafficButton.setBackgroundResource(R.drawable.real_traffic_enable);
        } else {
            trafficButton
                    .setBackgroundResource(R.drawable.real_traffic_disabled);
        }
        prefs.setTrafficStatus(map.isTrafficEnabled());
    }

    /**
     * Moves the marker to the car, then fits the camera around both the service's current LatLng
     * and the car so that both are in view.
     */
    final void focusOnCar() {
        if (carPosition != null) {
            carMarker.setPosition(carPosition);
            fitBounds(map, GDService.getInstance().getLatLng(), carPosition);
        }
    }

    final void setupMapUi() {
        // 设置地图
        UiSettings mapUi = map.getUiSettings();
        // 设置是否显示指南针
        mapUi.setCompassEnabled(true);
        // 设置是否显示地图的放大缩小按钮
        mapUi.setZoomControlsEnabled(true);
        mapUi.setZoomPosition(0);
        // 设置是否显示比例尺
        mapUi.setScaleControlsEnabled(true);
        // 设置高德地图logo位置
        mapUi.setLogoPosition(2);

        // 我的位置 按钮
        locateButton = (GDImageButton) findViewById(R.id.btn_loc_id);
        locateButton.setImageResource(R.drawable.ic_location);
        locateButton.setBackgroundResource(R.drawable.btn_homepage_day_horizontal);
        // The locate button's click handling lives in ZoomLocateListener, which receives this
        // activity.
        locateButton.setOnClickListener(new ZoomLocateListener(this));
        locateButton.setVisibility(View.VISIBLE);
    }

    /**
     * 开始步行到车边
     */
    final void startWalkToCar() {
        // Without a fix from GDService it only shows a toast and plans nothing. carPosition must be
        // set; it is not checked before use here.
        LatLng myLocation = GDService.getInstance().getLastLatLng();
        if (myLocation == null) {
            showToastRes(R.string.toast_route_fail_no_located);
            return;
        }
        // The walk planner takes NaviLatLng, so both map LatLngs are converted field by field.
        NaviLatLng startPoint = new NaviLatLng(myLocation.latitude,
                myLocation.longitude);
        NaviLatLng carPoint = new NaviLatLng(carPosition.latitude,
                carPosition.longitude);
        // These inherited fields are what openMainMap later puts into slots 0 and 6 of the route
        // list, so they must be set before route planning leads on to that screen.
        myLocationPoi = PoiConverter.naviToPoiItem(startPoint,
                getString(R.string.tv_my_location));
        destinationPoi = PoiConverter.naviToPoiItem(carPoint,
                getString(R.string.tx_item_my_car));

        Logger.logDebugWithTag("walk2car start = {?} dest = {?}", startPoint,
                carPoint);
        planWalkRoute(startPoint, carPoint);
    }

    /**
     * Replaces the map's location provider with MapLocationSource and turns off the map's built-in
     * locate button, because this screen has its own locate button.
     */
    protected void setupLocation(AMap naviMap) {
        locationListener = new CarLocationListener(this);
        locationSource = new MapLocationSource(this);
        naviMap.setLocationSource(locationSource);// 设置定位监听

        naviMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示，非必需设置。
        naviMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        naviMap.setMyLocationType(1);// 设置定位蓝点的Style
    }

    @Override
    public void enableNaviAndOpenMap() {
        super.enableNaviAndOpenMap();
    }

    @Override
    protected void openMainMap() {
        // The traffic flag is passed under the key "isOpenTraficc", spelled as it stands, so the
        // receiving screen must read that exact key.
        Intent it = new Intent(this, MapWholeActivity.class);
        Bundle bundle = new Bundle();
        it.putExtra("isNavi", true);
        it.putExtra("isOpenTraficc", openTraffic);

        ArrayList<PoiItem> routePOIs = new ArrayList<PoiItem>();
        PoiItem poi = null;
        // Builds a fixed 7-slot list: i=0 gets myLocationPoi, i=1 to 5 get null and i=6 gets
        // destinationPoi, so the start and end always sit at indices 0 and 6.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                poi = myLocationPoi;
                routePOIs.add(poi);
            } else if (i == 6) {
                poi = destinationPoi;
                routePOIs.add(poi);
            } else {
                routePOIs.add(null);
            }
        }
        bundle.putParcelableArrayList("routepois", routePOIs);
        it.putExtras(bundle);
        startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new AppPreferences(getApplicationContext());
        setContentView(R.layout.activity_map_car_position);

        mapView = (MapView) findViewById(R.id.map);
        // MapView must receive onCreate before getMap is called, and the later lifecycle methods
        // forward to it in the same way.
        mapView.onCreate(savedInstanceState);

        map = mapView.getMap();

        // prefs must already exist here, which is why it is created before the layout is set.
        map.setTrafficEnabled(prefs.isTrafficStatus());

        map.getUiSettings().setZoomControlsEnabled(false); // 设置是否显示地图的放大缩小按钮
        GDTitle title = (GDTitle) findViewById(R.id.gd_title_id);
        title.setText(R.string.tx_my_car_position);
        // 设置标注
        carMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.car_location_marker)));

        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // launched with the car position bundle.
        Bundle bunble = intent.getExtras();

        carPosition = bunble.getParcelable("carPostion");
        map.setOnMapLoadedListener(new MapLoadedListener(this));
        TextView distance = (TextView) findViewById(R.id.tx_distance_id);
        // The distance text is computed once at creation from the car position and is not
        // refreshed later in this class.
        distance.setText(PoiConverter.formatDistance(PoiConverter
                .distanceFromCurrent(carPosition)));
        trafficButton = (Button) findViewById(R.id.btn_real_traffic_id);
        trafficButton.setOnClickListener(new TrafficToggleListener(this));
        findViewById(R.id.ll_bottom_id).setOnClickListener(
                new MapButtonListener(this));

        setupMyLocationStyle(map);
        // The location style is applied first; setupLocation then installs the location source and
        // turns on the location layer.
        setupLocation(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The traffic layer is reapplied from preferences because another screen may have changed it
     * while this one was paused. updateTrafficButton then syncs the button and saves the same
     * value again. The zoom is reset to level 10 on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        map.setTrafficEnabled(prefs.isTrafficStatus());
        updateTrafficButton();

        if (initialFlag) {
        }
        // 组件初始缩放比例
        map.moveCamera(CameraUpdateFactory.zoomTo(10));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
