/*
 * Stand-in for the AMap maps SDK's MapView: a plain View holding one AMap. It passes the
 * activity's life cycle to the map (created, resumed, paused, destroyed, state saved and restored),
 * draws the map's polylines, markers and my-location dot over a plain background (no tiles), pans
 * the camera when dragged and reports a long press with the point under the finger.
 */
package com.amap.api.maps;

import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;

public class MapView extends View {

	private final AMap map = new AMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean resumed;
	private float downX = Float.NaN;
	private float downY = Float.NaN;
	private float lastX;
	private float lastY;
	private boolean dragging;

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setClickable(true);
		setLongClickable(true);
		setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (dragging) {
					return false;
				}
				LatLng point = Float.isNaN(downX) ? map.getCameraPosition().target
						: pointAt(downX, downY);
				map.longPressed(point);
				return true;
			}
		});
	}

	public AMap getMap() {
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
		map.restoreState(savedInstanceState);
		map.scheduleLoad();
	}

	/**
	 * Only a flag is set here, whereas the SDK's onResume resumes the map's rendering.
	 */
	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		resumed = false;
		map.destroy();
	}

	public void onSaveInstanceState(Bundle outState) {
		map.saveState(outState);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		map.scheduleLoad();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		map.sizeChanged();
	}

	/** The map point shown at view pixel (x, y). */
	public LatLng pointAt(float x, float y) {
		CameraPosition c = map.getCameraPosition();
		return Mercator.fromScreen(c.target, c.zoom, map.viewWidth(), map.viewHeight(), x, y);
	}

	private float[] screenOf(LatLng point) {
		CameraPosition c = map.getCameraPosition();
		return Mercator.toScreen(c.target, c.zoom, map.viewWidth(), map.viewHeight(), point);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
				dragging = true;
			}
			if (dragging) {
				CameraPosition c = map.getCameraPosition();
				LatLng target = Mercator.fromScreen(c.target, c.zoom, map.viewWidth(),
						map.viewHeight(), map.viewWidth() / 2f - (event.getX() - lastX),
						map.viewHeight() / 2f - (event.getY() - lastY));
				map.dragCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing));
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				map.dragFinished();
			}
			break;
		default:
			break;
		}
		super.onTouchEvent(event);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The SDK renders map tiles and, when traffic is on, a traffic layer; here the whole view
		// is filled with one of two flat colours, chosen only by the traffic flag.
		canvas.drawColor(map.isTrafficEnabled() ? Color.rgb(0xE4, 0xEE, 0xDC)
				: Color.rgb(0xEE, 0xEA, 0xE2));
		paint.setStyle(Paint.Style.STROKE);
		for (Polyline line : map.getPolylines()) {
			List<LatLng> pts = line.getPoints();
			paint.setColor(line.getColor());
			paint.setStrokeWidth(line.getWidth());
			for (int i = 0; i + 1 < pts.size(); i++) {
				float[] a = screenOf(pts.get(i));
				float[] b = screenOf(pts.get(i + 1));
				canvas.drawLine(a[0], a[1], b[0], b[1], paint);
			}
		}
		Location me = map.getMyLocation();
		if (me != null) {
			MyLocationStyle style = map.getMyLocationStyle();
			float[] p = screenOf(new LatLng(me.getLatitude(), me.getLongitude()));
			CameraPosition c = map.getCameraPosition();
			double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(me.getLatitude()))
					/ Math.pow(2, c.zoom);
			float r = (float) (me.getAccuracy() / metresPerPixel);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(style.getRadiusFillColor());
			canvas.drawCircle(p[0], p[1], r, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(style.getStrokeColor());
			paint.setStrokeWidth(style.getStrokeWidth());
			canvas.drawCircle(p[0], p[1], r, paint);
			drawIcon(canvas, p, style.getMyLocationIcon() == null ? 0
					: style.getMyLocationIcon().getResourceId(), 0.5f, 0.5f, Color.BLUE);
		}
		for (Marker m : map.getMarkers()) {
			if (m.isVisible() && m.getPosition() != null) {
				drawIcon(canvas, screenOf(m.getPosition()),
						m.getIcon() == null ? 0 : m.getIcon().getResourceId(), m.getAnchorU(),
						m.getAnchorV(), Color.RED);
			}
		}
	}

	/** The icon with its anchor on p; a dot of the fallback colour when it cannot be loaded. */
	private void drawIcon(Canvas canvas, float[] p, int resId, float u, float v, int fallback) {
		Drawable d = null;
		if (resId != 0) {
			try {
				d = getContext().getDrawable(resId);
			} catch (RuntimeException e) {
				d = null;
			}
		}
		int w = d == null ? 0 : d.getIntrinsicWidth();
		int h = d == null ? 0 : d.getIntrinsicHeight();
		if (d != null && w > 0 && h > 0) {
			int left = Math.round(p[0] - u * w);
			int top = Math.round(p[1] - v * h);
			d.setBounds(left, top, left + w, top + h);
			d.draw(canvas);
		} else {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fallback);
			canvas.drawCircle(p[0], p[1], 8 * getResources().getDisplayMetrics().density, paint);
		}
	}
}
