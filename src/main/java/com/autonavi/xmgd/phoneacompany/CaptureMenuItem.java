/*
 * Opens the QR code scanning screen when this home page menu entry is selected, and starts it for
 * a result so the scan outcome comes back to the home activity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

import com.autonavi.xmgd.codescan.MipcaActivityCapture;

/** "扫描二维码"功能选中 */
class CaptureMenuItem extends MenuItem {
	final HomePageActivity homePage;
	CaptureMenuItem(HomePageActivity activity, int titleId, int iconId){
		super(activity, titleId, iconId);
		this.homePage = activity;
	}
	@Override
	public void onSelected() {
		Intent intent = new Intent(homePage.getApplicationContext(),
				MipcaActivityCapture.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The scan result comes back to homePage under request code 3.
		homePage.startActivityForResult(intent, 3);
	}
}
