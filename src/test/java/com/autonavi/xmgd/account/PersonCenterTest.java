/*
 * Reaches the person centre the way a user does, from the home page's grid, and checks what it
 * shows and does. The tests cover the profile refreshed from the server, the row buttons, the push
 * switch, an avatar picked from the gallery or the camera and uploaded, and logout with and
 * without a reachable server. openFromHome stores the home page and its controller in fields so
 * the logout test can later hand the logout intent to that same home page. The last test works on
 * the bitmap cache directly, with no user logged in.
 */
package com.autonavi.xmgd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.DaSettingActivity;
import com.autonavi.xmgd.phoneacompany.HistoryDestinationActivity;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.phoneacompany.MyFavActivity;
import com.autonavi.xmgd.phoneacompany.PersonCenterActivity;
import com.autonavi.xmgd.phoneacompany.ReceivedDestinationActivity;
import com.autonavi.xmgd.util.BitmapCache;
import com.autonavi.xmgd.util.CacheFiles;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** Person centre (from the home grid), its avatar and the logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest extends AccountTestBase {

	/**
	 * Set by openFromHome and read by the logout test, which delivers the logout intent through
	 * the controller.
	 */
	HomePageActivity home;
	ActivityController<HomePageActivity> homeController;

	/** The home page, then its "me" item, as the user reaches the person centre. */
	PersonCenterActivity openFromHome() {
		// This is the restart action that a successful login uses, so home opens as it would after
		// logging in.
		Intent restart = new Intent("com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_RESTART");
		restart.setClass(app, HomePageActivity.class);
		homeController = controller(HomePageActivity.class, restart);
		home = homeController.get();
		// Drains whatever home starts when it opens, so the next started intent is the person
		// centre's.
		while (next(home) != null) {
		}
		tapHomeItem(home, 4);
		return openNext(home, PersonCenterActivity.class);
	}

	@Test
	public void showsTheUserRefreshedFromTheServerOpensItsRowsAndSwitchesPush() {
		UserInfo user = login(PHONE);
		String serverNick = user.nickname;
		// The local copy gets a stale nickname, so the nickname shown and saved can only match the
		// server's after a refresh.
		user.nickname = "old name";
		prefs.setUserInfo(user);

		PersonCenterActivity pc = openFromHome();
		assertEquals(PHONE, text(pc, R.id.personTel));
		waitFor(() -> serverNick.equals(text(pc, R.id.personNick)));
		assertEquals(serverNick, prefs.getUserInfo().nickname);

		// Parallel arrays: the row id at index i must open the screen at the same index.
		int[] rows = { R.id.pc_fav_tv, R.id.pc_his_tv, R.id.pc_rec_tv, R.id.pc_set_tv };
		Class<?>[] screens = { MyFavActivity.class, HistoryDestinationActivity.class,
				ReceivedDestinationActivity.class, DaSettingActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(pc, rows[i]);
			assertEquals(screens[i].getName(), next(pc).getComponent().getClassName());
		}

		CompoundButton push = (CompoundButton) pc.findViewById(R.id.agoo_info_id);
		PushAgent agent = PushAgent.getInstance(app);
		// Enabled first so the switch starts checked; each click then flips both the saved
		// switch-off flag and the agent.
		agent.enable();
		assertTrue(push.isChecked());
		push.performClick();
		assertTrue(prefs.isSwitchOff());
		assertFalse(agent.isEnabled());
		push.performClick();
		assertFalse(prefs.isSwitchOff());
		assertTrue(agent.isEnabled());
	}

	@Test
	public void aPickedPhotoIsCroppedSavedUploadedAndShown() throws Exception {
		login(PHONE);
		PersonCenterActivity pc = openFromHome();
		// Waits for the server refresh to fill in the nickname before the avatar flow starts.
		waitFor(() -> !text(pc, R.id.personNick).isEmpty());

		click(pc, R.id.personHeadBtn);
		// The head button shows a popup; choosing the gallery hides it and starts a pick that
		// waits for a result.
		PopupWindow window = shadowOf(app).getLatestPopupWindow();
		assertTrue(window.isShowing());
		window.getContentView().findViewById(R.id.btn_pick_photo).performClick();
		assertFalse(window.isShowing());
		Intent pick = shadowOf(pc).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// The gallery hands back a 300 x 200 picture.
		File picture = new File(app.getCacheDir(), "picked.png");
		// A real PNG is written, so the file Uri handed back points at data that can be decoded.
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(pc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		// An avatar URL under the test server's base URL shows that the upload finished and the
		// user was saved.
		waitFor(() -> {
			UserInfo u = prefs.getUserInfo();
			return u.avatar != null && u.avatar.startsWith(server.baseUrl());
		});
		String avatar = prefs.getUserInfo().avatar;
		// The server's own profile must carry the same URL.
		Object onServer = call(cb -> VolleyFactory.create(app, UserInfo.class).fetchUserInfo(cb));
		assertEquals(avatar, ((UserInfo) onServer).avatar);
		// The cropped head is shown and kept in the cache folder.
		ImageView head = (ImageView) pc.findViewById(R.id.personHeadBtn);
		// The head is shown 120 pixels wide rather than the picked image's 300, so the displayed
		// bitmap is the processed one.
		waitFor(() -> head.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 120);
		// Exactly one file is left in the cache folder after the gallery flow.
		assertEquals(1, CacheFiles.listCacheFiles().length);

		// The camera hands back its small picture under "data".
		click(pc, R.id.personHeadBtn);
		// The same popup instance serves the second choice.
		window.getContentView().findViewById(R.id.btn_take_photo).performClick();
		Intent take = shadowOf(pc).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
		shadowOf(pc).receiveResult(take, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
		// The new upload replaces the avatar URL saved after the gallery pick.
		waitFor(() -> !avatar.equals(prefs.getUserInfo().avatar));
	}

	@Test
	public void logoutEndsTheSessionClearsTheUserAndOpensLogin() throws Exception {
		login(PHONE);
		PersonCenterActivity pc = openFromHome();
		// A cache file and notification 117 are set up so the logout can be seen to remove both.
		File head = CacheFiles.newFile();
		assertTrue(head.createNewFile());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(117, new Notification());

		click(pc, R.id.pc_logout_btn);
		assertEquals(str(R.string.dialog_logout_message), dialogMessage());
		// Cancelling the confirm dialog starts nothing.
		clickDialog(R.id.dialog_cancel);
		assertNull(next(pc));

		click(pc, R.id.pc_logout_btn);
		clickDialog(R.id.dialog_submit);
		// Submitting ends the session on the server before the logout intent is checked.
		waitFor(() -> server.liveSession(PHONE) == null);
		Intent logout = waitForNext(pc);
		assertEquals(ACTION_LOGOUT, logout.getAction());
		// The logout deleted the cache file and cancelled the notification.
		assertFalse(head.exists());
		assertNull(shadowOf(nm).getNotification(117));

		// The home page (singleTask) gets the logout, clears the user and opens the login screen.
		homeController.newIntent(logout);
		// Delivering the logout as a new intent through the controller is what clears the saved
		// user on the home page.
		assertNull(prefs.getUserInfo());
		Intent login = next(home);
		// Skips any other intents the home page started until the login one; a null ends the loop
		// and fails the next assertion.
		while (login != null && !ACTION_LOGIN.equals(login.getAction())) {
			login = next(home);
		}
		assertNotNull(login);
		assertTrue(home.isFinishing());
	}

	@Test
	public void aFailedLogoutShowsItsMessageAndClosesItsDialog() {
		login(PHONE);
		PersonCenterActivity pc = openFromHome();
		// With the server stopped, the logout request fails with a network error.
		server.stop();
		click(pc, R.id.pc_logout_btn);
		clickDialog(R.id.dialog_submit);
		waitForToast(str(R.string.toast_network_error));
		// The confirm dialog is closed, the user is kept and no screen opens.
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(prefs.getUserInfo());
		assertNull(next(pc));
	}

	@Test
	public void anImageLoadedWithNoUserIsCached() {
		assertNull(prefs.getUserInfo());
		Bitmap image = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		// The image stored under this key is read back as the same instance while no user is
		// logged in.
		BitmapCache.getInstance().putBitmap("#W60#H60#S7http://127.0.0.1/avatar/a.png", image);
		assertSame(image, BitmapCache.getInstance().getBitmap("#W60#H60#S7http://127.0.0.1/avatar/a.png"));
	}
}
