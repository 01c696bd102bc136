package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class CruiseMenuItem extends MenuItem {

	final HomePageActivity activity5;

	CruiseMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		activity5 = parent;
	}

	@Override
	public void onSelected() {
		Intent toCruiseMap = new Intent(activity5.getApplicationContext(),
				MapCruiseActivity.class);
		activity5.startActivity(toCruiseMap);
	}
}
