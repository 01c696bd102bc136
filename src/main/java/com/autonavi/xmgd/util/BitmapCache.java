/*
 * Serves as Volley's image cache, holding bitmaps in an LRU memory cache behind one shared
 * instance. putBitmap compares each URL with the logged-in user's avatar from AppPreferences. On a
 * match it also writes the bitmap as a PNG file through CacheFiles and keeps the date derived from
 * that file's name in cacheTime. All other bitmaps go only to memory.
 */
package com.autonavi.xmgd.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCache implements ImageCache {
	private LruCache<String, Bitmap> bitmaps = new BitmapLruCache(this, 10485760);
	private static BitmapCache instance;
	private long cacheTime;

	private BitmapCache() {
	}

	/**
	 * Created on the first call and reused afterwards, so every caller shares the same memory
	 * cache.
	 */
	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public void clearCache() {
		Logger.logDebugWithTag("remove all bitmap cache", new Object[0]);
		this.bitmaps.evictAll();
	}

	public Bitmap getBitmap(String url) {
		Logger.logDebugWithTag("get bitmap cache with url : {?} && cache:{?}",
				new Object[] { url, this.bitmaps.get(url) });
		return this.bitmaps.get(url);
	}

	public void putBitmap(String url, Bitmap bitmap) {
		Logger.logDebugWithTag("put bitmap cache with url : {?}",
				new Object[] { url });
		File file = null;
		AppPreferences appPre = new AppPreferences(
				GDApplication.getAppContext());
		// The user is read from preferences on every put, so a login or logout affects the next
		// image stored.
		UserInfo user = appPre.getUserInfo();
		// The current user's avatar is also written to a cache file
		if (user != null && url.contains(user.avatar)) {
			// Existing cache files are deleted first. A new file is then created, and any file
			// already at that path is removed before writing.
			CacheFiles.deleteCacheFiles();
			file = CacheFiles.newFile();
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fOut = null;
			try {
				try {
					fOut = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					this.cacheTime = CacheFiles.getDateFromFileName(file
							.getName());
					this.bitmaps.put(url, bitmap);
					Logger.logDebugWithTag("write bitmap file with url : {?}",
							new Object[] { url });
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					if (fOut != null) {
						try {
							fOut.flush();
							fOut.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
			} finally {
				if (fOut != null) {
					try {
						fOut.flush();
						fOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			this.bitmaps.put(url, bitmap);
		}
	}
}
