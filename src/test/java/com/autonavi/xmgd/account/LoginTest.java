/*
 * Exercises the SMS-code login screen against the test server. The tests open the screen through
 * the ACTION_LOGIN intent, type a phone, request a code, read it back from the server and submit
 * it. The checks cover the local phone and code checks, the get-code countdown and its reset on a
 * server refusal, and a refused connection. They also cover what a success leaves behind: the
 * saved user, the recent phone, a live server session and a single home page. The last test points
 * the API at a throwaway HTTP server to see how a bare session cookie is stored.
 */
package com.autonavi.xmgd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

/** SMS-code login (LoginActivity, the app's ACTION_LOGIN). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

	/**
	 * The implicit login action is limited to this app's package.
	 */
	LoginActivity openLogin() {
		Intent login = new Intent(ACTION_LOGIN);
		login.setPackage(app.getPackageName());
		return open(LoginActivity.class, login);
	}

	Button button(LoginActivity a, int id) {
		return (Button) a.findViewById(id);
	}

	@Test
	public void logsInWithTheCodeTheServerSentAndEndsOnOneHomePage() {
		LoginActivity a = openLogin();
		Button login = button(a, R.id.btn_login_id);
		Button getCode = button(a, R.id.btn_require_verification_code_id);
		// Login starts disabled while both fields are empty.
		assertFalse(login.isEnabled());

		type(a, R.id.et_phone_id, PHONE);
		click(a, R.id.btn_require_verification_code_id);
		// The label reads 59s straight after the click, so the countdown starts from 59 without
		// waiting for the server.
		assertEquals("59s", getCode.getText().toString());
		assertFalse(getCode.isEnabled());
		waitFor(() -> server.lastSmsCode(PHONE) != null);

		// A phone alone is not enough; the button enables only once a code is also typed.
		assertFalse(login.isEnabled());
		type(a, R.id.et_verification_code_id, server.lastSmsCode(PHONE));
		assertTrue(login.isEnabled());
		click(a, R.id.btn_login_id);
		// A successful login finishes the screen; the wait covers the server round trip.
		waitFor(() -> a.isFinishing());

		Intent home = next(a);
		assertOpens(HomePageActivity.class, home);
		// The home page is started with its restart action rather than a plain launch.
		assertEquals("com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_RESTART", home.getAction());
		UserInfo user = prefs.getUserInfo();
		assertEquals(PHONE, user.phone_no);
		// The saved user must have a uid, and the server must hold a live session for the phone.
		assertTrue(user.uid != null && server.liveSession(PHONE) != null);
		assertEquals(PHONE, prefs.getRecentUser().phoneNo);

		// The home page marks the app initialised and opens no second home page.
		GDApplication.setInitialized(false);
		// The flag was cleared just above, so the next assertion proves the home page itself sets
		// it.
		HomePageActivity homePage = open(HomePageActivity.class, home);
		assertTrue(GDApplication.isInitialized());
		// Drains every intent the home page started; none may target HomePageActivity again, and
		// an intent with no component counts as not targeting it.
		for (Intent i; (i = next(homePage)) != null; ) {
			assertFalse(i.toString(), HomePageActivity.class.getName().equals(
					i.getComponent() == null ? null : i.getComponent().getClassName()));
		}

		// The next login screen offers the recent phone.
		assertEquals(PHONE, text(openLogin(), R.id.et_phone_id));
	}

	@Test
	public void getCodeChecksThePhoneCountsDownAndResetsOnTheLimitError() {
		LoginActivity a = openLogin();
		Button getCode = button(a, R.id.btn_require_verification_code_id);
		String label = getCode.getText().toString();

		// This phone has eleven digits yet is still refused, so the phone check is more than a
		// length check; the button stays enabled because no request was made.
		type(a, R.id.et_phone_id, "12800138000");
		click(a, R.id.btn_require_verification_code_id);
		assertEquals(str(R.string.tx_input_legal_phone_number), lastToast());
		assertTrue(getCode.isEnabled());

		type(a, R.id.et_phone_id, PHONE);
		click(a, R.id.btn_require_verification_code_id);
		waitFor(() -> server.lastSmsCode(PHONE) != null);
		// From 59s, 30 idle seconds leave 29s; 30s is also accepted to allow for where a tick
		// falls.
		idleFor(Duration.ofSeconds(30));
		assertTrue(getCode.getText().toString().matches("(29|30)s"));
		assertFalse(getCode.isEnabled());
		// Another 30 seconds take the total past the 59-second start, so the label returns and the
		// button is enabled again.
		idleFor(Duration.ofSeconds(30));
		assertEquals(label, getCode.getText().toString());
		assertTrue(getCode.isEnabled());

		// A second code within the minute: the server refuses (10001), the countdown stops at once.
		click(a, R.id.btn_require_verification_code_id);
		waitForToast(str(R.string.toast_error_sms_max_times));
		// Five seconds later the label is already back, so the error ended the countdown.
		idleFor(Duration.ofSeconds(5));
		assertEquals(label, getCode.getText().toString());
		assertTrue(getCode.isEnabled());
	}

	@Test
	public void loginRefusesAShortPhoneAShortCodeAndAWrongCode() {
		// A code is requested through the API first, so the server has one on record for the
		// wrong-code case.
		call(cb -> VolleyFactory.create(app, Boolean.class).getSmsCode(PHONE, cb));
		LoginActivity a = openLogin();

		// Ten digits: the phone is refused even though a four-digit code is typed.
		type(a, R.id.et_phone_id, "1380013800");
		type(a, R.id.et_verification_code_id, "1234");
		click(a, R.id.btn_login_id);
		assertEquals(str(R.string.tx_input_legal_phone_number), lastToast());

		type(a, R.id.et_phone_id, PHONE);
		// A three-digit code is refused locally with the same invalid-code toast that the server's
		// refusal later produces.
		type(a, R.id.et_verification_code_id, "123");
		click(a, R.id.btn_login_id);
		assertEquals(str(R.string.tx_invalid_vc_code), lastToast());

		// Picks whichever of the two fixed codes differs from the server's, so this code is wrong
		// in every run.
		String wrong = server.lastSmsCode(PHONE).equals("1111") ? "2222" : "1111";
		type(a, R.id.et_verification_code_id, wrong);
		ShadowToast.reset();
		click(a, R.id.btn_login_id);
		waitForToast(str(R.string.tx_invalid_vc_code));
		// A wrong code leaves the screen open, saves no user and opens no server session.
		assertFalse(a.isFinishing());
		assertNull(prefs.getUserInfo());
		assertNull(server.liveSession(PHONE));
	}

	@Test
	public void aRefusedConnectionIsANetworkErrorForTheCodeAndTheLogin() {
		LoginActivity a = openLogin();
		server.stop(); // no connection: the code request answers -900, the login -1
		type(a, R.id.et_phone_id, PHONE);
		click(a, R.id.btn_require_verification_code_id);
		waitForToast(str(R.string.toast_network_error));
		// The network error puts the get-code button straight back to enabled.
		assertTrue(button(a, R.id.btn_require_verification_code_id).isEnabled());

		type(a, R.id.et_verification_code_id, "1234");
		// Clearing the toast from the code request lets the wait below see the login's own toast.
		ShadowToast.reset();
		click(a, R.id.btn_login_id);
		waitForToast(str(R.string.toast_network_error));
		assertFalse(a.isFinishing());
	}

	@Test
	public void aSessionCookieWithoutAttributesIsKept() throws Exception {
		// a login answered with a bare "Set-Cookie: SID=bare" (no "; Path=...")
		HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		bare.createContext("/", ex -> {
			// A minimal success body: result true, code 0 and a profile holding only a uid.
			byte[] body = "{\"result\":true,\"code\":0,\"profile\":{\"uid\":\"1\"}}".getBytes("UTF-8");
			ex.getResponseHeaders().set("Set-Cookie", "SID=bare");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		bare.start();
		try {
			// Port 0 at creation let the system choose a free port, which is read back here to
			// point the API at this server.
			ApiConfig.setBaseUrl("http://127.0.0.1:" + bare.getAddress().getPort());
			Object r = call(cb -> VolleyFactory.create(app, UserInfo.class).verifyMobileCode(PHONE, "1234", "2", "", cb));
			assertTrue(String.valueOf(r), r instanceof UserInfo);
			// The whole name=value pair is stored as the session id even though no attributes
			// follow it.
			assertEquals("SID=bare", prefs.getSessionId());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			bare.stop(0);
		}
	}
}
