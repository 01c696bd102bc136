/*
 * onCreate wires the header rows and the popup's buttons to this activity's onClick, draws the
 * stored user, then asks the server for fresh user info through UserInfoCallback. A head change
 * runs as a chain: the head button opens the popup, a popup button launches the camera or the
 * gallery with its request code, onActivityResult turns the reply into a bitmap, cropHead squares
 * and shrinks it, and uploadHead writes it to the cache folder before calling uploadAvatar.
 * settings is taken from the inherited account field in onCreate, before showUserInfo reads it.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.BitmapCache;
import com.autonavi.xmgd.util.CacheFiles;
import com.autonavi.xmgd.view.GDDialog;
import com.autonavi.xmgd.view.GDTitle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Person center: the stored user's nickname, phone and head, the push switch, rows to the
 * favourites, history, received destinations and settings, a new head from the camera or the
 * gallery, and logout.
 */
public class PersonCenterActivity extends GDActivity implements View.OnClickListener {
	/**
	 * Request codes that let onActivityResult tell a camera reply from a gallery reply.
	 */
	private static final int REQUEST_TAKE_PHOTO = 1;
	private static final int REQUEST_PICK_PHOTO = 2;
	// Side of the square head that is cropped, saved and uploaded.
	private static final int HEAD_SIZE = 120;

	/**
	 * Assigned from account in onCreate; showUserInfo and the push switch both read it.
	 */
	AppPreferences settings;
	private TextView nickText;
	private TextView telText;
	private ImageLoader imageLoader;
	private PopupWindow photoWindow;

	/**
	 * Redraws the header from the stored user (called again once the server's user info is saved).
	 */
	void showUserInfo() {
		UserInfo user = settings.getUserInfo();
		// With no stored user the header keeps whatever the layout shows.
		if (user == null) {
			return;
		}
		nickText.setText(user.nickname);
		telText.setText(user.phone_no);
		if (!TextUtils.isEmpty(user.avatar)) {
			// The default head is shown while the image loads and again if loading fails; 60 by 60
			// caps the decoded size.
			imageLoader.get(user.avatar, ImageLoader.getImageListener(
					(ImageView) findViewById(R.id.personHeadBtn),
					R.drawable.default_person_head, R.drawable.default_person_head), 60, 60);
		}
	}

	@Override
	public void onClick(View v) {
		// One handler serves both the page's rows and the popup's buttons, so each id is tested in
		// turn.
		int id = v.getId();
		if (id == R.id.pc_fav_tv) {
			startActivity(new Intent(this, MyFavActivity.class));
		} else if (id == R.id.pc_his_tv) {
			startActivity(new Intent(this, HistoryDestinationActivity.class));
		} else if (id == R.id.pc_rec_tv) {
			startActivity(new Intent(this, ReceivedDestinationActivity.class));
		} else if (id == R.id.pc_set_tv) {
			startActivity(new Intent(this, DaSettingActivity.class));
		} else if (id == R.id.pc_logout_btn) {
			GDDialog.Builder builder = new GDDialog.Builder(this);
			builder.setMessage(R.string.dialog_logout_message);
			builder.setPositiveButton(R.string.dialog_logout_confirm, new ConfirmDismissListener(this));
			builder.setNegativeButton(R.string.dialog_logout_cancel, new DismissDialogListener(this));
			builder.show();
		} else if (id == R.id.personHeadBtn) {
			// The popup is anchored to the page's root layout and placed at its bottom edge with
			// no offset.
			photoWindow.showAtLocation((View) findViewById(R.id.pc_layout), Gravity.BOTTOM, 0, 0);
		} else if (id == R.id.btn_take_photo) {
			// The popup is closed before the camera opens, so it is not still showing when the
			// user returns.
			photoWindow.dismiss();
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
		} else if (id == R.id.btn_pick_photo) {
			photoWindow.dismiss();
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(pick, REQUEST_PICK_PHOTO);
		} else if (id == R.id.btn_cancel) {
			photoWindow.dismiss();
		}
	}

	/**
	 * The camera hands back a small bitmap under "data"; the gallery hands back the image's uri.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a reply without data leaves the head unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap picked = null;
		// If the camera reply has no extras, picked stays null and nothing is uploaded.
		if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
			picked = (Bitmap) data.getExtras().get("data");
		} else if (requestCode == REQUEST_PICK_PHOTO && data.getData() != null) {
			// The stream is closed by try-with-resources; any read error is logged and picked
			// stays null.
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				picked = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Logger.logErrorWithTag("pick photo", e);
			}
		}
		// decodeStream returns null for content it cannot decode, so only a real bitmap is
		// cropped.
		if (picked != null) {
			uploadHead(cropHead(picked));
		}
	}

	// The largest centred square, scaled to HEAD_SIZE.
	private Bitmap cropHead(Bitmap src) {
		// For a 640 by 480 image, size is 480, the crop starts at x 80 and y 0, and the 480 square
		// is then scaled to 120.
		int size = Math.min(src.getWidth(), src.getHeight());
		Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - size) / 2,
				(src.getHeight() - size) / 2, size, size);
		// The true flag asks for filtering, which smooths the downscale.
		return Bitmap.createScaledBitmap(square, HEAD_SIZE, HEAD_SIZE, true);
	}

	// The upload sends the first HEAD file of the cache folder, so it holds only this one.
	private void uploadHead(Bitmap head) {
		// The old files must be deleted before the new one is created, or the upload could pick up
		// an older head.
		CacheFiles.deleteCacheFiles();
		File file = CacheFiles.newFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 is ignored.
			head.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			Logger.logErrorWithTag("save head", e);
			// If the file cannot be written, no upload is attempted.
			return;
		}
		// No file is passed; the upload reads the file just written, and the bitmap goes to the
		// callback.
		VolleyFactory.create(getApplicationContext(), UserInfo.class).uploadAvatar(
				new AvatarUploadCallback(this, head));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_center);
		settings = account;
		((GDTitle) findViewById(R.id.gdtitle)).setText(R.string.title_activity_person_center);
		nickText = (TextView) findViewById(R.id.personNick);
		telText = (TextView) findViewById(R.id.personTel);
		// Heads load through the shared request queue and the shared bitmap cache.
		imageLoader = new ImageLoader(VolleyQueueHolder.getQueue(), BitmapCache.getInstance());
		int[] clickable = { R.id.pc_fav_tv, R.id.pc_his_tv, R.id.pc_rec_tv, R.id.pc_set_tv,
				R.id.pc_logout_btn, R.id.personHeadBtn };
		for (int id : clickable) {
			findViewById(id).setOnClickListener(this);
		}

		View photoView = getLayoutInflater().inflate(R.layout.selectpic_popupwindow, null);
		photoView.findViewById(R.id.btn_take_photo).setOnClickListener(this);
		photoView.findViewById(R.id.btn_pick_photo).setOnClickListener(this);
		photoView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		// The true flag makes the popup focusable, so it takes key input such as back while it is
		// shown.
		photoWindow = new PopupWindow(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		CompoundButton pushSwitch = (CompoundButton) findViewById(R.id.agoo_info_id);
		// The stored flag records the switch as off, so the switch shows its inverse.
		pushSwitch.setChecked(!settings.isSwitchOff());
		pushSwitch.setOnCheckedChangeListener(new PersonCenterToggleListener(this));

		// The stored user is shown first so the header is filled before the server replies.
		showUserInfo();
		VolleyFactory.create(getApplicationContext(), UserInfo.class).fetchUserInfo(
				new UserInfoCallback(this));
	}
}
