/*
 * Enables the button only while both the code field it watches and the activity's phone input are
 * non-empty, rechecked after every edit of the code field.
 */
package com.autonavi.xmgd.phoneacompany;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class CodeTextWatcher implements TextWatcher {
	final Button button;
	final LoginActivity activity;

	CodeTextWatcher(LoginActivity parent, Button btn) {
		activity = parent;
		button = btn;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example, code "1234" with an empty phone field leaves the button disabled.
		if (s.length() != 0) {
			if (activity.phoneInput.getText().toString().length() != 0) {
				button.setEnabled(true);
			} else {
				button.setEnabled(false);
			}
		} else {
			button.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
