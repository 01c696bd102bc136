package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class SearchMenuItem extends MenuItem {

	final HomePageActivity activity3;

	SearchMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		activity3 = parent;
	}

	@Override
	public void onSelected() {
		Intent toSearch = new Intent(activity3.getApplicationContext(),
				SearchActivity.class);
		activity3.startActivity(toSearch);
	}
}
