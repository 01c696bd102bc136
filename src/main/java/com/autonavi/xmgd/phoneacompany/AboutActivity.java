/*
 * Shows the about screen. onCreate inflates the layout, then initViews fills in the title and the
 * app version name and wires two views: the version text goes to a separate
 * DebugModeClickListener, and the call button comes back to onClick. onClick then builds a
 * service-number dialog whose two buttons are handled by AboutDismissListener and
 * AboutCallListener.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDDialog;
import com.autonavi.xmgd.view.GDTitle;

/**
 * 关于界面
 *
 */
public class AboutActivity extends GDActivity implements OnClickListener {
	//gdtitle
	private GDTitle titleBar;
	private TextView versionText;
	private ImageButton callButton;
	private GDDialog callDialog;


	// 偏好设置
	AppPreferences appPrefs;
	int clickCount;
	long lastClickTime;


	/**
	 * 控件初始化
	 */
	private void initViews() {
		// This only sets up the views, so it must run after setContentView or
		// findViewById finds nothing.
		appPrefs = new AppPreferences(getApplicationContext());

		titleBar = (GDTitle) findViewById(R.id.gdtitle);
		titleBar.setText(R.string.title_activity_about);
		versionText=(TextView)findViewById(R.id.about_version_tv);
		versionText.setText(DeviceUtils.getAppVersionName(getApplicationContext()));
		// The version text has its own listener object, which receives this activity, rather than
		// sharing this class's onClick.
		versionText.setOnClickListener(new DebugModeClickListener(this));
		callButton=(ImageButton)findViewById(R.id.about_call_btn);
		callButton.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		// Only the call button is registered with this listener in initViews, so any other id
		// falls through with nothing done.
		if (v.getId() == R.id.about_call_btn) {
			GDDialog.Builder builder = new GDDialog.Builder(this);
			builder.setMessage(R.string.tx_service_tel_num);
			builder.setPositiveButton(R.string.tx_service_tel_cancel, new AboutDismissListener(AboutActivity.this));
			builder.setNegativeButton(R.string.tx_service_tel_call,
					new AboutCallListener(AboutActivity.this));
			callDialog = builder.create();
			// Back presses and touches outside don't close the dialog, leaving its two buttons as
			// the user's choices.
			callDialog.setCancelable(false);
			callDialog.setCanceledOnTouchOutside(false);
			callDialog.show();
		}
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initViews();
	}
}
