/*
 * Shows the user agreement screen: a static layout whose title bar is set to the agreement title.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Bundle;

import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.view.GDTitle;

/*
 * 用户协议
 */
public class ServiceClauseActivity extends GDBaseActivity {
	/** 标题 */
	private GDTitle titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_clause);

		// initTitle must run after setContentView, since it looks the title up in that layout.
		initTitle();
	}

	/**
	 * This layout uses the id gdtitle.
	 */
	private void initTitle() {
		titleView = (GDTitle) findViewById(R.id.gdtitle);
		titleView.setText(R.string.title_activity_service_clause);
	}
}
