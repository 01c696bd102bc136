/*
 * Dialog button handler that removes the home page's dialog with id 1, then cancels its
 * notification.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class PushDialogCancelListener implements OnClickListener {

	final HomePageActivity activity;

	PushDialogCancelListener(HomePageActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);
		activity.cancelNotification();
	}
}
