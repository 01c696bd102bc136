package com.autonavi.xmgd.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory store of BitmapCache: each entry counts its bitmap's bytes against the maximum.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache owner;

	BitmapLruCache(BitmapCache owner, int maxBytes) {
		super(maxBytes);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}
