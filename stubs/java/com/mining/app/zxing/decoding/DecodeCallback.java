package com.mining.app.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * Stand-in for the barcode-scanner's capture-screen contract: what a scan handler calls back
 * on the screen (redraw the viewfinder; a decoded result with the frame it came from).
 */
public interface DecodeCallback {
	void drawViewfinder();

	void handleDecode(Result result, Bitmap barcode);
}
