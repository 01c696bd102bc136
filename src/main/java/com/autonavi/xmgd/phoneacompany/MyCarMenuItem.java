package com.autonavi.xmgd.phoneacompany;

class MyCarMenuItem extends MenuItem {

	final HomePageActivity activity6;

	MyCarMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		activity6 = parent;
	}

	@Override
	public void onSelected() {
		activity6.findCar();
	}
}
