/*
 * Shows the settings screen. initViews binds the title, a wiper-reminder switch, a hidden debug
 * row with its own switch, and three item rows. Switch changes go to RemindWarnToggleListener and
 * DebugModeToggleListener, and tapping the about row opens AboutActivity. onResume shows or hides
 * the debug row from AppPreferences. onResume relies on appPrefs and debugView having been set by
 * initViews during onCreate.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.view.GDTitle;
import com.autonavi.xmgd.view.SwitchButton;

public class DaSettingActivity extends GDActivity implements OnClickListener {
	//gdtitle
	private GDTitle titleBar;
	private SwitchButton wiperSwitch;
	private TextView warnText;
	private TextView updateText;
	private TextView aboutText;
	private TextView debugText;
	private SwitchButton debugSwitch;
	private View debugView;


	// 偏好设置
	AppPreferences appPrefs;


	/**
	 * 设置条目图标,是否带向右箭头
	 * @param tv 条目
	 * @param resId 图标资源
	 * @param isArrow 是否带箭头
	 */
	private void setItemDrawables(TextView tv, int resId, boolean isArrow) {
		Drawable drawlelndicator, drawleIcon;
		drawleIcon = getResources().getDrawable(resId);
		// The icon is forced to a square with pc_img_height on both sides whatever its intrinsic
		// size, and bounds are needed because setCompoundDrawables ignores drawables without them.
		drawleIcon.setBounds(0, 0, (int)getResources().getDimension(R.dimen.pc_img_height), (int)getResources().getDimension(R.dimen.pc_img_height));
		// When isArrow is set, an arrow goes on the right; otherwise only the left icon is set.
		if(isArrow){
			drawlelndicator = getResources().getDrawable(R.drawable.pc_arrow);
			drawlelndicator.setBounds(0, 0, (int)getResources().getDimension(R.dimen.pc_arrow_width), (int)getResources().getDimension(R.dimen.pc_arrow_height));
			tv.setCompoundDrawables(drawleIcon, null, drawlelndicator, null);
		}else{
			tv.setCompoundDrawables(drawleIcon, null, null, null);
		}

		tv.setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.pc_text_img_gap));
	}

	/**
	 * 控件初始化
	 */
	private void initViews() {
		titleBar = (GDTitle) findViewById(R.id.gdtitle);
		titleBar.setText(R.string.title_activity_da_setting);
		wiperSwitch = (SwitchButton) findViewById(R.id.dasetting_wiperswitch);
		// appPrefs must exist before the switch states are read, and onResume reads it again
		// later.
		appPrefs = new AppPreferences(getApplicationContext());
		wiperSwitch.setChecked(!appPrefs.isRemindWarn());
		wiperSwitch.setOnCheckedChangeListener(new RemindWarnToggleListener(this));
		warnText = (TextView)findViewById(R.id.set_warn_tv);
		updateText = (TextView)findViewById(R.id.set_update_tv);
		aboutText = (TextView)findViewById(R.id.set_about_tv);
		// Only the about row gets a click listener here, even though the update row also shows an
		// arrow.
		aboutText.setOnClickListener(this);
		setItemDrawables(warnText, R.drawable.set_warninfo, false);
		setItemDrawables(updateText, R.drawable.set_update, true);
		setItemDrawables(aboutText, R.drawable.set_about, true);

		//隐藏设置
		debugView = findViewById(R.id.set_debug_view);
		debugText = (TextView)findViewById(R.id.set_debug_tv);
		setItemDrawables(debugText, R.drawable.set_debugmode, false);
		debugSwitch = (SwitchButton) findViewById(R.id.dasetting_debugswitch);
		// Not inverted like the wiper switch ("don't remind"): checked means debug mode is on.
		debugSwitch.setChecked(appPrefs.isDebugMode());
		debugSwitch.setOnCheckedChangeListener(new DebugModeToggleListener(this));
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.set_about_tv){
			Intent intent=new Intent(this, AboutActivity.class);
			startActivity(intent);
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_da_setting);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so a flag changed while another screen was on top takes effect
		// on return without recreating the activity.
		if(appPrefs.isShowDebugMode()){
			debugView.setVisibility(View.VISIBLE);
		}else{
			debugView.setVisibility(View.GONE);
		}
	}
}
