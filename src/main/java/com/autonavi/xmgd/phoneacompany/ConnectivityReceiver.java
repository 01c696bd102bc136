/*
 * Watches connectivity broadcasts for the home page and refreshes its active network info. It
 * starts location and weather loading when a usable network appears, and writes a location error
 * into the city view when there is none.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

class ConnectivityReceiver extends BroadcastReceiver {

	final HomePageActivity activity;

	ConnectivityReceiver(HomePageActivity parent) {
		this.activity = parent;
	}

	/**
	 * Starts false, so the first broadcast with an available network calls locateAndLoadWeather.
	 * Repeat broadcasts while still connected do not reload, and a loss resets the flag so the
	 * next reconnection loads again.
	 */
	private boolean connected = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			activity.connectivityManager = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			activity.networkInfo = activity.connectivityManager
					.getActiveNetworkInfo();
			if (null != activity.networkInfo
					&& activity.networkInfo.isAvailable()) {
				if (connected == false) {
					connected = true;
					activity.locateAndLoadWeather();
				}
			} else {
				connected = false;
				activity.cityView.setText(activity.getResources().getString(
						R.string.tv_city_location_err));
			}
		}
	}
}
