/*
 * Covers turn-by-turn guidance for a walk to the Drum Tower. It checks the spoken prompts, arrival
 * followed by the return home, the back key, the offer of location settings when GPS is off, and
 * the saved zoom. openGuide goes through the route plan, the whole-route map and its navigation
 * button, then returns a controller for the guide activity. spoken reads the last utterance of the
 * TextToSpeech held by the NaviListener instance, using Robolectric's shadow.
 */
package com.autonavi.xmgd.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import com.amap.api.location.LocationSettings;
import com.amap.api.navi.AMapNaviView;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.MapGuideActivity;
import com.autonavi.xmgd.phoneacompany.MapWholeActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.speech.NaviListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideTest extends MapsTestBase {

	/** Walk to the Drum Tower, whole map, then "start guidance". */
	ActivityController<MapGuideActivity> openGuide() {
		RoutePlanActivity a = openPlan();
		walkTo(DRUM_TOWER);
		// startOff opens the whole-route map, and its navigation button starts the guide.
		startOff();
		MapWholeActivity w = openNext(a, MapWholeActivity.class);
		w.findViewById(R.id.ll_navi_id).performClick();
		return controller(MapGuideActivity.class, next(w));
	}

	/** What the navigation voice said last (its TextToSpeech lives as long as the process). */
	String spoken() throws Exception {
		Field f = NaviListener.class.getDeclaredField("tts");
		f.setAccessible(true);
		return shadowOf((TextToSpeech) f.get(NaviListener.getInstance(app))).getLastSpokenText();
	}

	@Test
	public void guidanceSpeaksAndOnArrivalGoesBackHome() throws Exception {
		ActivityController<MapGuideActivity> g = openGuide(); // GPS on (Robolectric's default)
		MapGuideActivity guide = g.get();
		// The spoken text is the assertion's failure message, so a wrong prompt shows what was
		// said.
		assertTrue(spoken(), spoken().startsWith("Guidance starts"));
		// With GPS on, no dialog may be showing.
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

		// Moving the simulated fix onto the destination brings about arrival.
		LocationSettings.set(DRUM_TOWER.getLatLonPoint().getLatitude(), DRUM_TOWER.getLatLonPoint().getLongitude(),
				"北京市", "010", "110102");
		idle();
		assertTrue(spoken(), spoken().startsWith("You have arrived"));
		// The arrival toast has a custom view, so its text is read from tx_msg_id.
		assertEquals(str(R.string.toast_arrive_destination), text(ShadowToast.getLatestToast().getView(), R.id.tx_msg_id));
		// The return home comes only after a delay, so the clock moves five seconds before the
		// intent is checked.
		idleFor(Duration.ofSeconds(5));
		Intent home = next(guide);
		assertOpens(HomePageActivity.class, home);
		assertEquals("com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_GO_BACK", home.getAction());

		// The back key on the guide must finish it.
		guide.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void withGpsOffItOffersTheLocationSettings() {
		// Allowing only the network provider leaves GPS off when the guide checks it.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED,
				LocationManager.NETWORK_PROVIDER);
		MapGuideActivity guide = openGuide().get();
		assertEquals(str(R.string.gddialog_open_location_msg), dialogMessage());
		// Accepting the dialog opens the system location source settings.
		clickDialog(R.id.dialog_submit);
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", next(guide).getAction());
	}

	@Test
	public void theGuideMapOpensAtTheZoomSavedOnTheLastVisit() {
		// The zoom is saved before the guide opens, and the guide map must start at it.
		prefs.setLastMapZoomLevel(13f);
		MapGuideActivity guide = openGuide().get();
		assertEquals(13f, ((AMapNaviView) guide.findViewById(R.id.simplenavimap)).getMap().getCameraPosition().zoom, 0.01f);
	}
}
