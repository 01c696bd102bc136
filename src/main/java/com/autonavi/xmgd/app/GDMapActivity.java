/*
 * Map-screen base that styles the my-location marker, configures map controls, moves or fits the
 * camera, and feeds GDService's last location to the map. setupUiSettings must run for the zoom
 * level to be saved, since it stores the map that onDestroy reads.
 */
package com.autonavi.xmgd.app;

import android.graphics.Color;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import java.util.ArrayList;

public class GDMapActivity extends GDActivity {

	AMapLocationListener locationListener;
	LocationManagerProxy locationManager;
	LocationSource.OnLocationChangedListener locationChangedListener;
	private LocationSource locationSource;
	private AMap map;
	protected void setupMyLocationStyle(AMap amap) {
		MyLocationStyle myLocationStyle;
		myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.map_location_marker)); // location marker icon
		myLocationStyle.strokeColor(Color.TRANSPARENT);// th color of the outline
		// Alpha 76 of 255 makes the accuracy circle about 30% opaque.
		myLocationStyle.radiusFillColor(Color.argb(76, 160, 209, 234));//the fill color
		myLocationStyle.strokeWidth(0.1f);// th width of the outline

		amap.setMyLocationStyle(myLocationStyle);
	}

	public void moveCameraTo(AMap map, LatLng latLng) {
		map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
	}

	protected void fitBounds(AMap map, LatLng fromPosition, LatLng destPosition) {
		ArrayList<LatLng> latLngsList = new ArrayList<LatLng>();
		latLngsList.add(fromPosition);
		latLngsList.add(destPosition);
		fitBoundsList(map, latLngsList);

	}

	/**
	 * Fits the camera to the box around all points with 100 pixels of padding.
	 */
	protected void fitBoundsList(AMap map, ArrayList<LatLng> mList) {
		LatLngBounds.Builder b = new LatLngBounds.Builder();
		for (LatLng i : mList) {
			b.include(i);
		}
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
	}

	private void moveCameraToLocation(AMap map, AMapLocation myLocation) {
		LatLng latLng = new LatLng(myLocation.getLatitude(),
				myLocation.getLongitude());
		moveCameraTo(map, latLng);

	}

	public void setupUiSettings(AMap map) {
		UiSettings settings = map.getUiSettings();
		settings.setCompassEnabled(true);
		settings.setZoomControlsEnabled(true);
		settings.setZoomPosition(0);
		settings.setScaleControlsEnabled(true);
		settings.setLogoPosition(2);
		// -1.0 marks that no zoom was saved, so the map keeps its default.
		if (account.getLastMapZoomLevel() != -1.0F) {
			map.moveCamera(CameraUpdateFactory.zoomTo(account.getLastMapZoomLevel()));
		}
		this.map = map;
	}

	/**
	 * Replaces the built-in location provider with GDMapLocationSource, hides the built-in button
	 * and turns on my-location type 1.
	 */
	protected void setupLocationSource(AMap map) {
		locationListener = new GDMapLocationListener(this);
		locationSource = new GDMapLocationSource(this);
		map.setLocationSource(locationSource);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.setMyLocationEnabled(true);
		map.setMyLocationType(1);
	}

	/**
	 * Does nothing until GDService exists and has a location. Otherwise it centers the camera,
	 * runs onMyLocationUpdated, then forwards the fix to locationChangedListener when one is set.
	 */
	public void updateMyLocation(AMap map) {
		if (GDService.getInstance() == null)
			return;
		AMapLocation myLocation = GDService.getInstance().getLocation();
		if (myLocation != null) {
			moveCameraToLocation(map, myLocation);
			onMyLocationUpdated();
			if (locationChangedListener != null)
				locationChangedListener.onLocationChanged(myLocation);
		}
	}


	protected void onMyLocationUpdated() {

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Stops location updates through the source set in setupLocationSource.
		if (locationSource != null)
			locationSource.deactivate();
		
		if (map != null) {
			// Saves the zoom for the next setupUiSettings; map is cleared afterwards.
			account.setLastMapZoomLevel(map.getCameraPosition().zoom);
		}
		map = null;
	}

}
