/*
 * Tests the settings screen and the About screen. In settings, the start-up notice switch is
 * stored inverted, a debug row stays hidden until About turns it on, and the about row opens
 * About. About shows the version, turns on debug mode after five taps, and asks for confirmation
 * before dialling the hotline. Each reopened screen reads the state back from the preferences.
 */
package com.autonavi.xmgd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.AboutActivity;
import com.autonavi.xmgd.phoneacompany.DaSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings (start-up notice, hidden debug switch, about row) and About (version, taps, hotline). */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest extends ShellTestBase {

	@After
	public void loggingOff() {
		// Logger's state is static and the debug test turns it on, so it is reset after each test.
		Logger.setEnabled(false);
	}

	private DaSettingActivity settings() {
		return open(DaSettingActivity.class, new Intent(app, DaSettingActivity.class));
	}

	@Test
	public void theNoticeSwitchIsStoredTheRightWayRoundAndAboutOpens() {
		prefs.init(); // first start: the notice shows
		DaSettingActivity screen = settings();
		CompoundButton noRemind = (CompoundButton) screen.findViewById(R.id.dasetting_wiperswitch);
		// The switch means "don't remind", so it starts off while the notice shows.
		assertFalse(noRemind.isChecked());
		noRemind.performClick();
		assertFalse(prefs.isRemindWarn());
		// A freshly opened screen must show the stored value checked.
		assertTrue(settings().<CompoundButton>findViewById(R.id.dasetting_wiperswitch).isChecked());
		// The debug row stays hidden until the About taps turn it on.
		assertEquals(View.GONE, screen.findViewById(R.id.set_debug_view).getVisibility());

		screen.findViewById(R.id.set_about_tv).performClick();
		assertEquals(AboutActivity.class.getName(), nextActivity(screen));
	}

	@Test
	public void fiveQuickTapsOnTheVersionShowTheDebugSwitch() {
		AboutActivity about = open(AboutActivity.class, new Intent(app, AboutActivity.class));
		View version = about.findViewById(R.id.about_version_tv);
		assertEquals("1.0", text(about.getWindow().getDecorView(), R.id.about_version_tv));
		// Four taps are not enough; only the fifth turns on debug mode.
		for (int i = 0; i < 4; i++) {
			version.performClick();
		}
		assertFalse(prefs.isShowDebugMode());
		version.performClick();
		assertTrue(prefs.isShowDebugMode());
		assertEquals(str(R.string.toast_show_debug_mode), lastToast());

		DaSettingActivity screen = settings();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.set_debug_view).getVisibility());
		CompoundButton debug = (CompoundButton) screen.findViewById(R.id.dasetting_debugswitch);
		assertFalse(debug.isChecked());
		debug.performClick();
		assertTrue(prefs.isDebugMode());
		// Turning the debug switch on also enables Logger, beyond storing the preference.
		assertTrue(Logger.isEnabled());
		assertTrue(settings().<CompoundButton>findViewById(R.id.dasetting_debugswitch).isChecked());
	}

	@Test
	public void theHotlineIsDialledAfterConfirming() {
		AboutActivity about = open(AboutActivity.class, new Intent(app, AboutActivity.class));
		about.findViewById(R.id.about_call_btn).performClick();
		clickDialog(R.id.dialog_cancel); // the negative button carries "Call"
		Intent dial = next(about);
		// ACTION_DIAL only opens the dialler with the number filled in.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + str(R.string.tx_service_tel_num), dial.getDataString());
	}
}
