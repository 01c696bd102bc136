/*
 * Reads the phone from the "phone" extra in onCreate, then drives two server calls through
 * VolleyFactory: the SMS code request from the timer button and the registration from the next
 * button, each answered by its own callback class. The countdown timer is created and attached to
 * its button in onCreate, so requestSmsCode must not run before that. The timer starts as soon as
 * the request is sent, not when the reply arrives. openLogin opens the login screen by its action
 * name rather than by class.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.ButtonCountDownTimer;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDTitle;

/**
 * Second step of the registration: an SMS code for the phone from step 1, the password twice,
 * then the account is registered and the login screen opens.
 */
public class NgiRegister2Activity extends GDBaseActivity {

	/**
	 * Package-private rather than private, and attached to the get-code button in onCreate;
	 * requestSmsCode starts it.
	 */
	ButtonCountDownTimer codeTimer;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText passwordSureInput;
	private String phone;

	// Asks for a registration code ("1"; the password reset asks with "2") and counts down.
	final void requestSmsCode() {
		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			showQrMessageRes(R.string.toast_network_error);
		} else {
			VolleyFactory.create(this, Object.class).requestSmsCode(phone, "1",
					new Register2SmsCallback(this));
			codeTimer.start();
		}
	}

	// Same rules as the password reset: a code, and two equal passwords of 6-32 characters.
	final void submitRegistration() {
		String code = codeInput.getText().toString();
		String pwd = passwordInput.getText().toString();
		String pwdSure = passwordSureInput.getText().toString();
		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			showQrMessageRes(R.string.toast_network_error);
		} else if (code.length() == 0) {
			showQrMessageRes(R.string.toast_sms_empty);
		} else if (pwd.length() < 6 || pwd.length() > 32) {
			showQrMessageRes(R.string.toast_new_pwd_invalid);
		} else if (!pwd.equals(pwdSure)) {
			showQrMessageRes(R.string.toast_new_pwd_not_match);
		} else {
			VolleyFactory.create(getApplicationContext(), Object.class).register(phone, pwd, code,
					new RegisterCallback(this));
		}
	}

	final void openLogin() {
		Intent intent = new Intent("com.autonavi.xmgd.navigator.android.ACTION_LOGIN");
		// Limiting the implicit intent to this app's package means only this app's activity for
		// that action can receive it.
		intent.setPackage(getPackageName());
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ngi_user_register_second_activity);
		// Without the extra this is null, and both requests then pass null as the phone.
		phone = getIntent().getStringExtra("phone");
		((GDTitle) findViewById(R.id.gdtitle)).setText(R.string.registe);
		codeInput = (EditText) findViewById(R.id.checkcodeEt);
		passwordInput = (EditText) findViewById(R.id.passwordEt);
		passwordSureInput = (EditText) findViewById(R.id.passwordsureEt);
		Button timeButton = (Button) findViewById(R.id.timeBtn);
		// Sixty seconds in total with one tick per second.
		codeTimer = new ButtonCountDownTimer(60 * 1000, 1000);
		codeTimer.attach(this, timeButton);
		timeButton.setOnClickListener(new Register2SmsClickListener(this));
		findViewById(R.id.success1Btn).setOnClickListener(new Register2NextClickListener(this));
	}
}
