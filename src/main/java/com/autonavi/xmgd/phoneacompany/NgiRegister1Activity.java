package com.autonavi.xmgd.phoneacompany;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDDialog;
import com.autonavi.xmgd.view.GDTitle;

/**
 * First step of the registration: the phone and the agreement, then the server says whether the
 * phone is taken (code 4) or free (code 1).
 */
public class NgiRegister1Activity extends GDBaseActivity {

	Dialog existDialog;

	private EditText phoneInput;
	private CheckBox agreeCheck;

	// Checks run in order: network, empty input, number format, agreement box.
	final void submitPhone() {
		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			showToastRes(R.string.toast_network_error);
			return;
		}
		String phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToastRes(R.string.toast_phone_empty);
		} else if (!phone.matches("^(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$")) {
			showToastRes(R.string.toast_phone_invalid);
		} else if (!agreeCheck.isChecked()) {
			showToastRes(R.string.toast_agree_required);
		} else {
			showMessageDialogRes(R.string.toast_loading_please_wait);
			VolleyFactory.create(getApplicationContext(), String.class).checkUserExists(phone,
					new Register1RequestCallback(this));
		}
	}

	// Code 1: the phone is free, go to step 2 with it.
	void showResult(int code) {
		if (code == 1) {
			Intent intent = new Intent(this, NgiRegister2Activity.class);
			intent.putExtra("phone", phoneInput.getText().toString());
			startActivity(intent);
		}
	}

	// Code 4: the phone is registered already, offer to find its password.
	void showPhoneExistDialog(int code) {
		if (code == 4 && (existDialog == null || !existDialog.isShowing())) {
			GDDialog.Builder builder = new GDDialog.Builder(this);
			builder.setMessage(R.string.tip_register_phone_exist);
			builder.setNegativeButton(R.string.button_no, new Register1DismissListener(this));
			builder.setPositiveButton(R.string.button_yes, new Register1FindPasswordListener(this));
			existDialog = builder.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ngi_user_register_firststep_activity);
		((GDTitle) findViewById(R.id.gdtitle)).setText(R.string.registe);
		phoneInput = (EditText) findViewById(R.id.usernameEt);
		agreeCheck = (CheckBox) findViewById(R.id.cb_agree);
		findViewById(R.id.protocal).setOnClickListener(new Register1ProtocolClickListener(this));
		findViewById(R.id.nextBtn).setOnClickListener(new Register1NextClickListener(this));
	}
}
