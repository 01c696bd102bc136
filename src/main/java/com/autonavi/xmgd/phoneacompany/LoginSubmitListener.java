/*
 * Login button handler that first hides the soft keyboard attached to the codeInput field's
 * window, with flags 0, and only then calls login on the activity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class LoginSubmitListener implements OnClickListener {

	final LoginActivity activity;

	LoginSubmitListener(LoginActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.codeInput.getWindowToken(),
				0); // 强制隐藏键盘
		activity.login();
	}
}
