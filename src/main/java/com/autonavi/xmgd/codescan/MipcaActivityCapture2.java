/*
 * Shows a camera preview that decodes barcodes and hands the first decoded text back to the
 * activity that launched it. Camera start follows the preview surface. onResume opens the camera
 * directly when hasSurface says the surface survived; otherwise surfaceCreated does it. Both
 * routes go through initCamera, which opens the CameraManager driver and starts one
 * DefaultScanHandler with this activity as its DecodeCallback. onPause stops and drops that
 * handler and closes the driver, so each resume starts scanning afresh. A successful decode beeps,
 * vibrates, stores the text under "result" with RESULT_OK and finishes.
 */
package com.autonavi.xmgd.codescan;

import android.app.Activity;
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

public class MipcaActivityCapture2 extends Activity implements Callback, DecodeCallback {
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
		
		hasLogin = getIntent().getBooleanExtra("hasLogin", true);
		// CameraManager.get() in onResume and onPause relies on this init having run first.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		viewfinderView.setHasLogin(hasLogin); //相机取景器
		
		title = (GDTitle) findViewById(R.id.gdtitle);
		title.setText(R.string.title_activity_Mipca_Capture);

		hasSurface = false;
		
		inactivityTimer = new InactivityTimer(this); //非活动计时器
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
		// The handler is quit and cleared before the driver closes, so the next initCamera builds
		// a new handler instead of keeping the stopped one.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		CameraManager.get().closeDriver();  //camera close
	}

	@Override
	protected void onResume() {
		super.onResume();

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The surface still exists, so surfaceCreated() won't be called;
			// init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// Both are reset to null on every resume, and initCamera hands them to the handler
		// unchanged.
		decodeFormats = null;
		characterSet = null;

		this.playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; vibrate is switched on below whatever the
		// ringer mode is.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			this.playBeep = false;
		}
		initBeepSound();
		this.vibrate = true;
		
	}

	private void initBeepSound() {
		// The player is created once; later resumes reuse it, and it is released only in
		// onDestroy.
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
						file.getLength());
				file.close();
				beepPlayer.setVolume(0.10f, 0.10f);
				beepPlayer.prepare();
			} catch (IOException e) {
				// A failed load leaves beepPlayer null, which playBeepAndVibrate checks before
				// starting it.
				beepPlayer = null;
			}
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// A handler that is already running is kept, so a repeat call opens the driver again but
		// starts no second handler.
		if (handler == null) {
			handler = new DefaultScanHandler();
			handler.start(viewfinderView, decodeFormats, characterSet, this);
		}
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only the first creation after a destroy opens the camera; hasSurface lets onResume take
		// over when the surface was kept.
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
		//释放barcode图象
		if(!barcode.isRecycled()){
			// The preview bitmap is freed straight away, since only the text of result is used.
			barcode.recycle();
		}
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture2.this, "Scan failed!", Toast.LENGTH_SHORT).show();
		} else {
			// 数据返回
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", resultString);
			
			resultIntent.putExtras(bundle);
			this.setResult(RESULT_OK, resultIntent);
		}
		// Finishing happens on both branches, so an empty decode ends the screen without setting
		// RESULT_OK.
		MipcaActivityCapture2.this.finish();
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
			vibrator.vibrate(200); //振动200ms
		}
	}
	
	private final OnCompletionListener completionListener = new ResetOnCompletionListener2(this);
}
