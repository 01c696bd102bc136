/*
 * Stand-in for the AMap navigation SDK's AMapNavi: the navigation engine, one per Application
 * (getInstance makes a new one after destroy()). Route calculation joins the given points with
 * straight legs: length is the sum of great-circle distances, time comes from a fixed speed
 * (driving 45 km/h, walking 4.3 km/h), toll is 0. Listeners (any number) are called on the main
 * looper: onCalculateRouteSuccess with the path ready in getNaviPath(), or onCalculateRouteFailure
 * with 10 / 11 / 12 when the start / destination / a waypoint is missing.
 * Guidance (startNavi) follows the path: in emulator mode it moves along it by itself at the
 * emulator speed, one step a second; in GPS mode it follows the fixes of the location stand-in
 * (LocationSettings) once startGPS() is called. On the way it reports positions, metres and
 * seconds left, voice texts and each waypoint reached, and ends with onArriveDestination when the
 * position comes within 50 m of the end (emulator mode then also calls onEndEmulatorNavi).
 */
package com.amap.api.navi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

public class AMapNavi {

	public static final int DrivingDefault = 0;
	public static final int GPSNaviMode = 1;
	public static final int EmulatorNaviMode = 2;

	/** onGetNavigationText type of guidance speech. */
	static final int TEXT_TYPE_GUIDE = 1;

	static final double DRIVE_SPEED = 12.5; // m/s, 45 km/h
	static final double WALK_SPEED = 1.2; // m/s, about 4.3 km/h
	static final double ARRIVE_RADIUS = 50; // m
	private static final long EMULATOR_STEP = 1000; // ms

	private static AMapNavi instance;

	private final Context app;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
	private AMapNaviPath path;
	private int connectionTimeout = 10000;
	private int emulatorSpeed = 60; // km/h
	private Guidance guidance;
	private LocationManagerProxy gps;
	private AMapLocationListener gpsListener;

	private AMapNavi(Context app) {
		this.app = app;
	}

	public static synchronized AMapNavi getInstance(Context context) {
		Context app = context.getApplicationContext() == null ? context
				: context.getApplicationContext();
		if (instance != null && instance.app != app) {
			instance.destroy();
		}
		if (instance == null) {
			instance = new AMapNavi(app);
		}
		return instance;
	}

	/** Adds a listener (several may listen at once); one already added is not added twice. */
	public void setAMapNaviListener(AMapNaviListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeAMapNaviListener(AMapNaviListener listener) {
		listeners.remove(listener);
	}

	/** Milliseconds; kept only, as the calculation here needs no network. */
	public void setConnectionTimeout(int timeout) {
		connectionTimeout = timeout;
	}

	/** km/h of emulated guidance. */
	public void setEmulatorNaviSpeed(int speed) {
		emulatorSpeed = speed;
	}

	public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
		if (from == null) {
			return fail(10);
		}
		if (to == null) {
			return fail(11);
		}
		return calculate(from, null, to, true);
	}

