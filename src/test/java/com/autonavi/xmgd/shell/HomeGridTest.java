/*
 * Tests the home page's six-item grid with a logged-in user. Items 0 to 5 open search, route plan,
 * cruise, my car, the person centre and the code scan. My car asks the server for the car's
 * position and handles three answers: a position, none, and an ended session. The scan tests feed
 * a generated QR image to the capture screen, or a result straight to the page, and check the
 * server's confirmation and the refusals.
 */
package com.autonavi.xmgd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.GridView;

import com.amap.api.maps.model.LatLng;
import com.autonavi.xmgd.codescan.MipcaActivityCapture;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.MapCarPositionActivity;
import com.autonavi.xmgd.phoneacompany.MapCruiseActivity;
import com.autonavi.xmgd.phoneacompany.PersonCenterActivity;
import com.autonavi.xmgd.phoneacompany.RoutePlanActivity;
import com.autonavi.xmgd.phoneacompany.SearchActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mining.app.zxing.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The home page's grid: each item's screen, my car, and the code scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest extends ShellTestBase {

	@Test
	public void eachItemOpensItsScreen() {
		login(PHONE);
		HomePageActivity page = home();
		Class<?>[] screens = { SearchActivity.class, RoutePlanActivity.class, MapCruiseActivity.class, null,
				PersonCenterActivity.class, MipcaActivityCapture.class };
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] != null) {
				// Index 3, my car, is skipped because it waits on the server; the tests below
				// cover it.
				tapHomeItem(page, i);
				assertEquals(screens[i].getName(), nextActivity(page));
			}
		}
		// The scan item is started for a result, and its request code is expected to be 3.
		assertEquals(3, shadowOf(page).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void myCarOpensTheMapAtTheCarsPosition() {
		login(PHONE);
		HomePageActivity page = home();
		tapHomeItem(page, 3);
		Intent map = waitForNext(page);
		assertOpens(MapCarPositionActivity.class, map);
		LatLng car = map.getParcelableExtra("carPostion");
		// The position must match to six decimals (delta 1e-6).
		assertEquals(39.908823, car.latitude, 1e-6);
		assertEquals(116.397470, car.longitude, 1e-6);
	}

	@Test
	public void myCarWithoutPositionWithAnEndedSessionAndCancelled() {
		login("13700137000"); // the server has no position for it: 1009
		HomePageActivity page = home();
		tapHomeItem(page, 3);
		waitForToast(str(R.string.toast_can_not_find_car));

		// The car now has a position, so an answer would open the map unless the cancel below
		// wins.
		server.reportCarPosition("13700137000", 39.9, 116.4);
		((GridView) page.findViewById(R.id.gv_home_items_id)).performItemClick(null, 3, 3);
		// Back on the wait dialog before the answer is delivered: its cancel listener runs now (Dialog.cancel
		// would post it behind an answer that may already wait on the main looper).
		Dialog wait = ShadowDialog.getLatestDialog();
		shadowOf(wait).getOnCancelListener().onCancel(wait);
		wait.dismiss();
		// Running the looper, waiting half a second for the server thread and running it again
		// lets a late answer arrive and be dropped; no screen may start.
		idle();
		sleep(500);
		idle();
		assertNull(next(page));

		prefs.setSessionId("SID=ended"); // a session the server no longer knows: 14
		tapHomeItem(page, 3);
		// The logout path toasts and starts the logout screen, so the test waits for the start
		// before checking both.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(str(R.string.toast_been_logout), lastToast());
		assertEquals(ACTION_LOGOUT, nextActivity(page));
	}

	private Intent startScan(HomePageActivity page) {
		tapHomeItem(page, 5);
		// The page started this screen for a result, so the intent is taken from that list to pair
		// with receiveResult.
		return shadowOf(page).getNextStartedActivityForResult().intent;
	}

	/**
	 * Encodes the text as a 240 by 240 QR code, with black where the matrix is set and white
	 * elsewhere. It writes the image as a temporary PNG, deleted when the JVM exits, and returns
	 * its path for the capture screen's camera manager.
	 */
	private static String qrImage(String text) throws Exception {
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 240; y++) {
			for (int x = 0; x < 240; x++) {
				img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		File f = File.createTempFile("carcode", ".png");
		f.deleteOnExit();
		ImageIO.write(img, "png", f);
		return f.getPath();
	}

	@Test
	public void aScannedCarCodeLogsTheCarIn() throws Exception {
		login(PHONE);
		HomePageActivity page = home();
		String code = server.issueQrCode();
		CameraManager.setImageFile(qrImage(code));
		// silent ringer: no beep (its sound file descriptor needs java.io opened to Robolectric)
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Intent scan = startScan(page);
		MipcaActivityCapture capture = open(MipcaActivityCapture.class, scan);
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		// Robolectric's fake holder only records callbacks, so the test fires surfaceCreated
		// itself to start decoding.
		for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(preview.getHolder());
		}
		waitFor(capture::isFinishing);
		// The capture's result is handed back to the page, as the framework would on finish.
		shadowOf(page).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		waitForToast(str(R.string.toast_login_success));
		assertEquals(PHONE, server.qrConfirmedBy(code));
		// used once: the same code is refused
		shadowOf(page).receiveResult(startScan(page), Activity.RESULT_OK, new Intent().putExtra("result", code));
		waitForToast(str(R.string.invalidqrcode));
	}

	@Test
	public void unsafeCodesAreRefused() {
		login(PHONE);
		HomePageActivity page = home();
		shadowOf(page).receiveResult(startScan(page), Activity.RESULT_OK,
				new Intent().putExtra("result", "http://host/code"));
		// A plain web address is refused on the device with its own toast, not the server's
		// invalidqrcode one.
		assertEquals(str(R.string.toast_invalid_qr_code), lastToast());
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Wraps the checked exception so the tests need not declare it.
			throw new RuntimeException(e);
		}
	}
}
