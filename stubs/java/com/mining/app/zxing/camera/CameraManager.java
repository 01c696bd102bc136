package com.mining.app.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the barcode-scanner's camera manager. There is no camera: the "camera" is an
 * image file, set with setImageFile(path) or, by default, the system property
 * "zxing.camera.image". openDriver fails with an IOException (as a camera that cannot open)
 * while no readable file is set; while open, each requestFrame() reads the file again as a new
 * frame.
 */
public final class CameraManager {
	public static final String IMAGE_PROPERTY = "zxing.camera.image";

	private static CameraManager cameraManager;
	private static String imageFile = System.getProperty(IMAGE_PROPERTY);

	private boolean open;

	private CameraManager() {
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	/** Points the camera at an image file (null: no camera). */
	public static void setImageFile(String path) {
		imageFile = path;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		String path = imageFile;
		if (path == null || !new File(path).canRead()) {
			throw new IOException("no camera image: " + path);
		}
		open = true;
	}

	public void closeDriver() {
		open = false;
	}

	/** The current frame, or null when the driver is closed or the file can't be read. */
	public Bitmap requestFrame() {
		String path = imageFile;
		if (!open || path == null) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
