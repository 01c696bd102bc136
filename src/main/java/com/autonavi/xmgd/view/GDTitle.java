/*
 * Builds a title bar from view_gdtitle with a left image, centre text, a right image button and a
 * right button. The left image acts as Back by sending a Back key press to the hosting Activity
 * while back handling is on. The other views are handed out through getters so callers can set
 * them up.
 */
package com.autonavi.xmgd.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

public class GDTitle extends FrameLayout {

	private View rootView;
	private ImageView mLeft;
	private ImageButton mRight;
	private TextView mText;
	private Button mRightBtn;
	/**
	 * When false, the left image ignores clicks; it is true from init until setWithBack changes
	 * it.
	 */
	boolean mWithBack;

	public GDTitle(Context context) {
		this(context, null);
	}

	public GDTitle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GDTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		mWithBack = true;
		rootView = LayoutInflater.from(context).inflate(R.layout.view_gdtitle, null);
		// The bar shows what lies behind it until setViewBackgroundColor is called.
		rootView.setBackgroundColor(Color.TRANSPARENT);
		mLeft = (ImageView) rootView.findViewById(R.id.gdtitle_left);
		mRight = (ImageButton) rootView.findViewById(R.id.gdtitle_right);

		mText = (TextView) rootView.findViewById(R.id.gdtitle_text);
		mLeft.setFocusable(false);
		mLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both a down and an up are dispatched because an Activity runs its Back handling
				// on the up of a Back key it saw go down. The cast means the view must be built
				// with an Activity as its context, or the click fails.
				if(mWithBack){
					// 模拟back键
					KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN,
							KeyEvent.KEYCODE_BACK);
					((Activity) context).dispatchKeyEvent(down); // 放下按钮

					KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP,
							KeyEvent.KEYCODE_BACK); // 抬起按钮
					((Activity) context).dispatchKeyEvent(up); 
				}
			}
		});

		mRightBtn = (Button) rootView.findViewById(R.id.gdtitle_rightBtn);
		addView(rootView);
	}
	
	public void setWithBack(boolean withBack){
		mWithBack = withBack;
	}
	
	public ImageView getLeftView(){
		return mLeft;
	}
	
	public ImageButton getRightView(){
		return mRight;
	}

	public Button getRightButton(){
		return mRightBtn;
	}

	public void setText(String text){
		mText.setText(text);
	}
	
	public void setText(int res){
		mText.setText(res);
	}
	
	public void setTextColor(int color) {
		mText.setTextColor(color);
	}
	
	public void setViewBackgroundColor(int color) {
		rootView.setBackgroundColor(color);
	}
	
	public TextView getTitleView() {
		return mText;
	}
}
