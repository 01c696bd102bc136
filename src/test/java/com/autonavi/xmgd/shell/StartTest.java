/*
 * Robolectric tests of what happens when the app starts. Each test starts WarnActivity with the
 * intent a launcher sends, then follows where it leads: the notice and its no-remind box, which is
 * stored in prefs; the hop to login; for a stored user, the path through LogoActivity to the home
 * page; and the terms screens. The tests set the state they need, such as the stored login, the
 * remind flag and GDApplication's initialized flag, before calling launch(), because WarnActivity
 * picks its path from that state.
 */
package com.autonavi.xmgd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.LogoActivity;
import com.autonavi.xmgd.phoneacompany.ServiceClauseActivity;
import com.autonavi.xmgd.phoneacompany.ShowProtocolActivity;
import com.autonavi.xmgd.phoneacompany.WarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Launcher: the start-up notice, then login or Logo -> home; the terms screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ShellTestBase {

	private WarnActivity launch() {
		// The MAIN action with the LAUNCHER category is the intent a launcher icon sends, so
		// WarnActivity runs as it does on a cold start.
		return open(WarnActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	@Test
	public void firstStartShowsTheNoticeAndGoesToLogin() {
		WarnActivity warn = launch();
		assertTrue(text(warn.getWindow().getDecorView(), R.id.warn_tv).contains(str(R.string.tx_service_clause)));
		assertEquals(1, ((ViewGroup) warn.findViewById(R.id.gdtitle)).getChildCount()); // its layout once
		((CheckBox) warn.findViewById(R.id.cb_no_remind_id)).setChecked(true);
		warn.findViewById(R.id.shell_warn_ensure_btn).performClick();

		assertFalse(prefs.isRemindWarn());
		assertEquals(ACTION_LOGIN, nextActivity(warn));
		assertTrue(warn.isFinishing());
		// the next start goes on at once
		WarnActivity again = launch();
		// With the reminder cleared, the notice's checkbox is never shown and the activity
		// finishes at once, so the start passes straight through.
		assertNull(again.findViewById(R.id.cb_no_remind_id));
		assertTrue(again.isFinishing());
	}

	@Test
	public void confirmingWithoutTheBoxKeepsTheNotice() {
		WarnActivity warn = launch();
		warn.findViewById(R.id.shell_warn_ensure_btn).performClick();
		assertTrue(prefs.isRemindWarn());
		assertNotNull(launch().findViewById(R.id.cb_no_remind_id));
	}

	@Test
	public void aStoredUserGoesThroughLogoToTheHomePage() {
		login(PHONE);
		// The notice is turned off and the initialized flag cleared, so this launch passes the
		// notice and LogoActivity must do the initialization itself, which the next assertions
		// check.
		prefs.setRemindWarn(false);
		GDApplication.setInitialized(false);
		WarnActivity warn = launch();
		LogoActivity screen = openNext(warn, LogoActivity.class);
		assertTrue(GDApplication.isInitialized());
		// Besides setting the flag, the start is expected to start GDService as its next started
		// service.
		assertOpens(GDService.class, shadowOf(app).getNextStartedService());
		Intent home = next(screen);
		assertEquals("com.autonavi.xmgd.navigator.android.ACTION_HOME", home.getAction());
		assertTrue(screen.isFinishing());
		// The implicit ACTION_HOME intent that LogoActivity sent is opened as delivered, which
		// checks that HomePageActivity accepts it and keeps running.
		HomePageActivity page = open(HomePageActivity.class, home);
		assertFalse(page.isFinishing());
	}

	@Test
	public void theTermsLinkOpensTheTermsAndTheAgreementPageComesFromTheServer() {
		WarnActivity warn = launch();
		TextView message = (TextView) warn.findViewById(R.id.warn_tv);
		// The first clickable span in the notice text is taken as the terms link, so adding a span
		// ahead of it would make this test click the wrong one.
		ClickableSpan[] link = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
		link[0].onClick(message);
		ServiceClauseActivity clause = openNext(warn, ServiceClauseActivity.class);
		assertTrue(clause.getWindow().getDecorView().findViewById(R.id.gdtitle).isShown());

		ShowProtocolActivity protocol = open(ShowProtocolActivity.class, new Intent(app, ShowProtocolActivity.class));
		ShadowWebView page = shadowOf((android.webkit.WebView) protocol.findViewById(R.id.webview_id));
		// The agreement page is expected to be loaded from the stub server's base URL plus the
		// terms path, not from a bundled file.
		assertEquals(server.baseUrl() + "/terms/userterms.do", page.getLastLoadedUrl());
	}

	@Test
	public void aFetchByUrlGoesToTheGivenUrl() {
		// the start's config address answers {"result":true}: no parser, so the callback gets null
		assertEquals("null", call(cb -> VolleyFactory.create(app, Object.class).fetchByUrl(ApiConfig.configUrl, cb)));
	}
}
