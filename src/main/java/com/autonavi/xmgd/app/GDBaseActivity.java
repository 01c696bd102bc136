/*
 * Base activity that locks portrait orientation without a title bar and offers reused toasts,
 * blocking dialogs and error-code messages. Only the most recent dialog from showConfirmDialog or
 * showMessageDialog is kept in currentDialog, which dismissCurrentDialog closes. Both dialog
 * methods cancel pending toasts first.
 */
package com.autonavi.xmgd.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.toast.CenterToast;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDDialog;

import java.util.List;

@SuppressWarnings("deprecation")
public class GDBaseActivity extends Activity {
	/**
	 * The last dialog shown; a newer one replaces the reference without dismissing the old one.
	 */
	private GDDialog currentDialog;
	private Toast shortToast;
	private Toast qrToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.logDebugWithTag("{?} onCreate is Init :{?}", this, GDApplication.isInitialized());
		// requestWindowFeature has to precede setContentView, so subclasses must set their content
		// only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.logDebugWithTag("{?} onDestroy isFinishing=  {?}", this, isFinishing());
	}

	/**
	 * True only when the top activity of the most recent task belongs to this package; an empty
	 * task list counts as background.
	 */
	private boolean isAppInForeground() {
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		return !tasks.isEmpty()
				&& tasks.get(0).topActivity.getPackageName().equals(getPackageName());
	}

	protected GDDialog showAlertDialog(int resId, DialogInterface.OnClickListener ok) {
		String message = DeviceUtils.getStringResource(getApplicationContext(), resId);
		return showConfirmDialog(message, ok);
	}
	
	/**
	 * The only button is the negative one, wired to ok. The dialog starts non-cancelable, though
	 * callers may change that on the returned dialog.
	 */
	protected GDDialog showConfirmDialog(String message, DialogInterface.OnClickListener ok) {
		cancelToasts();
		GDDialog.Builder builder = new GDDialog.Builder(this);
		builder.setMessage(message);
		builder.setNegativeButton(getString(R.string.btn_diglog_cancel), ok);
		currentDialog = builder.create();
		currentDialog.setCancelable(false);
		currentDialog.show();
		return currentDialog;
	}

	/**
	 * Drops the message silently while the app is in the background. One Toast is reused, so new
	 * text replaces the old instead of queuing.
	 */
	public final void showToast(String msg) {
		if (!isAppInForeground()) {
			Logger.logDebugWithTag( "showToast isApplicationBroughtToBackground reuurn ");
			return;
		} else if (shortToast == null) {
			shortToast = Toast.makeText(getApplicationContext(), "",
					Toast.LENGTH_SHORT);
		}
		Logger.logDebugWithTag( "showToast   msg= {?} ", msg);
		shortToast.setText(msg);
		shortToast.show();
	}
	
	public final void showQrMessage(String msg) {
		if(qrToast == null){
			qrToast = new CenterToast(this);
		}	
		String notice = msg;
		// A message containing that phrase is replaced by the localized invalidqrcode string.
		if ( msg != null && msg.contains("二维码无效")) 
			notice = this.getString(R.string.invalidqrcode);
		qrToast.setText(notice);
		qrToast.show();
	}

	/**
	 * Has no buttons and is not cancelable, so it stays until dismissCurrentDialog or the caller
	 * dismisses it.
	 */
	protected GDDialog showMessageDialog(String msg) {
		cancelToasts();
		GDDialog.Builder builder = new GDDialog.Builder(
				this);
		builder.setMessage(msg);
		currentDialog = builder.create();
		currentDialog.setCancelable(false);
		currentDialog.show();
		return currentDialog;
	}

	public final void showToastRes(int resId) {
		String content = getResources().getString(resId);
		showToast(content);
	}
	public final void showQrMessageRes(int resId) {
		String content = getResources().getString(resId);
		showQrMessage(content);
	}
	protected GDDialog showMessageDialogRes(int resId) {
		String msg = DeviceUtils.getStringResource(getApplicationContext(),resId);
		return showMessageDialog(msg);
	}

	/**
	 * Returns true when the code has a message here: -900 and -1 show the network error, -901 an
	 * unknown error, 4 a password failure, 5 an existing user name. Any other code returns false
	 * so the caller can handle it.
	 */
	public boolean handleErrorCode(int errorCode) {
		boolean result = true;
		if (errorCode == -900) {
			showQrMessageRes(R.string.toast_network_error);
			
		}else if(errorCode == -1){
			showQrMessageRes(R.string.toast_network_error);
		} else if (errorCode == -901) {
			showQrMessageRes(R.string.toast_unkonw_error);
		} else if (errorCode == 4) {
			showQrMessageRes(R.string.text_passwd_failed);
		} else if(errorCode == 5){
			showQrMessageRes(R.string.text_username_already_exisit);
		} else {
			result = false;
		}
		return result;
	}

	protected void cancelToasts() {

		if (shortToast != null)
			shortToast.cancel();
		if (qrToast != null)
			qrToast.cancel();
	}
	public void dismissCurrentDialog() {
		if (currentDialog != null)
			currentDialog.dismiss();
	}
}
