/*
 * A Toast whose view is inflated from gd_toast_layout, centred both ways with a -50 pixel vertical
 * offset, and short in duration. Both setText overloads write into that layout's tx_msg_id
 * TextView instead of the platform's default toast view.
 */
package com.autonavi.xmgd.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

public class CenterToast extends Toast {
	private Context mContext;
	private LayoutInflater mInflater;
	private TextView mTextView;
	
	public CenterToast(Context context) {
		super(context);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		View root = mInflater.inflate(R.layout.gd_toast_layout, null);
		mTextView = (TextView)root.findViewById(R.id.tx_msg_id);
		setView(root);
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0, -50);
        setDuration(Toast.LENGTH_SHORT);
	}
	
	/**
	 * Resolves the resource through the context and delegates to the CharSequence overload, so
	 * both paths end in mTextView.
	 */
	@Override
	public void setText(int resId) {
		setText(mContext.getString(resId));
	}
	
	@Override
	public void setText(CharSequence s) {
		mTextView.setText(s);
	}
}
