/*
 * Drives the two-screen registration against the test server. step1 types a phone, ticks the
 * agreement and taps next, and the tests wait for what follows. A free phone goes on to the second
 * screen, requests a code, reads it from the server and registers, ending on the login action with
 * the password stored on the server. The other tests walk the local checks in the order each
 * screen applies them. They then check the server's answers for a phone that is already registered
 * and for a wrong code.
 */
package com.autonavi.xmgd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.NgiFindPassword1Activity;
import com.autonavi.xmgd.phoneacompany.NgiRegister1Activity;
import com.autonavi.xmgd.phoneacompany.NgiRegister2Activity;
import com.autonavi.xmgd.phoneacompany.ShowProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** NGI register: NgiRegister1Activity -> NgiRegister2Activity -> login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTestBase {

	/**
	 * Returns the first screen right after the tap, without waiting; callers wait for the dialog
	 * or the next intent themselves.
	 */
	NgiRegister1Activity step1(String phone) {
		NgiRegister1Activity a = open(NgiRegister1Activity.class, new Intent());
		type(a, R.id.usernameEt, phone);
		agree(a, R.id.cb_agree);
		click(a, R.id.nextBtn);
		return a;
	}

	@Test
	public void registersAFreePhoneWithItsCodeAndOpensLogin() {
		Intent next = waitForNext(step1(NEW_PHONE));
		assertOpens(NgiRegister2Activity.class, next);
		assertEquals(NEW_PHONE, next.getStringExtra("phone"));
		NgiRegister2Activity b = open(NgiRegister2Activity.class, next);

		click(b, R.id.timeBtn);
		// The code button disables at once on the click.
		assertFalse(b.findViewById(R.id.timeBtn).isEnabled());
		waitFor(() -> server.lastSmsCode(NEW_PHONE) != null);
		type(b, R.id.checkcodeEt, server.lastSmsCode(NEW_PHONE));
		type(b, R.id.passwordEt, "secret12");
		type(b, R.id.passwordsureEt, "secret12");
		click(b, R.id.success1Btn);

		Intent login = waitForNext(b);
		assertEquals(ACTION_LOGIN, login.getAction());
		assertEquals(str(R.string.tx_register_success2), lastToast());
		// The server holds the new password, not just the screen change.
		assertEquals("secret12", server.passwordOf(NEW_PHONE));
	}

	@Test
	public void stepOneChecksItsInputsAndOffersFindPasswordForARegisteredPhone() {
		NgiRegister1Activity a = open(NgiRegister1Activity.class, new Intent());
		click(a, R.id.nextBtn);
		assertEquals(str(R.string.toast_phone_empty), lastToast());
		// Ten digits are refused as invalid.
		type(a, R.id.usernameEt, "1390013900");
		click(a, R.id.nextBtn);
		assertEquals(str(R.string.toast_phone_invalid), lastToast());
		type(a, R.id.usernameEt, NEW_PHONE);
		click(a, R.id.nextBtn);
		assertEquals(str(R.string.toast_agree_required), lastToast());
		click(a, R.id.protocal);
		// The agreement link opens the protocol screen.
		assertOpens(ShowProtocolActivity.class, next(a));

		// Registering the phone on the server first makes step one find it taken.
		registered(PHONE, "oldpass1");
		NgiRegister1Activity c = step1(PHONE);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& str(R.string.tip_register_phone_exist).equals(dialogMessage()));
		// Nothing starts until the dialog is answered; confirming then opens the first
		// find-password screen and finishes this one.
		assertNull(next(c));
		clickDialog(R.id.dialog_submit);
		assertOpens(NgiFindPassword1Activity.class, next(c));
		assertTrue(c.isFinishing());

		// The network is cut last so the earlier steps still reach the server; a fresh screen then
		// only toasts the network error.
		networkOff();
		click(open(NgiRegister1Activity.class, new Intent()), R.id.nextBtn);
		assertEquals(str(R.string.toast_network_error), lastToast());
	}

	@Test
	public void stepTwoChecksItsInputsAndShowsTheServerErrors() {
		registered(PHONE, "oldpass1");
		// The second screen is opened directly, with the phone extra the first screen would pass.
		Intent toStep2 = new Intent().putExtra("phone", PHONE);
		NgiRegister2Activity b = open(NgiRegister2Activity.class, toStep2);
		click(b, R.id.success1Btn);
		assertEquals(str(R.string.toast_sms_empty), lastToast());
		type(b, R.id.checkcodeEt, "1234");
		// Five characters fail the password check before the confirmation is compared.
		type(b, R.id.passwordEt, "12345");
		click(b, R.id.success1Btn);
		assertEquals(str(R.string.toast_new_pwd_invalid), lastToast());
		type(b, R.id.passwordEt, "secret12");
		type(b, R.id.passwordsureEt, "secret13");
		click(b, R.id.success1Btn);
		assertEquals(str(R.string.toast_new_pwd_not_match), lastToast());

		// The phone is registered already: the code is refused (4) and the countdown stops at once.
		Button getCode = (Button) b.findViewById(R.id.timeBtn);
		// The label is kept so the test can prove the countdown was reset rather than left
		// running.
		String label = getCode.getText().toString();
		click(b, R.id.timeBtn);
		waitForToast(str(R.string.tip_register_phone_exist));
		// Five idle seconds end no full countdown, so an enabled button with its label shows the
		// refusal stopped it.
		idleFor(Duration.ofSeconds(5));
		assertTrue(getCode.isEnabled());
		assertEquals(label, getCode.getText().toString());

		// register answers "用户已存在" for it, and "验证码无效" for a wrong code of a free phone.
		type(b, R.id.passwordsureEt, "secret12");
		// With the confirmation now matching, every local check passes and the server refuses the
		// registered phone.
		click(b, R.id.success1Btn);
		waitForToast(str(R.string.tx_register_error_exist));
		// A second screen for the free phone submits a code the server never sent.
		NgiRegister2Activity c = open(NgiRegister2Activity.class, new Intent().putExtra("phone", NEW_PHONE));
		type(c, R.id.checkcodeEt, "1234");
		type(c, R.id.passwordEt, "secret12");
		type(c, R.id.passwordsureEt, "secret12");
		// Clears earlier toasts so that only this submit's toast can satisfy the wait.
		ShadowToast.reset();
		click(c, R.id.success1Btn);
		waitForToast(str(R.string.tx_register_error_no_accord));
		// Neither refused screen starts anything.
		assertNull(next(b));
		assertNull(next(c));
	}
}
