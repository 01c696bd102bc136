/*
 * Shared screen logic that checks distances before handing walk or drive routes to the AMapNavi
 * engine, starts POI searches, saves favorites, sends a route to the car, turns a pushed
 * destination into a confirm dialog, and logs out. Route planning always goes through
 * startRoutePlanning, which attaches naviListener and shows a progress dialog before the engine
 * call. myLocationPoi and destinationPoi are filled by the walk-route and push paths. openMainMap
 * later places them in the first and last slots of the list it hands to the whole-map screen. When
 * onCreate returns early, the push receiver is never registered, so onDestroy has to tolerate an
 * unregistered receiver.
 */
package com.autonavi.xmgd.app;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MapViewPoiActivity;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.BitmapCache;
import com.autonavi.xmgd.util.CacheFiles;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for screens that plan routes, search POIs, send routes to the car, and log out. onCreate sends
 * the user back to the home page while GDApplication is not initialized.
 */
public class GDActivity extends GDBaseActivity {

	/**
	 * Created in onCreate and null before that, so getUid, logout and showPushMessage must only
	 * run after onCreate.
	 */
	protected AppPreferences account;

	protected boolean navigating = false;
	
	AMapNavi naviEngine;
	
	/**
	 * Passed to the whole-map screen as the "fromDialog" extra by openMainMap.
	 */
	protected boolean fromDialog = false;
	
	/**
	 * Attached to the shared engine each time planning starts, and detached in onDestroy so the
	 * engine stops calling back into a destroyed activity.
	 */
	AMapNaviListener naviListener = new RouteCalcListener(this);
	
	
	/**
	 * Registered in onCreate only after the initialization check passes.
	 */
	BroadcastReceiver messageReceiver = new UmengMessageReceiver(this);
	
	/**
	 * Slot 0 of openMainMap's route list; set when a walk route is planned from the current
	 * location.
	 */
	protected PoiItem myLocationPoi = null;
	
	/**
	 * Slot 6 of openMainMap's route list; set from a pushed message in onCreateDialog.
	 */
	protected PoiItem destinationPoi = null;
	private boolean naviEnabled = true;
	
	/**
	 * Blocks a second upload in sendRouteToCar while one is in flight; it is set there and never
	 * cleared in this class.
	 */
	boolean sendingToCar; 
	/**
	 * Forwarded to the whole-map screen as the "isOpenTraficc" extra.
	 */
	public boolean openTraffic;
	private GDDialog.Builder dialogBuilder;

