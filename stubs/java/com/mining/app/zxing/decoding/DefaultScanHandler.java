package com.mining.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the barcode-scanner's capture handler, on the main looper. start() asks the
 * callback to draw the viewfinder and decodes a frame from CameraManager (an image file) with
 * ZXing's MultiFormatReader. A decoded frame goes to callback.handleDecode(result, frame) and
 * scanning stops; a frame without a code (or no frame) is retried after RETRY_DELAY_MS, until
 * quit().
 */
public final class DefaultScanHandler extends Handler implements ScanHandler {
	public static final long RETRY_DELAY_MS = 500;
	private static final int MSG_DECODE = 1;

	private final MultiFormatReader reader = new MultiFormatReader();
	private DecodeCallback callback;
	private boolean running;

	public DefaultScanHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void start(ViewfinderView viewfinderView, Vector<BarcodeFormat> decodeFormats,
			String characterSet, DecodeCallback callback) {
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		this.callback = callback;
		running = true;
		callback.drawViewfinder();
		sendEmptyMessage(MSG_DECODE);
	}

	@Override
	public void quit() {
		running = false;
		removeCallbacksAndMessages(null);
	}

	@Override
	public void handleMessage(Message message) {
		if (!running || message.what != MSG_DECODE) {
			return;
		}
		Bitmap frame = CameraManager.get().requestFrame();
		Result result = frame == null ? null : decode(frame);
		if (result != null) {
			running = false;
			callback.handleDecode(result, frame);
		} else {
			if (frame != null) {
				frame.recycle();
			}
			sendEmptyMessageDelayed(MSG_DECODE, RETRY_DELAY_MS);
		}
	}

	private Result decode(Bitmap frame) {
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(width, height, pixels))));
		} catch (ReaderException e) {
			return null;
		} finally {
			reader.reset();
		}
	}
}
