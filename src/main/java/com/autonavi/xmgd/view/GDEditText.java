/*
 * EditText with no behaviour of its own: each of its three constructors passes its arguments
 * unchanged to the matching EditText constructor.
 */
package com.autonavi.xmgd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field of the search screen (keyword input).
 */
public class GDEditText extends EditText {

	public GDEditText(Context context) {
		super(context);
	}

	public GDEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GDEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
