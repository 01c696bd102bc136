/*
 * Drives the two-screen password reset through Robolectric against the test server held in the
 * base class. step2 fills the phone and the agreement on the first screen, checks that the next
 * intent targets the second screen with the phone as its extra, and opens that screen. The happy
 * path requests a code, reads it back from the server and resets the password, ending on the login
 * action. The other two tests walk each local check in the order the screens apply it, then the
 * server's refusals. Tests that reach step two first register the phone on the server.
 */
package com.autonavi.xmgd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.NgiFindPassword1Activity;
import com.autonavi.xmgd.phoneacompany.NgiFindPassword2Activity;
import com.autonavi.xmgd.phoneacompany.NgiRegister1Activity;
import com.autonavi.xmgd.phoneacompany.ShowProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** NGI find password: NgiFindPassword1Activity -> NgiFindPassword2Activity -> login. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest extends AccountTestBase {

	/**
	 * Shared by the tests that need the second screen. The phone must be one the first screen
	 * accepts, since this asserts that the second screen opens next with the phone in the "phone"
	 * extra.
	 */
	NgiFindPassword2Activity step2(String phone) {
		NgiFindPassword1Activity a = open(NgiFindPassword1Activity.class, new Intent());
		type(a, R.id.et_input_id_number, phone);
		agree(a, R.id.ckBox_agree);
		click(a, R.id.btn_goto_find_password_2);
		Intent next = waitForNext(a);
		assertOpens(NgiFindPassword2Activity.class, next);
		assertEquals(phone, next.getStringExtra("phone"));
		return open(NgiFindPassword2Activity.class, next);
	}

	@Test
	public void resetsThePasswordWithTheSmsCodeAndOpensLogin() {
		registered(PHONE, "oldpass1");
		NgiFindPassword2Activity b = step2(PHONE);

		Button getCode = (Button) b.findViewById(R.id.btn_get_sms_id);
		click(b, R.id.btn_get_sms_id);
		// The get-code button is already disabled right after the click, before the server
		// answers.
		assertFalse(getCode.isEnabled());
		// The code is read from the server's record rather than typed as a constant, so the test
		// works whatever code the server made.
		waitFor(() -> server.lastSmsCode(PHONE) != null);
		type(b, R.id.et_input_sms_id, server.lastSmsCode(PHONE));
		type(b, R.id.et_input_new_pwd_id, "newpass1");
		type(b, R.id.et_input_pwd_again, "newpass1");
		// The title bar's right button submits the reset.
		click(b, R.id.gdtitle_rightBtn);

		Intent login = waitForNext(b);
		assertEquals(ACTION_LOGIN, login.getAction());
		assertEquals(str(R.string.tip_reset_password_success), lastToast());
		// The server side is checked too: the stored password is the new one, not merely that the
		// screen moved on.
		assertEquals("newpass1", server.passwordOf(PHONE));
	}

	@Test
	public void stepOneChecksNetworkPhoneFormatAndAgreementAndOffersToRegisterAnUnknownPhone() {
		NgiFindPassword1Activity a = open(NgiFindPassword1Activity.class, new Intent());
		// With an empty field, the first check to fire is the empty-phone one.
		click(a, R.id.btn_goto_find_password_2);
		assertEquals(str(R.string.toast_phone_empty), lastToast());
		// Ten digits are refused as invalid before the agreement is looked at.
		type(a, R.id.et_input_id_number, "1380013800");
		click(a, R.id.btn_goto_find_password_2);
		assertEquals(str(R.string.toast_phone_invalid), lastToast());
		// A valid but unregistered phone with the box unticked reaches the agreement check.
		type(a, R.id.et_input_id_number, NEW_PHONE);
		click(a, R.id.btn_goto_find_password_2);
		assertEquals(str(R.string.toast_agree_required), lastToast());

		// The agreement link opens the protocol screen, whose web view must have loaded the
		// configured terms URL.
		click(a, R.id.tv_agreement);
		ShowProtocolActivity terms = openNext(a, ShowProtocolActivity.class);
		assertEquals(ApiConfig.termsUrl,
				shadowOf((WebView) terms.findViewById(R.id.webview_id)).getLastLoadedUrl());

		// Not registered (code 1): the dialog offers registration.
		agree(a, R.id.ckBox_agree);
		click(a, R.id.btn_goto_find_password_2);
		// The dialog appears only after the server answers, so the test polls until the latest
		// dialog is showing with the register question.
		waitFor(() -> {
			android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && str(R.string.account_ask_register).equals(dialogMessage());
		});
		clickDialog(R.id.dialog_submit);
		// Confirming the dialog opens the first register screen and finishes this one.
		assertOpens(NgiRegister1Activity.class, next(a));
		assertTrue(a.isFinishing());

		// The network is checked first.
		NgiFindPassword1Activity c = open(NgiFindPassword1Activity.class, new Intent());
		networkOff();
		click(c, R.id.btn_goto_find_password_2);
		assertEquals(str(R.string.toast_network_error), lastToast());
	}

	@Test
	public void stepTwoChecksTheInputsAndShowsTheServerErrors() {
		registered(PHONE, "oldpass1");
		NgiFindPassword2Activity b = step2(PHONE);
		// Submitting an empty form fails first on the SMS code.
		click(b, R.id.gdtitle_rightBtn);
		assertEquals(str(R.string.toast_sms_empty), lastToast());
		type(b, R.id.et_input_sms_id, "1234");
		// Five characters are refused as a new password, and this check comes before the
		// confirmation is compared.
		type(b, R.id.et_input_new_pwd_id, "short");
		click(b, R.id.gdtitle_rightBtn);
		assertEquals(str(R.string.toast_new_pwd_invalid), lastToast());
		type(b, R.id.et_input_new_pwd_id, "newpass1");
		// A confirmation that differs from the new password gets its own toast.
		type(b, R.id.et_input_pwd_again, "newpass2");
		click(b, R.id.gdtitle_rightBtn);
		assertEquals(str(R.string.toast_new_pwd_not_match), lastToast());

		// A code asked within the minute: the server refuses and the countdown stops at once.
		call(cb -> VolleyFactory.create(app, Object.class).requestSmsCode(PHONE, "2", cb));
		Button getCode = (Button) b.findViewById(R.id.btn_get_sms_id);
		String label = getCode.getText().toString();
		// A code was already requested through the API just above, so this click is the second
		// request for the phone.
		click(b, R.id.btn_get_sms_id);
		waitForToast(str(R.string.tip_sms_msg1));
		// Five idle seconds are short of a full countdown, so an enabled button with its original
		// label shows the refusal stopped it.
		idleFor(Duration.ofSeconds(5));
		assertTrue(getCode.isEnabled());
		assertEquals(label, getCode.getText().toString());

		// A wrong code: the server's text.
		String wrong = server.lastSmsCode(PHONE).equals("1111") ? "2222" : "1111";
		type(b, R.id.et_input_sms_id, wrong);
		type(b, R.id.et_input_pwd_again, "newpass1");
		// Clearing toasts keeps an earlier toast from satisfying the wait below.
		ShadowToast.reset();
		click(b, R.id.gdtitle_rightBtn);
		// Only a fragment of the server's own message is matched, as the toast carries the
		// server's text rather than a resource string.
		waitFor(() -> lastToast() != null && lastToast().contains("无效"));
		// A refused reset starts no screen.
		assertNull(next(b));
	}
}
