/*
 * Dialog button handler that dismisses the dialog and opens the system location source settings
 * screen, started from the home page.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements OnClickListener {

	final HomePageActivity activity;

	LocationSettingsListener(HomePageActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(intent);

	}

}
