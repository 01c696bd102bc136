/*
 * Click handler that asks the LoginActivity it holds to request a verification code.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class RequestCodeClickListener implements OnClickListener {

	final LoginActivity activity;

	RequestCodeClickListener(LoginActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.requestVerificationCode();
	}
}
