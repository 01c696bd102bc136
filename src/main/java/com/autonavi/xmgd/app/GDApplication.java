/*
 * Holds process-wide state: a static application context, a static initialized flag that
 * GDActivity checks, and a map mode and updating flag that activities share. onCreate stores the
 * context, sets up the Volley request queue and enables logging only when debug mode is saved in
 * preferences.
 */
package com.autonavi.xmgd.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import com.autonavi.xmgd.e.aosapi.BackendType;
import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.mobilebox.acra.CrashReportingApplication;

public class GDApplication extends CrashReportingApplication {
    private int mapMode;
	private boolean updating = false;
	
	/**
	 * Null until onCreate runs.
	 */
	private static Context appContext;
	
	/**
	 * False at each process start until someone calls setInitialized.
	 */
	private static boolean initialized = false;

	public static Context getAppContext(){
		return appContext;
	}
	public static void setInitialized(boolean initialized){
		GDApplication.initialized = initialized;
	}
	
	public static boolean isInitialized(){
		return initialized;
	}
	
	private void applyDebugMode() {
		AppPreferences prefs = new AppPreferences(getApplicationContext());
		boolean isDebug = prefs.isDebugMode();
		Logger.setEnabled(isDebug);
	}

	public void setMapMode(int mapMode) {
		this.mapMode = mapMode;
	}

	public void setUpdating(boolean updating) {
		this.updating = updating;
	}

	public boolean isUpdating() {
		return updating;
	}

	public int getMapMode() {
		return mapMode;
	}

	@Override
	public String e() {
		return "dHBEbjFQekUzZkppRWtZU19ESzRUOFE6MQ";
	}

	/**
	 * Maps each RES_ key to a localized crash text; the ticker and the title share one resource.
	 */
	@Override
	public Bundle f() {
		Bundle bundle = new Bundle();
		bundle.putString("RES_NOTIF_TICKER_TEXT",getString(R.string.crash_notif_title));
		bundle.putString("RES_NOTIF_TITLE",getString(R.string.crash_notif_title));
		bundle.putString("RES_NOTIF_TEXT", getString(R.string.crash_notif_text));
		bundle.putString("RES_DIALOG_TEXT",getString(R.string.crash_dialog_text));
		bundle.putString("RES_DIALOG_COMMENT_PROMPT",getString(R.string.crash_dialog_operate_text));
		return bundle;

	}

	public BackendType getBackendType() {
		return BackendType.DEFAULT;
	}

	private BroadcastReceiver receiver = new AgooRegisterErrorReceiver(GDApplication.this);

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before the Volley and debug setup that follow.
		appContext = getApplicationContext();
		Logger.logDebugWithTag("GDApplication agoo {?} onCreate", this);
		VolleyQueueHolder.init(getApplicationContext());
		applyDebugMode();
	}

}
