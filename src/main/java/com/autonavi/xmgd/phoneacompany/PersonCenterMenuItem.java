package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class PersonCenterMenuItem extends MenuItem {

	final HomePageActivity activity7;

	PersonCenterMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		activity7 = parent;
	}

	@Override
	public void onSelected() {
		Intent toPersonCenter = new Intent(activity7,
				PersonCenterActivity.class);
		activity7.startActivity(toPersonCenter);
	}
}
