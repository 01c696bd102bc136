/*
 * Handles the first step of password recovery: checks the network, the phone number's format and
 * the agreement checkbox, then asks the server whether the number has an account. Reply codes are
 * handled by two methods: code 1 in showAskRegisterDialog offers registration, and code 4 in
 * showResult opens the second step with the entered number.
 */
package com.autonavi.xmgd.phoneacompany;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDDialog;
import com.autonavi.xmgd.view.GDTitle;

public class NgiFindPassword1Activity extends GDBaseActivity {

	Dialog registerDialog;

	private EditText phoneInput;
	private CheckBox agreeCheck;
	private TextView agreementLink;

	final void submitPhone() {
		// Checks run in order: network, empty input, format, agreement. Only the first failure is
		// shown as a toast.
		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			this.showToastRes(R.string.toast_network_error);
		} else {
			String phoneStr = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phoneStr)) {
				this.showToastRes(R.string.toast_phone_empty);
			} else if (!this.isValidPhone(phoneStr)) {
				this.showToastRes(R.string.toast_phone_invalid);
			} else if (!agreeCheck.isChecked()) {
				this.showToastRes(R.string.toast_agree_required);
			} else {
				// The request is sent before the loading dialog appears, and the reply arrives
				// asynchronously.
				this.checkUserExists(phoneStr);
				this.showMessageDialog("loading");
			}
		}
	}

	void showAskRegisterDialog(int responseCode) {
		if (responseCode == 1) {
			// Stops a second registration dialog from stacking on one that is still showing.
			if (registerDialog == null || !registerDialog.isShowing()) {
				GDDialog.Builder builder = new GDDialog.Builder(this);
				builder.setMessage(R.string.account_ask_register);
				builder.setNegativeButton(R.string.button_no,
						new FindPassword1DismissListener(this));
				builder.setPositiveButton(R.string.button_yes,
						new FindPassword1RegisterListener(this));
				builder.setCanceledOnTouchOutside(false);
				registerDialog = builder.show();
			}
		}
	}

	void showResult(int code) {
		if (code == 4) {
			Intent intent = new Intent(this, NgiFindPassword2Activity.class);
			// The number is read from the input field again, so it is whatever the field holds
			// when the reply arrives.
			intent.putExtra("phone", phoneInput.getText().toString());
			this.startActivity(intent);
		}
	}

	private boolean isValidPhone(String phoneNumber) {
		// Accepts exactly 11 digits. The first three must be 130–139, 15 followed by any digit but
		// 4, 176–178, 180–189, 145 or 147, and eight more digits follow.
		return phoneNumber
				.matches("^(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
	}

	void checkUserExists(String phoneNumber) {
		VolleyFactory.create(getApplicationContext(), String.class).checkUserExists(
				phoneNumber, new FindPassword1RequestCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password_1);
		phoneInput = (EditText) findViewById(R.id.et_input_id_number);
		findViewById(R.id.btn_goto_find_password_2).setOnClickListener(
				new FindPassword1NextClickListener(this));

		((GDTitle) findViewById(R.id.gdtitle)).setText(R.string.title_activity_find_password_1);

		agreeCheck = (CheckBox) findViewById(R.id.ckBox_agree);
		agreementLink = (TextView) findViewById(R.id.tv_agreement);
		agreementLink.setOnClickListener(new FindPassword1ProtocolClickListener(this));
	}
}
