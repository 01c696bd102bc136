/*
 * Runs a barcode-scanning screen and returns the decoded text to its caller. onCreate inflates the
 * layout and initialises CameraManager and the viewfinder. onResume either opens the camera at
 * once, if the preview surface still exists, or registers this activity as the surface callback so
 * that surfaceCreated opens it. initCamera opens the camera driver and starts a DefaultScanHandler
 * with this activity as its DecodeCallback. hasSurface and handler are the shared state that links
 * these paths, and onPause undoes them by quitting the handler and closing the driver.
 * handleDecode beeps, vibrates, puts the text under the extra key "result" and finishes.
 */
package com.autonavi.xmgd.codescan;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.DecodeCallback;
import com.mining.app.zxing.decoding.DefaultScanHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.decoding.ScanHandler;
import com.autonavi.xmgd.view.GDTitle;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 扫码界面
 */
public class MipcaActivityCapture extends GDActivity implements Callback, DecodeCallback {
	private InactivityTimer inactivityTimer;

	private boolean hasSurface;
	private ScanHandler handler;
	private ViewfinderView viewfinderView;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	/**
	 * 播放音乐的player
	 */
	private MediaPlayer beepPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private GDTitle title;
	//是否已经登录
	private boolean hasLogin = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		
		// Defaults to true when the launching intent carries no "hasLogin" extra; the value is
		// only passed on to the viewfinder.
		hasLogin = getIntent().getBooleanExtra("hasLogin", true);
		
		// This must run before onResume and onPause call CameraManager.get().
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		viewfinderView.setHasLogin(hasLogin);
		
		title = (GDTitle) findViewById(R.id.gdtitle);
		title.setText(R.string.title_activity_Mipca_Capture);

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (beepPlayer != null) {
			beepPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// hasSurface is true only between surfaceCreated and surfaceDestroyed. A surface that
		// outlived the pause gets no new surfaceCreated, so the camera is opened here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// The push-buffer type is what older platform versions need for a camera preview
			// surface; newer ones ignore it.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		this.playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal, such as silent or vibrate, turns the beep off;
		// vibration is enabled below regardless.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			this.playBeep = false;
		}
		initBeepSound();
		this.vibrate = true;
	}

	/**
	 * 初始化扫描成功时的提示音
	 */
	private void initBeepSound() {
		// The player is built once and kept across resumes until onDestroy releases it. On an
		// IOException the field is set back to null, so playBeepAndVibrate skips the sound.
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(0.10f, 0.10f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			// When the driver fails to open, no handler is started, so no decode result can
			// arrive.
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The null check keeps a second handler from starting if initCamera runs again before
		// onPause clears it.
		if (handler == null) {
			handler = new DefaultScanHandler();
			handler.start(viewfinderView, decodeFormats,
					characterSet, this);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	@Override
	public void drawViewfinder() {
		this.viewfinderView.drawViewfinder();
	}

	@Override
	public void handleDecode(Result result, Bitmap barcode) {
		// 释放barcode图象
		if (!barcode.isRecycled()) {
			barcode.recycle();
		}
		inactivityTimer.onActivity();
		playBeepAndVibrate();

		String resultString = result.getText();
		// An empty decoded text shows a toast and sets no result; either way the activity finishes
		// below.
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!",
					Toast.LENGTH_SHORT).show();
		} else {
			// 数据返回
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", resultString);

			resultIntent.putExtras(bundle);
			this.setResult(RESULT_OK, resultIntent);
		}
		MipcaActivityCapture.this.finish();
	}

	/**
	 * 播放音乐，震动
	 */
	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200); // 振动200ms
		}
	}

	/**
	 * 提示音播放完后回到开头
	 */
	private final OnCompletionListener completionListener = new ResetOnCompletionListener(
			this);
}
