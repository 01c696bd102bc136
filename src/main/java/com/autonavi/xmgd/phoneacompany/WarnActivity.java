/*
 * Shows the start-up warning, then moves on to login or the logo screen. When the saved remind
 * flag is off, it skips the warning entirely. Otherwise the confirm button is handled by
 * WarnConfirmListener, and saveRemindSetting stores the "don't remind" box. proceedNext picks the
 * next screen from whether user info is saved and finishes this one.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.view.GDTitle;

/*
 * 启动警告界面
 */
public class WarnActivity extends GDBaseActivity {

	/** 标题 */
	private GDTitle titleView;

	/** “不再提示”格子 */
	private CheckBox dontShowAgainBox;
	/** 提示信息 */
	private TextView messageView;

	private AppPreferences appPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appPrefs = new AppPreferences(this.getApplicationContext());
		// init runs before isRemindWarn is read. The early return skips setContentView, so no view
		// field is set on that path.
		appPrefs.init();
		// Once the user chose not to be reminded, the screen forwards at once and finishes.
		if (!appPrefs.isRemindWarn()) {
			proceedNext();
			return;
		}
		setContentView(R.layout.activity_warn);
		titleView = (GDTitle) findViewById(R.id.gdtitle);
		titleView.setText(R.string.title_activity_warn);
		dontShowAgainBox = (CheckBox) findViewById(R.id.cb_no_remind_id);
		messageView = (TextView) findViewById(R.id.warn_tv);
		// The terms of service inside the message open the terms screen.
		String left = getString(R.string.tx_warn_line2_left);
		String clause = getString(R.string.tx_service_clause);
		SpannableString message = new SpannableString(left + clause + getString(R.string.tx_warn_line2_right));
		// The span covers exactly the clause text; for example, a left part of 5 characters and a
		// clause of 4 give the range 5 to 9. LinkMovementMethod is needed for the span to receive
		// taps.
		message.setSpan(new ServiceClauseSpan(this), left.length(), left.length() + clause.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		messageView.setText(message);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		findViewById(R.id.shell_warn_ensure_btn).setOnClickListener(new WarnConfirmListener(this));
	}

	/** 勾选“不再提示”时保存设置 */
	final void saveRemindSetting() {
		// This only turns the reminder off, so an unchecked box leaves the saved flag as it is.
		if (this.dontShowAgainBox.isChecked()) {
			this.appPrefs.setRemindWarn(false);
		}
	}

	/** 未登录时跳转到登录，否则进入 Logo 页 */
	final void proceedNext() {
		Intent data = null;
		AppPreferences appPrefs = new AppPreferences(this);
		com.google.gson.Gson gson = new com.google.gson.Gson();
		UserInfo user = appPrefs.getUserInfo();
		Logger.logDebugWithTag("goNext {?} ", user == null ? " is null" : gson.toJson(user));
		if (user == null) {
			// The login screen is reached by its action and limited to this package by setPackage.
			// In either case finish removes the warning from the back stack.
			data = new Intent("com.autonavi.xmgd.navigator.android.ACTION_LOGIN");
			data.setPackage(this.getPackageName());
		} else {
			data = new Intent(this, LogoActivity.class);
		}
		startActivity(data);
		finish();
	}
}
