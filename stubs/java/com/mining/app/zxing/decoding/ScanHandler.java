package com.mining.app.zxing.decoding;

import com.google.zxing.BarcodeFormat;
import com.mining.app.zxing.view.ViewfinderView;

import java.util.Vector;

/**
 * Stand-in for the barcode-scanner's capture handler: start scanning frames for the given
 * formats (null: all) and character set (null: default), reporting to the callback; quit stops.
 */
public interface ScanHandler {
	void start(ViewfinderView viewfinderView, Vector<BarcodeFormat> decodeFormats,
			String characterSet, DecodeCallback callback);

	void quit();
}
