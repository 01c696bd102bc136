/*
 * Builds a route-planning title bar from view_gdtitle_routeplan with a back image and two mode
 * buttons, by car and on foot. The back image always sends a Back key press to the hosting
 * Activity. The mode buttons get no listeners here, so callers reach them through getByCar and
 * getOnFoot to wire them up.
 */
package com.autonavi.xmgd.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

/**
 * 路线规划标题栏
 */
public class GDTitleRoutePlan extends FrameLayout {

	private View rootView;
	private ImageView mBack;
	private ImageButton mByCar;
	private ImageButton mOnFoot;

	public GDTitleRoutePlan(Context context) {
		this(context, null);
	}

	public GDTitleRoutePlan(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GDTitleRoutePlan(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.view_gdtitle_routeplan, null);

		mBack = (ImageView) rootView.findViewById(R.id.gdtitle_routeplan_back);
		mByCar = (ImageButton)rootView.findViewById(R.id.gdtitle_routeplan_bycar);
		mOnFoot = (ImageButton)rootView.findViewById(R.id.gdtitle_routeplan_onfoot);
		mBack.setFocusable(false);
		// Unlike GDTitle, there is no switch to turn this off, and the Activity cast fails on
		// click if the view was built with any other context.
		mBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 模拟back键
				KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_BACK);
				((Activity) context).dispatchKeyEvent(down); //放下按钮

				KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP,
						KeyEvent.KEYCODE_BACK); //抬起按钮
				((Activity) context).dispatchKeyEvent(up); //抬起按钮
			}
		});

		addView(rootView);
	}

	public ImageView getBack(){
		return mBack;
	}
	
	public ImageButton getByCar(){
		return mByCar;
	}

	public ImageButton getOnFoot(){
		return mOnFoot;
	}
}
