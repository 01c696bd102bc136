/*
 * Stand-in for the AMap navigation SDK's AMapNaviView: the guidance screen's map, a MapView (so a
 * plain View with the same life cycle and getMap()) that draws the engine's current path and the
 * guided position, and keeps the camera on that position while locked. A drag unlocks it
 * (onLockMap(false)); it locks back after the options' lock delay (onLockMap(true)). A tap on the
 * "Exit" box in its top right corner calls onNaviCancel.
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.view.RouteOverLay;

/**
 * Over the map it draws only the engine's path, a marker with no icon at each guided position, and
 * a grey box labelled "Exit" in the top right corner whose tap is the only way to reach
 * onNaviCancel, unlike the AMap SDK's AMapNaviView, which draws its own guidance panels such as
 * turn arrows, remaining distance and control buttons.
 */
public class AMapNaviView extends MapView {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private AMapNaviViewListener viewListener;
	private AMapNaviViewOptions options = new AMapNaviViewOptions();
	private AMapNavi navi;
	private RouteOverLay overlay;
	private Marker carMarker;
	private boolean locked = true;
	private float downX;
	private float downY;
	private boolean moved;

	private final Runnable relock = new Runnable() {
		@Override
		public void run() {
			setLocked(true);
		}
	};

	private final AMapNaviListener follower = new AMapNaviListener() {
		@Override
		public void onLocationChange(AMapNaviLocation location) {
			LatLng p = new LatLng(location.getCoord().getLatitude(),
					location.getCoord().getLongitude());
			if (carMarker == null) {
				carMarker = getMap().addMarker(new MarkerOptions().position(p).anchor(0.5f, 0.5f)
						.title("navi"));
			} else {
				carMarker.setPosition(p);
			}
			if (locked) {
				getMap().moveCamera(CameraUpdateFactory.changeLatLng(p));
			}
		}

		@Override
		public void onCalculateRouteSuccess() {
			showPath();
		}

		@Override
		public void onStartNavi(int naviType) {
			showPath();
		}

		@Override
		public void onInitNaviFailure() {
		}

		@Override
		public void onInitNaviSuccess() {
		}

		@Override
		public void onTrafficStatusUpdate() {
		}

		@Override
		public void onGetNavigationText(int type, String text) {
		}

		@Override
		public void onEndEmulatorNavi() {
		}

		@Override
		public void onArriveDestination() {
		}

		@Override
		public void onCalculateRouteFailure(int errorInfo) {
		}

		@Override
		public void onReCalculateRouteForYaw() {
		}

		@Override
		public void onReCalculateRouteForTrafficJam() {
		}

		@Override
		public void onArrivedWayPoint(int wayPointIndex) {
		}

		@Override
		public void onGpsOpenStatus(boolean enabled) {
		}

		@Override
		public void onNaviInfoUpdated(com.amap.api.navi.model.AMapNaviInfo info) {
		}

		@Override
		public void onNaviInfoUpdate(com.amap.api.navi.model.NaviInfo naviInfo) {
		}
	};

	public AMapNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navi = AMapNavi.getInstance(getContext());
		navi.setAMapNaviListener(follower);
		overlay = new RouteOverLay(getMap(), null);
		showPath();
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (navi != null) {
			navi.removeAMapNaviListener(follower);
		}
		super.onDestroy();
	}

	public void setAMapNaviViewListener(AMapNaviViewListener listener) {
		viewListener = listener;
	}

	/** Applies the options; the traffic layer follows their traffic setting. */
	public void setViewOptions(AMapNaviViewOptions options) {
		this.options = options;
		getMap().setTrafficEnabled(options.isTrafficLayerEnabled());
	}

	private void showPath() {
		if (navi != null && overlay != null && navi.getNaviPath() != null) {
			overlay.setRouteInfo(navi.getNaviPath());
			overlay.addToMap();
		}
	}

	private void setLocked(boolean lock) {
		if (locked == lock) {
			return;
		}
		locked = lock;
		if (lock && carMarker != null) {
			getMap().moveCamera(CameraUpdateFactory.changeLatLng(carMarker.getPosition()));
		}
		if (viewListener != null) {
			viewListener.onLockMap(lock);
		}
	}

	private float exitSize() {
		return 56 * getResources().getDisplayMetrics().density;
	}

	private boolean inExit(float x, float y) {
		return x >= getWidth() - exitSize() && y <= exitSize();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.hypot(event.getX() - downX, event.getY() - downY) > exitSize() / 4) {
				moved = true;
				handler.removeCallbacks(relock);
				setLocked(false);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!moved && inExit(downX, downY) && viewListener != null) {
				viewListener.onNaviCancel();
			} else if (moved) {
				handler.removeCallbacks(relock);
				long delay = options.getLockMapDelayed();
				if (delay < Integer.MAX_VALUE) {
					handler.postDelayed(relock, delay);
				}
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float s = exitSize();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.rgb(0x40, 0x40, 0x40));
		canvas.drawRect(getWidth() - s, 0, getWidth(), s, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(s / 3.5f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Exit", getWidth() - s / 2, s / 2 + paint.getTextSize() / 3, paint);
	}
}
