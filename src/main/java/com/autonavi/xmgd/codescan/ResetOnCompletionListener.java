/*
 * Rewinds the beep MediaPlayer to position 0 each time it finishes, so the capture screen's next
 * start() replays the sound from the beginning.
 */
package com.autonavi.xmgd.codescan;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

class ResetOnCompletionListener implements OnCompletionListener {

	final MipcaActivityCapture activity;

	ResetOnCompletionListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
