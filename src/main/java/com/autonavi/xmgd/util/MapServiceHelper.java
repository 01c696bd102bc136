package com.autonavi.xmgd.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps GDService's latest position for the back end. GDService creates and starts it, feeds it
 * each fix and prepares it once the service has settled; getCifa gives the client-info value
 * ("cifa") that AosVolleyClient adds to every request: "lon,lat,accuracy" (1E-6 degrees and
 * metres), empty until a fix has been taken in.
 */
public class MapServiceHelper {
	private static MapServiceHelper instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable task = new TaskRunner(this);
	private boolean started;
	private boolean prepared;
	private boolean hasFix;
	private int lonE6;
	private int latE6;
	private int accuracy;
	private String cifa = "";

	private MapServiceHelper() {
	}

	public static MapServiceHelper create(Context context) {
		instance = new MapServiceHelper();
		return instance;
	}

	public static Object getCifa(Context context) {
		MapServiceHelper helper = instance;
		return helper == null ? "" : helper.cifa;
	}

	public void start() {
		started = true;
	}

	/**
	 * From here on each fix is taken in; the one already held is taken in now.
	 */
	public void prepare() {
		prepared = true;
		handler.post(task);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(task);
	}

	public synchronized void updateLocation(int lonE6, int latE6, int accuracy) {
		this.lonE6 = lonE6;
		this.latE6 = latE6;
		this.accuracy = accuracy;
		hasFix = true;
		if (started && prepared) {
			handler.post(task);
		}
	}

	synchronized void performTask() {
		if (started && hasFix) {
			cifa = lonE6 + "," + latE6 + "," + accuracy;
		}
	}
}
