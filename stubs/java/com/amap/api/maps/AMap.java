/*
 * Stand-in for the AMap maps SDK's AMap: the map behind a MapView. No tiles are rendered; it keeps
 * the camera (target, zoom, tilt, bearing), markers, polylines, the traffic layer flag, the
 * my-location settings and fix, and the UiSettings, and calls the app's listeners on the main
 * looper: onMapLoaded once after the view is created or attached, camera change / finish after
 * every camera move, and a long press with the point pressed.
 */
package com.amap.api.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.maps.model.Polyline;

public final class AMap implements OverlayHost {

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	/** The camera a new map starts with: central Beijing at city level. */
	private static final CameraPosition DEFAULT_CAMERA =
			new CameraPosition(new LatLng(39.90403, 116.407525), 10f, 0f, 0f);
	private static final String STATE_CAMERA = "com.amap.api.maps.camera";

	private final MapView view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();

	private CameraPosition camera = DEFAULT_CAMERA;
	private CameraUpdate unsized;
	private boolean trafficEnabled;

	private OnMapLoadedListener mapLoadedListener;
	private OnCameraChangeListener cameraChangeListener;
	private OnMapLongClickListener mapLongClickListener;
	private boolean loadScheduled;
	private boolean destroyed;

	private MyLocationStyle myLocationStyle = new MyLocationStyle();
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private boolean sourceActive;
	private int myLocationType;
	private Location myLocation;
	private final LocationSource.OnLocationChangedListener myLocationListener =
			new LocationSource.OnLocationChangedListener() {
				@Override
				public void onLocationChanged(Location location) {
					if (!destroyed && location != null) {
						myLocation = location;
						view.invalidate();
					}
				}
			};

	AMap(MapView view) {
		this.view = view;
	}

	// ---- camera ----

	public void moveCamera(CameraUpdate update) {
		// a size-dependent update (bounds) made before the view has its size is kept to redo then
		unsized = update.sized && (view.getWidth() == 0 || view.getHeight() == 0) ? update : null;
		setCamera(update.apply(camera, viewWidth(), viewHeight()));
	}

	/** The view has its size: a bounds update made before is applied again with it (heard once). */
	void sizeChanged() {
		if (unsized != null && view.getWidth() > 0 && view.getHeight() > 0) {
			camera = unsized.apply(camera, viewWidth(), viewHeight());
			unsized = null;
			view.invalidate();
		}
	}

	/** Moves at once (nothing is animated); the listeners hear of it as of any move. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	void setCamera(final CameraPosition position) {
		camera = position;
		view.invalidate();
		handler.post(new Runnable() {
			@Override
			public void run() {
				OnCameraChangeListener l = cameraChangeListener;
				if (!destroyed && l != null) {
					l.onCameraChange(position);
					l.onCameraChangeFinish(position);
				}
			}
		});
	}

	/** A drag: the camera follows at once, onCameraChange is told, the finish comes on release. */
	void dragCamera(CameraPosition position) {
		camera = position;
		view.invalidate();
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(position);
		}
	}

	void dragFinished() {
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChangeFinish(camera);
		}
	}

	int viewWidth() {
		return view.getWidth() > 0 ? view.getWidth() : 480;
	}

	int viewHeight() {
		return view.getHeight() > 0 ? view.getHeight() : 800;
	}

	// ---- layers ----

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
		view.invalidate();
	}

	public boolean isTrafficEnabled() {
		return trafficEnabled;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		view.invalidate();
		return marker;
	}

	/** The markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(new ArrayList<Marker>(markers));
	}

	/** A line through the points (the route overlay draws the route with it). */
	public Polyline addPolyline(List<LatLng> points, int color, float width) {
		Polyline line = new Polyline(this, points, color, width);
		polylines.add(line);
		view.invalidate();
		return line;
	}

	public List<Polyline> getPolylines() {
		return Collections.unmodifiableList(new ArrayList<Polyline>(polylines));
	}

	@Override
	public void onMarkerChanged(Marker marker, boolean removed) {
		if (removed) {
			markers.remove(marker);
		}
		view.invalidate();
	}

	@Override
	public void onPolylineRemoved(Polyline polyline) {
		polylines.remove(polyline);
		view.invalidate();
	}

	// ---- my location ----

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
		view.invalidate();
	}

	public MyLocationStyle getMyLocationStyle() {
		return myLocationStyle;
	}

	/** A new source replaces the old one; while my-location is on, the old one is deactivated. */
	public void setLocationSource(LocationSource source) {
		if (source == locationSource) {
			return;
		}
		deactivateSource();
		locationSource = source;
		if (myLocationEnabled) {
			activateSource();
		}
	}

	/** On: the source is activated and its fixes make the my-location dot. Off: deactivated. */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (enabled) {
			activateSource();
		} else {
			deactivateSource();
			myLocation = null;
			view.invalidate();
		}
	}

	public void setMyLocationType(int type) {
		myLocationType = type;
	}

	/** The last fix the location source gave while my-location was on, or null. */
	public Location getMyLocation() {
		return myLocation;
	}

	private void activateSource() {
		if (!sourceActive && locationSource != null && !destroyed) {
			sourceActive = true;
			locationSource.activate(myLocationListener);
		}
	}

	private void deactivateSource() {
		if (sourceActive) {
			sourceActive = false;
			locationSource.deactivate();
		}
	}

	// ---- listeners ----

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapLongClickListener = listener;
	}

	void longPressed(LatLng point) {
		if (!destroyed && mapLongClickListener != null) {
			mapLongClickListener.onMapLongClick(point);
		}
	}

	// ---- life cycle (driven by MapView) ----

	/** The map counts as loaded on the next turn of the main looper, once. */
	void scheduleLoad() {
		if (loadScheduled || destroyed) {
			return;
		}
		loadScheduled = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (destroyed) {
					return;
				}
				if (mapLoadedListener != null) {
					mapLoadedListener.onMapLoaded();
				}
			}
		});
	}

	void restoreState(Bundle saved) {
		if (saved == null) {
			return;
		}
		double[] c = saved.getDoubleArray(STATE_CAMERA);
		if (c != null && c.length == 5) {
			camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3],
					(float) c[4]);
		}
	}

	void saveState(Bundle out) {
		if (out != null) {
			out.putDoubleArray(STATE_CAMERA, new double[] { camera.target.latitude,
					camera.target.longitude, camera.zoom, camera.tilt, camera.bearing });
		}
	}

	void destroy() {
		deactivateSource();
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
	}
}
