/*
 * Disables a button while the countdown runs and shows the seconds left, then restores the text
 * and colour that attach captured. attach must be called before start; without it, onTick and
 * onFinish change nothing.
 */
package com.autonavi.xmgd.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

@SuppressLint({ "NewApi" })
public class ButtonCountDownTimer extends CountDownTimer {
	private Button button;
	private Context context;
	private String originalText;
	private int originalColor;

	public ButtonCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public void attach(Context context, Button button) {
		this.context = context;
		this.button = button;
		this.originalText = this.button.getText().toString();
		this.originalColor = this.button.getCurrentTextColor();
	}

	public void onFinish() {
		if ((this.context != null) && (this.button != null)) {
			this.button.setText(this.originalText);
			this.button.setTextColor(this.originalColor);

			this.button.setClickable(true);
			this.button.setEnabled(true);
			this.button.setAlpha(1.0F);
		}
	}

	public void onTick(long millisUntilFinished) {
		if ((this.context != null) && (this.button != null)) {
			this.button.setClickable(false);
			this.button.setEnabled(false);

			this.button.setTextColor(Color.GRAY);
			// Integer division gives whole seconds, so 59500 ms left shows as （59）.
			this.button.setText("（" + millisUntilFinished / 1000L + "）");
		}
	}
}
