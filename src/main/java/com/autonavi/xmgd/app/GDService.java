/*
 * Background service that requests network location (every 2000 ms or 15 m), passes each accepted
 * fix to the map service helper and keeps the latest fix for other code through the static
 * instance. onCreate also starts the helper and posts a startup task 5 s later on the main looper;
 * onDestroy stops or removes each of these and clears the instance. The first accepted fix posts a
 * one-time weather task.
 */
package com.autonavi.xmgd.app;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.observer.Dispatcher;
import com.autonavi.xmgd.speech.NaviListener;
import com.autonavi.xmgd.util.CityLocations;
import com.autonavi.xmgd.util.MapServiceHelper;

public class GDService extends Service {

	/**
	 * Set at the end of onCreate and cleared in onDestroy, so getInstance returns null while no
	 * service is running.
	 */
	private static GDService instance;
	private AMapNavi mapNavi;
	private LocationManagerProxy locationManager;
	private AMapLocationListener locationListener;
	
	private NaviListener naviListener;
	String defaultCity = "北京市";
	private Handler mainHandler;
	AMapLocation lastLocation;
	
	private boolean weatherRequested = false;
	
	/**
	 * 定时器相关
	 */
	Handler handler = new Handler();
	private Runnable weatherRunnable = new PeriodicTask(this);

    public static GDService getInstance() {
        return instance;
    }
    
	MapServiceHelper helper;

	/**
	 * 查一次天气即可
	 */
	private void requestWeather(){
		Logger.logDebugWithTag("{?} [GDService] RequestWeatherNotifier : {?}", "sdf", "............");
		handler.post(weatherRunnable);
	}
	
	private void initNetworkLocation() {
		locationManager = LocationManagerProxy.getInstance(this);
		locationListener = new CityLocationListener(this);

		locationManager.requestLocationData(
				"lbs", 2000L, 15.0f, locationListener);
		Logger.logDebugWithTag("{?} initNetworkLocation ", this);
	}
	
	/**
	 * A null fix clears the stored location. A fix whose latitude or longitude is not positive is
	 * dropped without changing anything, e.g. (0, 0) or any western longitude.
	 */
	public void updateLocation(AMapLocation location) {
		if(location == null) {
			lastLocation = null;
			return;
		}
	
		double latitude = location.getLatitude();
		double longitude = location.getLongitude();
		
		if(!(latitude > 0 && longitude > 0)) {
			return;
		}
		
		if(lastLocation != null) {

			double lastLatitude = lastLocation.getLatitude();
			double lastLongitude = lastLocation.getLongitude();
			// On a city-code change, observers are notified with a null argument; the first fix
			// never triggers this, because lastLocation is still null then.
			if(!location.getCityCode().equals(lastLocation.getCityCode())){
				lastLocation = location;
				Dispatcher.getInstance().notifyObservers(null);
			}

		}
		// The helper takes integer micro-degrees: longitude 116.5 becomes 116500000, and accuracy
		// is truncated to a whole number.
		helper.updateLocation((int) (longitude * 1E6), (int) (latitude * 1E6), (int) location.getAccuracy());
		lastLocation = location;
		if(!weatherRequested) {
			requestWeather();
			weatherRequested = true;
		}
	}
	
	public AMapLocation getLocation() {
		return lastLocation;
	}
	
	/**
	 * Builds a new LatLng from the stored fix on each call, so callers never get null.
	 */
	public LatLng getLatLng() {
		return lastLocation == null ? CityLocations.beijing
				:new LatLng(lastLocation.getLatitude(),
				lastLocation.getLongitude());
	}
	
	/** The last fix, or null before the first (getLatLng falls back to Beijing). */
	public LatLng getLastLatLng() {
		return lastLocation == null ? null : getLatLng();
	}

	public void startNavi() {
		// Created and initialized once; later calls only reattach it to the shared navigation
		// instance.
		if(naviListener == null) {
			naviListener = NaviListener.create(this);
			naviListener.initialize();
		}
		AMapNavi navi = AMapNavi.getInstance(this);
		navi.setAMapNaviListener(naviListener);
	}
	
	public void stopNavi() {
		AMapNavi navi = AMapNavi.getInstance(this);
		navi.removeAMapNaviListener(naviListener);
	}
	
 @Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	 @Override
	 public void onCreate() {
		 super.onCreate();
		 mapNavi = AMapNavi.getInstance(this);
		 Logger.logDebugWithTag(" {?} onCreate mMapNavi= {?}", this, mapNavi);
		 initNetworkLocation();
		 helper = MapServiceHelper.create(getApplicationContext());
		 mainHandler = new Handler(Looper.getMainLooper());
		 helper.start();
		 mainHandler.postDelayed(new StartupTask(this), 5000);
		 instance = this;
	 }

	 @Override
	 public void onDestroy() {
		 super.onDestroy();
		 Logger.logDebugWithTag(" {?} onDestroy mMapNavi= {?}", this, mapNavi);
		 if (mapNavi != null) {
			 mapNavi.destroy();
		 }
		 if(handler != null){
			 handler.removeCallbacksAndMessages(null);
		 }
		 helper.stop();
		 mainHandler.removeCallbacksAndMessages(null);
		 locationManager.removeUpdates(locationListener);
		 locationManager.destory();
		 instance = null;
	 }


}
