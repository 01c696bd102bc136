/*
 * A frame layout that inflates view_image_text_button as its only child and forwards text and a
 * left icon to the TextView text_id inside it. Every constructor ends in init, so the child exists
 * before any setter runs. The string form of setTextDrawableLeft looks a drawable up by name in
 * the app's package and passes its id to the int form.
 */
package com.autonavi.xmgd.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

public class GDImageTextButton extends FrameLayout {

	private Context mContext;
	private View root;
	private TextView mText;
	
	public GDImageTextButton(Context context) {
		this(context, null);
	}
	
	public GDImageTextButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public GDImageTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Keeps the context because the string icon lookup needs its package name.
	 */
	private void init(Context context){
		this.mContext = context;
		// Inflated with a null parent and then added, so the root's layout attributes are dropped
		// and the frame's default layout params apply.
		root = LayoutInflater.from(context).inflate(R.layout.view_image_text_button, null);
		mText = (TextView)root.findViewById(R.id.text_id);
		addView(root);
	}
	
	public void setText(int resid){
		mText.setText(resid);
	}
	
	public void setText(String text){
		mText.setText(text);
	}
	
	public void setTextDrawableLeft(int resid){
		Drawable drawable = getResources().getDrawable(resid);
		// setCompoundDrawables draws with the bounds already set, so they are set to the
		// drawable's minimum size first; without bounds the icon would not show.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mText.setCompoundDrawables(drawable, null, null, null);
	}
	
	public void setTextDrawableLeft(String strdrawable){
		// An unknown name yields id 0, and getDrawable then throws Resources.NotFoundException.
		int drawable = getResources().getIdentifier(strdrawable, "drawable", mContext.getPackageName());
		setTextDrawableLeft(drawable);
	}

}
