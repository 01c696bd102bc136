/*
 * Static helpers for Android device and environment queries: a device identifier with fallbacks,
 * timestamp formatting, MD5 hex digests, appending text to a log file, network and package
 * queries, and a list of external storage roots. The methods share no state; each queries the
 * Context or system services at call time. getStoragePaths feeds CacheFiles, which uses its first
 * entry as the base of the cache directory.
 */
package com.autonavi.xmgd.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;

import com.autonavi.xmgd.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

public class DeviceUtils {
	public static String getCurrentTimestamp() {
		return formatDate(new Date());
	}

	/**
	 * Tries the telephony device id, then the build serial, then the Wi-Fi MAC without colons,
	 * moving to the next source on a null or empty result; a fixed constant string is returned
	 * when all are empty, so the result is never null.
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice = tm.getDeviceId();
		if (tmDevice == null || tmDevice.length() <= 0) {
			tmDevice = getSerialNumber();
		}
		if (tmDevice == null || tmDevice.length() <= 0) {
			tmDevice = getMacAddress(context);
		}

		if (tmDevice == null || tmDevice.equalsIgnoreCase("")) {
			tmDevice = "123456789012345";
		}
		return tmDevice;
	}

	
	/**
	 * Returns null instead of throwing when the id is unknown or the lookup fails.
	 */
	public static String getStringResource(Context context, int strID) {
		String str = null;
		try {
			str = context.getResources().getString(strID);
		} catch (Exception e) {
		}
		return str;
	}

	/**
	 * Produces 14 digits, year first down to seconds, in the default time zone; a new formatter is
	 * built per call, so no instance is shared across threads.
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(date);
	}
	
	public static String md5Hex(byte[] data) {
		byte[] bytes = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(data);
			bytes = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
		// Each byte is masked to 0..255 and padded to two lowercase hex digits, so 0x0A gives "0a"
		// and -1 gives "ff", making a 32-character string from the 16-byte digest.
		StringBuilder builder = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			if (((int) b & 0xFF) < 0x10) {
				builder.append("0");
			}
			builder.append(Integer.toHexString((int) b & 0xFF));
		}
		return builder.toString();
	}
	
	/**
	 * Appends info plus CRLF to logAbsolutePath/weatherResp/logcat_name, creating the directory
	 * and file as needed; write failures are swallowed.
	 */
	public static void writeLogFile(String logcat_name, String info, String logAbsolutePath) {
		String logcat_path = logAbsolutePath 
				+ File.separator + "weatherResp" 
				+ File.separator;
		Logger.logDebugWithTag("[writeLog] : logcat_path = ",logcat_path);
		String date = android.text.format.DateFormat.format("yyyy-MM-dd kk:mm:ss", 
				System.currentTimeMillis()).toString();
		String logInfo = "";
		logInfo += date + ":" + "(Demo_WriteFile)  " + info;
		logInfo+="\n";
		File logFile = null;
		File dir = new File(logcat_path);
		if(!dir.exists())
			dir.mkdirs();
		FileOutputStream outputStream = null;
		try {
			logFile = new File(logcat_path + logcat_name);
			if(!logFile.exists()) logFile.createNewFile();
			outputStream = new FileOutputStream(logFile,true);
			outputStream.write((info+"\r\n").getBytes());
			outputStream.flush();
		} catch(Exception e){
		} finally {
			try {
				if(outputStream!=null) outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses find, so a match anywhere in s passes: "a1b" with "\\d" is true.
	 */
	public static boolean matchesPattern(String s, String regex) {
		return Pattern.compile(regex).matcher(s).find();
	}

	private static String getSerialNumber() {
		String serial = null;

		// Build.SERIAL is read only on API 9 and later; the NoSuchFieldError catch covers runtimes
		// without the field.
		if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
			try {
				serial = Build.SERIAL;
			} catch (NoSuchFieldError e) {
			}
		}

		return serial;
	}

	/**
	 * True as soon as any reported network is in the CONNECTED state.
	 */
	public static boolean isNetworkConnected(final Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != connectivity) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (null != info && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static String getAppVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo.versionName;
	}

	
	/**
	 * Chooses one of three strategies by API level. From 19, the primary external storage comes
	 * first, then each OBB directory not under it, so the extra entries are app-specific OBB paths
	 * on other volumes: with primary /storage/emulated/0, /storage/emulated/0/Android/obb/x is
	 * skipped and /storage/sdcard1/Android/obb/x is kept. From 12 to 18, hidden StorageManager
	 * methods are called by reflection and only mounted volumes are kept. If getObbDirs returns
	 * null or reflection throws, control falls to the last branch, which returns the primary path
	 * when mounted and otherwise null.
	 */
	public static ArrayList<String> getStoragePaths(Context context) {
		String state = null;
		if(android.os.Build.VERSION.SDK_INT >= 19) {
			File[] files = context.getObbDirs();
			if(files != null) {
				Logger.logDebugWithTag("[Tool] enumExternalStroragePath : files = ", files.length);
				ArrayList<String> pathList = new ArrayList<String>();
				String innerFile = Environment.getExternalStorageDirectory().toString();
				Logger.logDebugWithTag("[Tool] enumExternalStroragePath : innerFile = ", innerFile);
				pathList.add(innerFile);
				innerFile += "/";
				String filePath;
				for (File file : files) {
					if (file != null) {
						filePath = file.getAbsolutePath();
						Logger.logDebugWithTag("[Tool] enumExternalStroragePath : file.getAbsolutePath() = ", filePath);
						Logger.logDebugWithTag("[Tool] enumExternalStroragePath : filePath.indexOf(innerFile) = ", filePath.indexOf(innerFile));
						if (filePath.indexOf(innerFile) < 0)
							pathList.add(filePath);
					}
				}
				return pathList;
			}
		} else 
		if (android.os.Build.VERSION.SDK_INT >= 12) {
			StorageManager sm = (StorageManager) context
					.getSystemService(Context.STORAGE_SERVICE);
			try {
					Method getVolumeList = StorageManager.class
							.getMethod("getVolumeList");
					Method getVolumeState = StorageManager.class.getMethod(
							"getVolumeState", new Class[]{String.class});
					Object[] voluems = (Object[]) getVolumeList.invoke(sm);
					ArrayList<String> pathList = new ArrayList<String>();
					for (Object volume : voluems) {
						Method getPath = volume.getClass().getMethod("getPath");
						String path = (String) getPath.invoke(volume);
						state = (String) getVolumeState.invoke(sm,
								getPath.invoke(volume));
						if (path != null && state != null
								&& state.equals(Environment.MEDIA_MOUNTED)) {
							pathList.add(path);
						}
					}
					return pathList;
			} catch (Exception e) {			
			}
		}
		state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			ArrayList<String> pathList = new ArrayList<String>();
			pathList.add(Environment.getExternalStorageDirectory().toString());
			return pathList;
		}
		return null;
	}
	
	private static String getMacAddress(final Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (null != wifi) {
			WifiInfo info = wifi.getConnectionInfo();
			if (null != info) {
				String macAddress = info.getMacAddress();
				if (null != macAddress) {
					// Strips colons, so aa:bb:cc:dd:ee:ff becomes aabbccddeeff.
					macAddress = macAddress.trim().replaceAll(":", "");
				}
				return macAddress;
			}
		}
		return null;
	}

}
