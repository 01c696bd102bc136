package com.autonavi.xmgd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Image button of the map screens (locate button); callers set its image, background and click
 * handling themselves.
 */
public class GDImageButton extends ImageButton {

	public GDImageButton(Context context) {
		super(context);
	}

	public GDImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GDImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