	/**
	 * Takes the first of up to ten running tasks reported by ActivityManager and returns the short
	 * class name of its top activity.
	 */
	String getTopActivityName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		return am.getRunningTasks(10).get(0).topActivity.getShortClassName();
	}

	/**
	 * Uses the last fix known to GDService as the start; with no fix yet it only shows a toast and
	 * plans nothing. The start is also kept as myLocationPoi so a later openMainMap can show it.
	 */
	void planWalkRouteFromMyLocation(NaviLatLng end) {
		LatLng current = GDService.getInstance().getLastLatLng();
		if (current == null) {
			showToastRes(R.string.toast_route_fail_no_located);
		} else {
			NaviLatLng start = new NaviLatLng(current.latitude, current.longitude);
			myLocationPoi = PoiConverter.naviToPoiItem(start, getString(R.string.tv_my_location));
			planWalkRoute(start, end);
		}
	}

	/**
	 * Fetches the shared engine, then attaches naviListener and a 15000 timeout before any
	 * calculate call so the result reaches this activity. It also disables navigation and shows a
	 * progress dialog whose cancel button stops planning. Both planners call it right before the
	 * engine's calculate method.
	 */
	private void startRoutePlanning() {
		naviEngine = AMapNavi.getInstance(getApplicationContext());
		naviEngine.setAMapNaviListener(naviListener);
		naviEngine.setConnectionTimeout(15000);
		setNaviEnabled(false);
		GDDialog dialog = showAlertDialog(R.string.toast_route_planing, new CancelRouteClickListener(this));
		dialog.setCancelable(true);
		// Back cancels planning through CancelRouteCancelListener, but a tap outside the dialog does
		// not.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new CancelRouteCancelListener(this));
	}

	/**
	 * Walks of 10000 or more, in PoiConverter.distanceBetween units, get a toast and the
	 * onRouteFailed hook instead of a calculation.
	 */
	public void planWalkRoute(NaviLatLng start,NaviLatLng end) {
		if (PoiConverter.distanceBetween(start, end) >= 10000) {
			showToastRes(R.string.toast_walk_too_long);
			onRouteFailed();
		} else {
			startRoutePlanning();
			naviEngine.calculateWalkRoute(start, end);
		}
	}
	
	/**
	 * Sums the straight-line legs start, each via, end and refuses to plan when the sum reaches
	 * 4500000. Example: legs of 2000000 and 2600000 give 4600000, so the too-long toast shows and
	 * onRouteFailed runs. Null or empty vias leave a single start-to-end leg.
	 */
	public void planDriveRoute(NaviLatLng start,NaviLatLng end,List<NaviLatLng> vias){
		List<NaviLatLng> routePoints = new ArrayList<NaviLatLng>();
		routePoints.add(start);
		if(vias != null && vias.size() >0 ){
			routePoints.addAll(vias);
		}
		routePoints.add(end);
		
		int totalDistance = 0;
		for(int i= 0;i<routePoints.size()-1 ;i++){
			totalDistance += PoiConverter.distanceBetween(routePoints.get(i), routePoints.get(i+1));
		}
		if (totalDistance >=4500000) {
			showToastRes(R.string.toast_drive_too_long);
			onRouteFailed();
		} else {
			startRoutePlanning();
			// The engine takes start and end as lists; each holds one point here, and the vias are
			// passed separately.
			ArrayList<NaviLatLng> startList = new ArrayList<NaviLatLng>();
			ArrayList<NaviLatLng> endList = new ArrayList<NaviLatLng>();
			startList.add(start);
			endList.add(end);
			naviEngine.calculateDriveRoute(startList, endList,vias, AMapNavi.DrivingDefault);
		}
	}
	/**
	 * Paged variant: hands this activity and the page number to PoiSearchHelper and runs its
	 * search.
	 */
	public void searchPoiPage(int pageNum, int searchType, String cityName, String keyWord,
			String aroundCategory, LatLng aroundLoc) {
		
		new PoiSearchHelper(this, getApplicationContext(), pageNum, searchType, cityName,
				keyWord, aroundCategory, aroundLoc).doSearch();
	}
	
	/**
	 * Same search without a page number, using the helper's other constructor.
	 */
	protected void searchPoi(int searchType, String cityName, String keyWord,
			String aroundCategory, LatLng aroundLoc) {
		new PoiSearchHelper(this, getApplicationContext(), searchType, cityName, keyWord,
				aroundCategory, aroundLoc).doSearch();
	}

	/**
	 * Empty hook for subclasses.
	 */
	protected void handleBundle(Bundle bundle) {
	}

	/**
	 * setPackage limits the implicit home-restart action to this app's own components.
	 */
	protected void restartHomePage() {
		
		Intent upIntent = new Intent(
				"com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_RESTART");
		upIntent.setPackage(getPackageName());
		startActivity(upIntent);
	}
	protected void setMapMode(int mode){
		GDApplication app = (GDApplication) getApplication();
		app.setMapMode(mode);
	}
	
	/**
	 * Converts the item to PoiInfo and opens route planning through openRoutePlanWithPoi.
	 */
	public void navigateToPoi(PoiItem p) {
		openRoutePlanWithPoi(PoiConverter.toPoiInfo(p));
	}
	/**
	 * Opens the POI map screen with the chosen item, the full result list and the index of the
	 * selection.
	 */
	public void showPoiDetail(PoiItem item,ArrayList<PoiItem> poiItems,int selectIndex){
		Intent intent = new Intent(this, MapViewPoiActivity.class);
		intent.putExtra("selectIndex", selectIndex);
		intent.putExtra("poi", item);
		intent.putParcelableArrayListExtra("poiItems", poiItems);
		startActivity(intent);
	}


	/**
	 * Converts back to PoiItem and opens RoutePlanActivity with the set-poi action.
	 * FLAG_ACTIVITY_CLEAR_TOP reuses a route-plan screen already in the task and finishes whatever
	 * sits above it.
	 */
	public void openRoutePlanWithPoi(PoiInfo p) {
		PoiItem poidata = PoiConverter.toPoiItem(p);
		Logger.logDebugWithTag(
				"[AddWayPointActivity] btnGoHome : p.getAdName = {?}",
				poidata.getTitle());
		Intent intent = new Intent(getApplicationContext(),
				RoutePlanActivity.class);
		intent.setAction("com.autonavi.xmgd.navigator.android.da_routeplay_set_poi");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle b = new Bundle();
		b.putParcelable("poi", poidata);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * Null when no user info is stored, which sendRouteToCar treats as not logged in.
	 */
	protected String getUid() {
		UserInfo user = account.getUserInfo();
		return (user != null) ? user.uid : null;
	}
	
	
	/**
	 * Needs a logged-in user and no upload already running. It then sets sendingToCar, shows a
	 * blocking progress dialog and uploads start, waypoints and end, with SendToCarCallback
	 * receiving the result.
	 */
	public void sendRouteToCar(PoiInfo input,List<PoiInfo> paths,PoiInfo output){
		if(getUid() == null) {
			showToastRes(R.string.toast_send2car_unlogin);
			return;
		}
		
		if (sendingToCar) {
			Logger.logDebugWithTag("正在发送到车机。。。。",new Object[]{});
			return;
		}
		sendingToCar = true;
		showMessageDialogRes(R.string.toast_send_to_car);
		VolleyFactory.create(GDActivity.this, String.class).uploadAimPoi(input, paths, output, new SendToCarCallback(GDActivity.this));
	}

	protected void onStatusChanged(int status) {

	}


	public void setNaviEnabled(boolean b) {
		naviEnabled = b;
	}

	/**
	 * 117 is the same notification id that logout cancels.
	 */
	public void cancelNotification() {
		NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNM.cancel(117);
	}

	public int getMapMode() {
		GDApplication application = (GDApplication) getApplication();
		return application.getMapMode();
	}

	/**
	 * Hides the soft keyboard only when the focused view is an EditText; a null focus fails the
	 * instanceof test, and any exception is ignored.
	 */
	protected void hideKeyboard() {
		try {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			View view = this.getCurrentFocus();
			if (view instanceof EditText) {
				inputManager.hideSoftInputFromWindow(view.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Turns navigation back on after startRoutePlanning switched it off, then opens the whole-map
	 * screen.
	 */
	protected void enableNaviAndOpenMap() {
		setNaviEnabled(true);
		openMainMap();
	}
	
	/**
	 * With clear=true it cleans up locally at once. With clear=false it shows a non-cancelable
	 * progress dialog, asks the server to end the session and leaves the outcome to
	 * NetworkCallback.
	 */
	public final void logout(boolean clear){
		// 取消登陆通知
		NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNM.cancel(117);
		if (clear) {
			performLogout(); 
		} else{
			Dialog dialog = showMessageDialogRes(R.string.dialog_logout_ing);
			dialog.setCancelable(false);
			VolleyFactory.create(getApplicationContext(), Object.class).logout(account.getSessionId(), new NetworkCallback(this));
		}
	}

	/**
	 * Hook for subclasses; called here when a route is refused for its distance.
	 */
	protected void onRouteFailed() {
		
	}

	protected void onRouteSucceeded() {
	}

	/**
	 * Local logout: drops the notification, cached files and bitmaps, resets the stored history
	 * version to "1.0" and clears saved keywords. It then sends the in-app logout action to the
	 * home page with CLEAR_TOP.
	 */
	private void performLogout() {
		cancelNotification();
		CacheFiles.deleteCacheFiles();
		BitmapCache cache = BitmapCache.getInstance();
		cache.clearCache();

		account.setHistoryVersion("1.0");
		account.clearSearchKeywords();

		Intent upIntent = new Intent(
				"com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_LOGOUT");
		upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		upIntent.setPackage(getPackageName());
		startActivity(upIntent);
	}

	/**
	 * Immediate local logout without contacting the server.
	 */
	public final void logoutQuick() {
		logout(true);
	}

	public String getClassName() {
		return getClass().getName();
	}
	public boolean addPoi(PoiItem poiItem,PoiTable table){
		return addPoi(PoiConverter.toPoiInfo(poiItem), table);
	}
	/**
	 * Returns false for null input or when the place clashes with the other entry of the
	 * home/company pair; otherwise it inserts the record and returns true.
	 */
	public boolean addPoi(PoiInfo poiInfo,PoiTable table){
		boolean result = false;

		Logger.logDebugWithTag(
				"[GDActivity] addPoi : poiInfo.getAddress() = {?}",
				poiInfo != null ? poiInfo.getAddress() : null);

		if (poiInfo != null) {
			PoiDao dao = new PoiDao(getApplicationContext(),table);
			// home and company must not be the same place
			if (poiInfo.getSubtype() == 2) {
				// The subtype is switched to the opposite kind only for the lookup and switched
				// back afterwards. A new home is thus checked against stored company entries, and
				// a new company against stored homes.
				poiInfo.setSubtype(3);
				if (dao.lookup(poiInfo, true)) {
					showToastRes(R.string.cant_same_whith_company);
					return result;
				}
				poiInfo.setSubtype(2);
			} else if (poiInfo.getSubtype() == 3) {
				poiInfo.setSubtype(2);
				if (dao.lookup(poiInfo, true)) {
					showToastRes(R.string.cant_same_whith_home);
					return result;
				}
				poiInfo.setSubtype(3);
			}
			// A merged match is first marked processed with oprtype 2; either way the record is
			// then inserted with oprtype 1.
			if (dao.mergeExisting(poiInfo)) {
				poiInfo.setOprtype(2);
				dao.markProcessed(poiInfo);
			} 
			poiInfo.setOprtype(1);
			dao.insert(poiInfo);
			result =  true;
		}
		return result;
	}
	/**
	 * Clears the stored push message before showing it, so each message opens dialog 1 at most
	 * once.
	 */
	protected void showPushMessage() {
		
		String content = account.getAgooPushMessage();
		Logger.logDebugWithTag("showAgooMessage agoo message .. {?}",content); 

		if (content != null) {
			account.setAgooPushMessage(null);
			Bundle bundle = new Bundle();
			bundle.putString("message", content);
			showDialog(1, bundle);
		}
	}
	/**
	 * Builds the extras the whole-map screen reads: isNavi, the traffic and fromDialog flags, and
	 * a seven-slot route list.
	 */
	protected void openMainMap() {
		Intent newIntent = new Intent(this, MapWholeActivity.class);

		newIntent.putExtra("isNavi", true);
		newIntent.putExtra("isOpenTraficc", openTraffic);
		newIntent.putExtra("fromDialog", fromDialog);
		// Example: after a push dialog with no planned walk the list is [null, null, null, null,
		// null, null, destinationPoi].
		ArrayList<PoiItem> routepois = new ArrayList<PoiItem>();
		Bundle bundle = new Bundle();
		// first slot is the start, last slot the destination, the rest stay empty
		for (int i = 0; i < 7; i++) {
			if (i == 0 ) {
				routepois.add(myLocationPoi);
			} else if (i == 6) {
				routepois.add(destinationPoi);
			}else{
				routepois.add(null);
			}
		}
		bundle.putParcelableArrayList("routepois", routepois);
		newIntent.putExtras(bundle);
		startActivity(newIntent);
	}
    protected void checkPushMessage() {
		showPushMessage();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the init check so account is set even when the activity returns early.
		account = new AppPreferences(this.getApplicationContext());
		
		
        // After this early return the receiver stays unregistered; the try in onDestroy covers
        // that.
        if (!GDApplication.isInitialized()) {
            restartHomePage();
            return;
        }
		
        // Priority 200 ranks this receiver among others for the same ordered broadcast; higher
        // priorities receive it first.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE");
        filter.setPriority(200);
        registerReceiver(messageReceiver, filter);
		
	}
	@Override
	public Dialog onCreateDialog(int dlgId, Bundle bundle) {

		Dialog dlg = null;

		switch (dlgId) {
		// Expects a JSON object whose "text" field is itself a JSON string with name, x and y.
		// Example: {"text":"{\"name\":\"A\",\"x\":116.3,\"y\":39.9}"} gives latitude 39.9 and
		// longitude 116.3.
		case 1: {
			String content = bundle.getString("message");
			Logger.logDebugWithTag("onCreateDialog DLG_AGOO content ={?}",content);

			String text = null;
			double x=0, y=0;
			String name=null;
			try {
				JSONObject obj = new JSONObject(content);
				text = obj.getString("text");
				Logger.logDebugWithTag("onCreateDialog DLG_AGOO text={?}",text);

				obj = new JSONObject(text);
				name = obj.getString("name");
				x = obj.getDouble("x");
				y = obj.getDouble("y");

			} catch (JSONException e) {
				// On a parse failure the values keep their defaults, 0 for x and y and null for
				// name, and the dialog is still built below.
				Logger.logErrorWithTag( "Dialog DLG_AGOO",e);
				e.printStackTrace();
			}
			// y is used as latitude and x as longitude.
			NaviLatLng end = new NaviLatLng(y, x);
			destinationPoi = PoiConverter.naviToPoiItem(end, name);
			// A new builder each time: a builder keeps the dialog it built, with its first name.
			dialogBuilder = new GDDialog.Builder(this);
			dialogBuilder.setMessage(getString(R.string.gddialog_send_msg, name));
			// Confirm plans toward end through HistoryRouteClickListener and decline goes to
			// RouteDeclineClickListener; Back cannot dismiss the dialog.
			dialogBuilder.setPositiveButton(R.string.btn_dialog_submit, new HistoryRouteClickListener(this, end));
			dialogBuilder.setNegativeButton(R.string.btn_diglog_cancel, new RouteDeclineClickListener(this));
			dialogBuilder.setCancelable(false);
			dlg = dialogBuilder.show();
		}
		break;
		default:
			dlg = super.onCreateDialog(dlgId, bundle);
			break;
		}
		return dlg;
	}
	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException when the receiver was never
		// registered, as after onCreate's early return.
		try {
			unregisterReceiver(messageReceiver);
		} catch (IllegalArgumentException e) {

		}
		super.onDestroy();
		// naviEngine stays null unless a route was planned.
		if(naviEngine != null ){
			naviEngine.removeAMapNaviListener(naviListener);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Hides the keyboard on Back but still passes the key on, so the default back handling
		// runs.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			hideKeyboard();		
		}
		
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

}