	/** From the first start to the first destination through ways (which may be null). */
	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
			List<NaviLatLng> ways, int strategy) {
		if (from == null || from.isEmpty() || from.get(0) == null) {
			return fail(10);
		}
		if (to == null || to.isEmpty() || to.get(0) == null) {
			return fail(11);
		}
		if (ways != null && ways.contains(null)) {
			return fail(12);
		}
		return calculate(from.get(0), ways, to.get(0), false);
	}

	private boolean calculate(NaviLatLng start, List<NaviLatLng> ways, NaviLatLng end,
			boolean walk) {
		List<NaviLatLng> points = new ArrayList<NaviLatLng>();
		points.add(start);
		if (ways != null) {
			points.addAll(ways);
		}
		points.add(end);
		double length = 0;
		for (int i = 0; i + 1 < points.size(); i++) {
			length += distance(points.get(i), points.get(i + 1));
		}
		int time = (int) Math.round(length / (walk ? WALK_SPEED : DRIVE_SPEED));
		final AMapNaviPath result = new AMapNaviPath(start, ways, end,
				(int) Math.round(length), time, 0, walk);
		handler.post(new Runnable() {
			@Override
			public void run() {
				path = result;
				for (AMapNaviListener l : snapshot()) {
					l.onCalculateRouteSuccess();
				}
			}
		});
		return true;
	}

	private boolean fail(final int code) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (AMapNaviListener l : snapshot()) {
					l.onCalculateRouteFailure(code);
				}
			}
		});
		return false;
	}

	/** The last calculated path, kept until destroy(); null before the first. */
	public AMapNaviPath getNaviPath() {
		return path;
	}

	/** Starts guidance along the current path; false when there is none. */
	public boolean startNavi(final int mode) {
		if (path == null) {
			return false;
		}
		if (guidance != null) {
			guidance.stop();
		}
		final Guidance g = new Guidance(path, mode);
		guidance = g;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (guidance != g) {
					return;
				}
				g.started = true;
				for (AMapNaviListener l : snapshot()) {
					l.onStartNavi(mode);
				}
				g.speak(String.format(Locale.US, "Guidance starts. %s to the destination.",
						spoken(g.path.getAllLength())));
				if (mode == EmulatorNaviMode) {
					g.reached(0, null);
					handler.postDelayed(g, EMULATOR_STEP);
				} else if (g.lastFix != null) {
					g.reached(g.project(g.lastFix), g.lastFix);
				}
			}
		});
		return true;
	}

	/** Turns on fixes from the location stand-in; GPS guidance follows them. */
	public boolean startGPS() {
		if (gps == null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					for (AMapNaviListener l : snapshot()) {
						l.onGpsOpenStatus(true);
					}
				}
			});
			gps = LocationManagerProxy.getInstance(app);
			gpsListener = new GpsListener();
			gps.requestLocationData("gps", 1000, 0, gpsListener);
		}
		return true;
	}

	/** Ends guidance, GPS and every listener; getInstance then makes a new engine. */
	public void destroy() {
		synchronized (AMapNavi.class) {
			if (instance == this) {
				instance = null;
			}
		}
		if (guidance != null) {
			guidance.stop();
			guidance = null;
		}
		if (gps != null) {
			gps.destory();
			gps = null;
		}
		listeners.clear();
		path = null;
		handler.removeCallbacksAndMessages(null);
	}

	private List<AMapNaviListener> snapshot() {
		return new ArrayList<AMapNaviListener>(listeners);
	}

	static double distance(NaviLatLng a, NaviLatLng b) {
		return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
				new LatLng(b.getLatitude(), b.getLongitude()));
	}

	private static String spoken(int metres) {
		return metres >= 1000 ? String.format(Locale.US, "%.1f kilometres", metres / 1000.0)
				: metres + " metres";
	}

	private final class GpsListener implements AMapLocationListener {
		@Override
		public void onLocationChanged(AMapLocation location) {
			Guidance g = guidance;
			NaviLatLng p = new NaviLatLng(location.getLatitude(), location.getLongitude());
			if (g == null) {
				return;
			}
			g.lastFix = p;
			if (g.mode != EmulatorNaviMode && g.started) {
				g.reached(g.project(p), p);
			}
		}

		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	/** One guidance run along a path; as a Runnable it is the emulator's step. */
	private final class Guidance implements Runnable {
		final AMapNaviPath path;
		final int mode;
		final List<NaviLatLng> points;
		final double[] cumulative;
		final int wayCount;
		int nextWay;
		double travelled;
		boolean started;
		boolean ended;
		NaviLatLng lastFix;

		Guidance(AMapNaviPath path, int mode) {
			this.path = path;
			this.mode = mode;
			this.points = path.getCoordList();
			this.wayCount = points.size() - 2;
			this.cumulative = new double[points.size()];
			for (int i = 1; i < points.size(); i++) {
				cumulative[i] = cumulative[i - 1] + distance(points.get(i - 1), points.get(i));
			}
		}

		double total() {
			return cumulative[cumulative.length - 1];
		}

		void speak(String text) {
			for (AMapNaviListener l : snapshot()) {
				l.onGetNavigationText(TEXT_TYPE_GUIDE, text);
			}
		}

		/** The distance along the path of the path point nearest to p. */
		double project(NaviLatLng p) {
			double best = Double.MAX_VALUE;
			double along = travelled;
			for (int i = 0; i + 1 < points.size(); i++) {
				NaviLatLng a = points.get(i);
				NaviLatLng b = points.get(i + 1);
				double k = Math.cos(Math.toRadians(a.getLatitude()));
				double bx = (b.getLongitude() - a.getLongitude()) * k;
				double by = b.getLatitude() - a.getLatitude();
				double px = (p.getLongitude() - a.getLongitude()) * k;
				double py = p.getLatitude() - a.getLatitude();
				double len2 = bx * bx + by * by;
				double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
				NaviLatLng q = at(a, b, t);
				double d = distance(p, q);
				if (d < best) {
					best = d;
					along = cumulative[i] + t * (cumulative[i + 1] - cumulative[i]);
				}
			}
			return along;
		}

		NaviLatLng pointAt(double along) {
			for (int i = 0; i + 1 < points.size(); i++) {
				if (along <= cumulative[i + 1] || i + 2 == points.size()) {
					double leg = cumulative[i + 1] - cumulative[i];
					double t = leg == 0 ? 1 : Math.max(0, Math.min(1, (along - cumulative[i]) / leg));
					return at(points.get(i), points.get(i + 1), t);
				}
			}
			return points.get(points.size() - 1);
		}

		NaviLatLng at(NaviLatLng a, NaviLatLng b, double t) {
			return new NaviLatLng(a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
					a.getLongitude() + t * (b.getLongitude() - a.getLongitude()));
		}

		/**
		 * Reports the position at along metres and what was reached on the way. fix is the GPS
		 * position (null in emulation): with GPS a waypoint or the end counts as reached when the
		 * fix is within ARRIVE_RADIUS of it, in emulation when the run has come that far.
		 */
		void reached(double along, NaviLatLng fix) {
			if (ended) {
				return;
			}
			travelled = along;
			NaviLatLng here = fix != null ? fix : pointAt(along);
			double speedMs = mode == EmulatorNaviMode ? emulatorSpeed / 3.6
					: (path.isWalk() ? WALK_SPEED : DRIVE_SPEED);
			int left = (int) Math.round(Math.max(0, total() - along));
			int leftTime = (int) Math.round(left / speedMs);
			AMapNaviLocation loc = new AMapNaviLocation(here, (float) (speedMs * 3.6), 0f,
					System.currentTimeMillis());
			NaviInfo info = new NaviInfo(here, left, leftTime);
			AMapNaviInfo summary = new AMapNaviInfo(left, leftTime);
			for (AMapNaviListener l : snapshot()) {
				l.onLocationChange(loc);
				l.onNaviInfoUpdate(info);
				l.onNaviInfoUpdated(summary);
			}
			while (nextWay < wayCount && isAt(nextWay + 1, along, fix)) {
				int index = nextWay++;
				speak("You have reached waypoint " + (index + 1) + ".");
				for (AMapNaviListener l : snapshot()) {
					l.onArrivedWayPoint(index);
				}
			}
			if (nextWay >= wayCount && isAt(points.size() - 1, along, fix)) {
				ended = true;
				speak("You have arrived at your destination. Guidance ends.");
				for (AMapNaviListener l : snapshot()) {
					l.onArriveDestination();
				}
				if (mode == EmulatorNaviMode) {
					for (AMapNaviListener l : snapshot()) {
						l.onEndEmulatorNavi();
					}
				}
			}
		}

		private boolean isAt(int pointIndex, double along, NaviLatLng fix) {
			if (fix != null) {
				return distance(fix, points.get(pointIndex)) <= ARRIVE_RADIUS;
			}
			return along >= cumulative[pointIndex] - ARRIVE_RADIUS;
		}

		@Override
		public void run() {
			if (ended || guidance != this) {
				return;
			}
			reached(Math.min(total(), travelled + emulatorSpeed / 3.6 * EMULATOR_STEP / 1000.0),
					null);
			if (!ended) {
				handler.postDelayed(this, EMULATOR_STEP);
			}
		}

		void stop() {
			ended = true;
			handler.removeCallbacks(this);
		}
	}
}
