package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class LoginClickListener implements OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.requestVerificationCode();
	}
}
