package com.autonavi.xmgd.phoneacompany;

class RefreshMenuItem extends MenuItem {

	final HomePageActivity activity6;

	RefreshMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		activity6 = parent;
	}

	@Override
	public void onSelected() {
		activity6.findCar();
	}
}
