/*
 * Works as a pass-through launch step. It marks the application initialized, starts GDService,
 * opens the home action limited to this package, and then finishes itself. onCreate runs these
 * steps in that order, so the service is already started when the home screen opens.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.app.GDService;

public class LogoActivity extends GDBaseActivity {

	private void initAndStartService() {
		GDApplication.setInitialized(true);
		Intent serviceIntent = new Intent(this, GDService.class);
		startService(serviceIntent);
	}

	private void openHome() {
		Intent i = new Intent("com.autonavi.xmgd.navigator.android.ACTION_HOME");
		i.setPackage(getPackageName());
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initAndStartService();
		openHome();
		finish();
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

}
