/*
 * Accepts names containing "HEAD" anywhere, the marker CacheFiles puts on cache file names.
 */
package com.autonavi.xmgd.util;

import java.io.File;
import java.io.FilenameFilter;

final class HeadFileFilter implements FilenameFilter {
	@Override
	public boolean accept(File dir, String filename) {
		return filename.contains("HEAD");
	}
}
