/*
 * Shows one POI passed in by intent, with its favourite state, and can send a route to it on to
 * MapWholeActivity. loadPoiFromIntent runs from onCreate and again from onNewIntent; it converts
 * the POI, looks it up in the favourites table, fills the info panel and animates the camera to
 * it. A refresh runnable is posted once at creation, and all of the handler's work is removed in
 * onDestroy. openMainMap builds a 7-slot route list from startPoi and either endPoi or the
 * inherited destinationPoi.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDMapActivity;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDMapPoiInfo;
import com.autonavi.xmgd.view.GDTitle;

import java.util.ArrayList;

/**
 * 界面显示单个POI点，可以开始导航，进行步行导航
 */
public class MapViewPoiActivity extends GDMapActivity {

    private MapView mapView;
    private Marker poiMarker;

    AMap map;
    GDMapPoiInfo poiInfoView;
    private PoiItem poi;
    PoiInfo poiInfo;

    PoiDao favoriteDao;
    boolean isFavorite;
    /**
     * Set on each load from whether the "poiType" extra was present, and passed into the
     * favourites lookup.
     */
    private boolean hasPoiType = false;// 用于判断是否存在POI点的类型

    /**
     * Slot 0 of the route list in openMainMap; endPoi, when it is non-null, takes slot 6 in place
     * of destinationPoi.
     */
    PoiItem startPoi;
    PoiItem endPoi;

    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * activity.
     */
    Handler handler = new Handler();

    AMapLocation lastLocation = null;

    private Marker userMarker;


    /**
     * When the intent has no "poi" extra, nothing on screen or in the fields changes, including
     * selectIndex and poiItems.
     */
    private void loadPoiFromIntent(Intent intent) {
        poi = intent.getParcelableExtra("poi");
        if (poi != null) {
            selectIndex = intent.getIntExtra("selectIndex", -1);
            poiItems = intent.getParcelableArrayListExtra("poiItems");
            poiInfo = PoiConverter.toPoiInfo(poi);
            int poiType= intent.getIntExtra("poiType",-1);
           // -1 marks a missing "poiType" extra; any other value is stored as the subtype before
           // the lookup, so the lookup matches on it.
           if(poiType!=-1){
        	   hasPoiType = true;
        	   poiInfo.setSubtype(poiType);
           }else{
        	   hasPoiType = false;
           }
            isFavorite = favoriteDao.lookup(poiInfo,hasPoiType);

            poiInfoView.setPoi(poi, getMapMode());
            poiInfoView.setFavState(isFavorite);
            LatLng target = new LatLng(poi.getLatLonPoint().getLatitude(), poi
                    .getLatLonPoint().getLongitude());
            CameraUpdate mCameraUpdate = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(target, 18, 30, 0));
            map.animateCamera(mCameraUpdate);
            showPoiMarker();
        }
    }

    /**
     * Requires poi to be non-null; loadPoiFromIntent calls it only inside its null check.
     */
    private void showPoiMarker() {
        LatLng p = PoiConverter.toLatLng(poi.getLatLonPoint());
        poiMarker.setPosition(p);
    }

    private Runnable refreshRunnable = new PoiLocationRunnable(this);

    private void startRefresh() {
        handler.post(refreshRunnable);
    }

    /**
     * removeCallbacksAndMessages(null) removes every pending item on this handler, not only
     * refreshRunnable.
     */
    private void stopRefresh() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setupUiSettings(AMap naviMap) {
        // 设置地图
        UiSettings mapUi = naviMap.getUiSettings();
        // 设置是否显示指南针
        mapUi.setCompassEnabled(true);
        // 设置是否显示地图的放大缩小按钮
        mapUi.setZoomControlsEnabled(true);
        mapUi.setZoomPosition(0);
        // 设置是否显示比例尺
        mapUi.setScaleControlsEnabled(true);
        // 设置高德地图logo位置
        mapUi.setLogoPosition(2);
        // Besides the UI flags, this resets the zoom to 16 and makes the given map the one this.map
        // refers to.
        naviMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        map = naviMap;
    }
 
    @Override
    public void onStatusChanged(int status) {
    }

    /**
     * Skips the base implementation and opens the full map directly with the route list.
     */
    @Override
    public void enableNaviAndOpenMap() {
        openMainMap();
    }

    @Override
    public void onRouteFailed() {
    }

    @Override
    protected void openMainMap() {
        Intent it = new Intent(this, MapWholeActivity.class);
        ArrayList<PoiItem> routePOIs = new ArrayList<PoiItem>();
        PoiItem poi = null;
        Bundle bundle = new Bundle();
        it.putExtra("isNavi", true);
        // For i=0 it adds startPoi, for i=1 to 5 it adds null, and for i=6 it adds endPoi, or
        // destinationPoi when endPoi is null; the list always has 7 entries.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                poi = startPoi;
                routePOIs.add(poi);
            } else if (i == 6) {
                if (endPoi != null) {
                    poi = endPoi;
                    routePOIs.add(poi);
                } else {
                    poi = destinationPoi;
                    routePOIs.add(poi);
                }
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
        setContentView(R.layout.activity_view_poi);

        // The DAO, the panel and both markers are created before loadPoiFromIntent, which uses all
        // of them.
        favoriteDao = new PoiDao(getApplicationContext(), PoiTable.favPoiTable);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);

        GDTitle title = (GDTitle) findViewById(R.id.gd_title_id);
        title.setText(R.string.tx_view_search_result_poi);
        poiInfoView = (GDMapPoiInfo) findViewById(R.id.poi_info_id);

        poiInfoView.setWalkNavigationEnable(true);
        poiInfoView.setOnPoiClick(new ViewPoiClickListener(this));// 点击事件
        poiInfoView.setOnPoiFling(new PoiFlingListener(this));// 划动事件
        // 设置标注
        userMarker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.marker_user_location)));
        poiMarker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.marker_poi_location_id)));

        // 地图加载监听事件
        map.setOnMapLoadedListener(new ViewPoiMapLoadedListener(this));

        loadPoiFromIntent(getIntent());

        startRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        stopRefresh();
    }

    /**
     * super.onNewIntent does not replace getIntent(), so the new POI is loaded from the parameter
     * while getIntent() still returns the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadPoiFromIntent(intent);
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

    /**
     * Both coordinates go through degreesToMicro before they are stored, so x and y in the
     * returned PoiInfo are in that converted unit, not in degrees.
     */
    PoiInfo buildPoi(double y, double x, String name) {
        PoiInfo temp = new PoiInfo();
        temp.setY(PoiConverter.degreesToMicro(y));
        temp.setX(PoiConverter.degreesToMicro(x));
        temp.setName(name);
        return temp;
    }

    /**
     * Set from "selectIndex" only when a POI is loaded; when the extra is missing it becomes -1.
     */
    int selectIndex;

    /**
     * Taken from the "poiItems" extra on each POI load; it is null when the extra is missing.
     */
    ArrayList<PoiItem> poiItems;
 

}
