/*
 * Handles the second step of password recovery for the number passed in the intent extra "phone".
 * It requests an SMS code, checks the new password fields, and sends the number, the new password
 * and the code to the server. openLogin moves on to the login screen. The SMS button is tied to a
 * 60-second countdown that starts each time a request is sent.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.ButtonCountDownTimer;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDTitle;

public class NgiFindPassword2Activity extends GDBaseActivity {

	ButtonCountDownTimer smsCountDown;
	private Button getSmsButton;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private EditText smsCodeInput;
	private String phoneNumber;

	final void requestSmsCode() {
		Log.d("tag_ngi", "requireSmsCode " + Logger.isEnabled());
		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			this.showQrMessageRes(R.string.toast_network_error);
		} else {
			Logger.logDebugWithTag("requireSmsCode start");
			// The fixed argument "2" is sent along with the number. The countdown starts at once,
			// without waiting for the reply.
			VolleyFactory.create(this, Object.class).requestSmsCode(phoneNumber,
					"2", new FindPassword2SmsCallback(
							this));
			smsCountDown.start();
		}
	}

	private boolean validateInputs() {
		// Checks in order: SMS code present, new password length, confirmation length, then
		// equality. The first failure is shown and false is returned.
		boolean valid = false;
		if (smsCodeInput.getText() == null
				|| smsCodeInput.getText().length() == 0) {
			this.showQrMessageRes(R.string.toast_sms_empty);
		} else if (newPasswordInput.getText() == null
				|| newPasswordInput.getText().toString().length() < 6
				|| newPasswordInput.getText().toString().length() > 32) {
			this.showQrMessageRes(R.string.toast_new_pwd_invalid);
		} else if (confirmPasswordInput.getText() == null
				|| confirmPasswordInput.getText().toString().length() < 6
				|| confirmPasswordInput.getText().toString().length() > 32) {
			this.showQrMessageRes(R.string.toast_new_pwd_not_match);
		} else if (!newPasswordInput.getText().toString()
				.equals(confirmPasswordInput.getText().toString())) {
			this.showQrMessageRes(R.string.toast_new_pwd_not_match);
		} else {
			valid = true;
		}

		return valid;
	}

	final void submitReset() {
		// The network is checked before the fields, so input is not validated while offline.
		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			this.showQrMessageRes(R.string.toast_network_error);
		} else if (this.validateInputs()) {
			String newPwd = newPasswordInput.getText().toString();
			String smsReply = smsCodeInput.getText().toString();

			VolleyFactory.create(getApplicationContext(), Object.class)
					.forgetPassword(phoneNumber, newPwd, smsReply,
							new FindPassword2ResultCallback(this));
		}
	}
	
	// 跳转到登录
	final void openLogin() {
		Intent intent = new Intent("com.autonavi.xmgd.navigator.android.ACTION_LOGIN");
		// setPackage limits the implicit login action to this app's own components.
		intent.setPackage(getPackageName());
		this.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password_2);
		phoneNumber = getIntent().getStringExtra("phone");

		// 自定义title
		GDTitle titleTv = (GDTitle) findViewById(R.id.gdtitle);
		titleTv.setText(getString(R.string.title_activity_find_password_2));
		Button nextButton = titleTv.getRightButton();
		nextButton.setVisibility(View.VISIBLE);
		nextButton.setText(R.string.gdtitle_right_btn_next);
		nextButton.setBackgroundResource(R.drawable.btn_selector);
		nextButton.setOnClickListener(new FindPassword2NextClickListener(this));

		getSmsButton = (Button) findViewById(R.id.btn_get_sms_id);
		newPasswordInput = (EditText) findViewById(R.id.et_input_new_pwd_id);
		confirmPasswordInput = (EditText) findViewById(R.id.et_input_pwd_again);
		smsCodeInput = (EditText) findViewById(R.id.et_input_sms_id);

		// Runs 60 000 ms in total with a tick every 1 000 ms; attach binds it to the SMS button.
		smsCountDown = new ButtonCountDownTimer(60 * 1000, 1000);
		smsCountDown.attach(this, getSmsButton);

		phoneNumber = getIntent().getStringExtra("phone");

		getSmsButton.setOnClickListener(new FindPassword2SmsClickListener(this));
	}
}
