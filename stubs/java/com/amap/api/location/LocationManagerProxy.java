/*
 * Stand-in for the AMap location SDK's LocationManagerProxy: location requests answered from
 * LocationSettings instead of a device. requestLocationData posts the current fix to the listener
 * on the main looper, then every fix that LocationSettings.set pushes, until removeUpdates (that
 * listener) or destory (every request of this proxy; the proxy answers no more requests after it).
 * Each getInstance call gives its own proxy, so destroying one leaves the others' requests alive.
 * A request belongs to the Application that made it and ends when another Application is current
 * (one process runs one Application; under Robolectric each test has its own).
 */
package com.amap.api.location;

import java.util.ArrayList;
import java.util.List;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context app;
	private final List<Request> requests = new ArrayList<Request>();
	private boolean destroyed;

	private LocationManagerProxy(Context context) {
		this.app = context == null ? null : context.getApplicationContext();
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/**
	 * provider, minTime (ms) and minDistance (m) do not matter here: a fix comes at once and then
	 * whenever the setting changes. A listener already registered here is registered anew.
	 */
	public void requestLocationData(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		if (destroyed || listener == null) {
			return;
		}
		removeUpdates(listener);
		Request r = new Request(listener);
		requests.add(r);
		LocationSettings.addObserver(r);
		AMapLocation now = LocationSettings.current();
		if (now != null) {
			r.onFix(now);
		}
	}

	public void removeUpdates(AMapLocationListener listener) {
		for (int i = requests.size() - 1; i >= 0; i--) {
			Request r = requests.get(i);
			if (r.listener == listener) {
				r.end();
				requests.remove(i);
			}
		}
	}

	/** Ends every request of this proxy. (The name is spelled as the app calls it.) */
	public void destory() {
		for (Request r : requests) {
			r.end();
		}
		requests.clear();
		destroyed = true;
	}

	/** True while the proxy's Application is the process's current one. */
	boolean appIsCurrent() {
		Context current = ActivityThread.currentApplication();
		return app == null || current == null || current == app;
	}

	private final class Request implements LocationSettings.Observer {
		final AMapLocationListener listener;
		boolean active = true;

		Request(AMapLocationListener listener) {
			this.listener = listener;
		}

		void end() {
			active = false;
			LocationSettings.removeObserver(this);
		}

		@Override
		public void onFix(final AMapLocation fix) {
			if (!appIsCurrent()) {
				end();
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (active && appIsCurrent()) {
						listener.onLocationChanged(new AMapLocation(fix));
					}
				}
			});
		}
	}
}
