/*
 * Seeks a finished MediaPlayer back to 0, so MipcaActivityCapture2 can call start() again and play
 * each scan's beep from the top.
 */
package com.autonavi.xmgd.codescan;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

class ResetOnCompletionListener2 implements OnCompletionListener {

	final MipcaActivityCapture2 activity;

	ResetOnCompletionListener2(MipcaActivityCapture2 activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
