/*
 * Names, lists and deletes cache files kept under the "/DA/" directory of the first storage path
 * returned by DeviceUtils.getStoragePaths. Each new name is "HEAD" plus the current epoch
 * milliseconds. getDateFromFileName parses that number back, and HeadFileFilter matches the marker
 * when files are listed.
 */
package com.autonavi.xmgd.util;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.log.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Date;

public class CacheFiles {
	
	/**
	 * Parses the text after the first "HEAD" as a long, so "HEAD12345" gives 12345; any parse
	 * failure is logged and returns 1.
	 */
	public static long getDateFromFileName(String fileName) {
		try {
			final String head = "HEAD";
			return Long.valueOf(fileName.substring(fileName.indexOf(head) + head.length()));
		} catch (Exception e) {
		}
		Logger.logDebugWithTag("getDateFromFileName exception with bad filename : {?}", fileName);
		return 1;
	}

	public static String getBaseDir() {
		final String sDir = "/DA/";
		ArrayList<String> alsStorage = DeviceUtils.getStoragePaths(GDApplication.getAppContext());
		String sdCardPath = alsStorage.get(0);
		return sdCardPath + sDir;
	}
	
	public static String getFilePath() {
		return getBaseDir() + newFileName();
	}
	
	/**
	 * Creates missing parent directories but not the file itself.
	 */
	public static File newFile() {
		File file = new File(getFilePath());
		if(!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		return file;
	}
	
	/**
	 * Null when the directory is absent or unreadable, as File.listFiles returns.
	 */
	public static File[] listCacheFiles() {
		File dir = new File(getBaseDir());
		FilenameFilter filter = new HeadFileFilter();
		return dir.listFiles(filter);
	}

	public static String newFileName() {
		return "HEAD" + new Date().getTime();
	}

	public static void deleteCacheFiles() {
		File[] list = listCacheFiles();
		if (list != null) {
			if (list.length > 0) {
				for (int i = 0; i < list.length; i++) {
					list[i].delete();
				}
			}
		}
	}
}
