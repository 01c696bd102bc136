/*
 * Logs in with a phone number and an SMS code. Requesting a code checks the number against a
 * pattern, asks the server to send the code, and starts a countdown on the code button. The
 * countdown ticks once a second through a main-looper handler. login checks the field lengths and
 * sends the number, code and device id, with LoginCallback handling the reply. On success,
 * onLoginSucceeded opens the home page with the restart action.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.e.aosapi.AosApi;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.util.RecentUser;
import com.autonavi.xmgd.view.GDTitle;

public class LoginActivity extends GDBaseActivity {

    EditText phoneInput;
    EditText codeInput;
	private Button codeButton;
	
	/**
	 * Main-looper handler that carries the countdown ticks. resetCodeButton and onDestroy remove
	 * all of its pending callbacks.
	 */
	Handler handler;
	
    /**
     * Seconds left before the code button is enabled again; 0 means no countdown is running.
     */
    private int countdown = 0;
    
    /**
     * Opens LogoActivity and closes this screen.
     */
    final void openLogo() {
		Intent i = new Intent(this, LogoActivity.class);
		startActivity(i);
		finish();
	}
    
    /**
     * The restart action makes HomePageActivity mark the application initialized before its base
     * class runs.
     */
    final void onLoginSucceeded() {
		Intent intent = new Intent(this, HomePageActivity.class);
		intent.setAction("com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_RESTART");
		intent.setPackage(getPackageName());
		startActivity(intent);
		finish();
    }

    /**
     * Requires exactly 11 characters for the phone and exactly 4 for the code after trimming. It
     * sends the device id and an empty fourth argument.
     */
    final void login() {
    	String phone = phoneInput.getText().toString();
    	if (phone.length() != 11) {
    		showQrMessageRes(R.string.tx_input_legal_phone_number);
    		return;
    	}
    	String code = codeInput.getText().toString();
    	if (code.trim().length() != 4) {
    		showQrMessageRes(R.string.tx_invalid_vc_code);
    		return;
    	}
    	
    	AosApi<UserInfo> client = VolleyFactory.create(this, UserInfo.class);
    	
    	client.verifyMobileCode(phone, code, DeviceUtils.getDeviceId(this), "", new LoginCallback(this, phone));
    }
    
    /**
     * Only numbers that pass isValidPhone get a code request. Focus moves to the code field and
     * the countdown starts at 60.
     */
    final void requestVerificationCode() {
        String phone = phoneInput.getText().toString();
        if (!isValidPhone(phone)) {
            showQrMessageRes(R.string.tx_input_legal_phone_number);
            return;
        }

        codeInput.requestFocus();
        
        AosApi<Boolean> client = VolleyFactory.create(this, Boolean.class);
        
        client.getSmsCode(phone, new SmsCodeCallback(this));
        
        countdown = 60;
        tickCountdown();
    }
    
    /**
     * Each tick lowers the count and reschedules itself 1000 ms later. Starting from 60, the
     * button shows "59s" down to "1s", then resets on the tick that reaches 0, about 59 seconds
     * after the request.
     */
    final void tickCountdown() {
        --countdown;
        if (countdown <= 0) {
            countdown = 0;
        	resetCodeButton();
        } else {
        	codeButton.setEnabled(false);
    		codeButton.setTextColor(getResources().getColor(R.color.btn_verification_code_text_color));
    		codeButton.setText(countdown + "s");
    		handler.postDelayed(new CountdownTickRunnable(this), 1000);
        }
    }
    
    /**
     * Eleven digits: one of the listed three-digit prefixes, then eight more digits. "13812345678"
     * matches, and "12012345678" does not.
     */
    private boolean isValidPhone(String phone) {
		String pattern = "^(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
		return phone.matches(pattern);
    }

    final void resetCodeButton() {
    	// Removing every callback also stops a pending tick when the reset happens before the
    	// count ends.
    	handler.removeCallbacksAndMessages(null);
		codeButton.setEnabled(true);
		codeButton.setTextColor(Color.BLACK);
	    codeButton.setText(R.string.tx_require_verification_code);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        
        Button loginButton = (Button) findViewById(R.id.btn_login_id);
        // The login button starts disabled. The two text watchers are given it to manage.
        loginButton.setEnabled(false);

        loginButton.setOnClickListener(new LoginSubmitListener(this));
        
        codeButton = (Button) findViewById(R.id.btn_require_verification_code_id);
        codeButton.setOnClickListener(new RequestCodeClickListener(this));
        
        phoneInput = (EditText) findViewById(R.id.et_phone_id);
        codeInput = (EditText) findViewById(R.id.et_verification_code_id);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this, loginButton));
        codeInput.addTextChangedListener(new CodeTextWatcher(this, loginButton));

        AppPreferences store = new AppPreferences(getApplicationContext());
        RecentUser user = store.getRecentUser();
        
        // Fills in the recent user's number and moves the cursor to its end.
        if (user != null) {
        	phoneInput.setText(user.phoneNo);
        }
        Editable etext = phoneInput.getText();
        if (etext instanceof Spannable) {
            Spannable spanText = (Spannable)etext;  
            Selection.setSelection(spanText, etext.length());  
        }
        GDTitle title = (GDTitle) findViewById(R.id.gd_title_id);
        title.setText(R.string.title_login);
        // The title bar hides its left view and has no back action.
        title.getLeftView().setVisibility(View.INVISIBLE);
        title.setWithBack(false);
        
        handler = new Handler(Looper.getMainLooper());
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears queued ticks so CountdownTickRunnable never runs against a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

}
