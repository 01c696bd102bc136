/*
 * Stores app settings and cached session data in one private SharedPreferences file opened by the
 * constructor, with a setter and a getter for each key. User, weather and recent-user objects are
 * saved as Gson JSON strings and decoded on read, and passing null to their setters clears the
 * key. The search history is a JSON array string whose entries each hold a keyword and a
 * timestamp, and saving a keyword again moves it to the end. Every write calls commit, so it
 * completes before the setter returns. setUserInfo also updates the recent user, and init must run
 * before isRemindWarn for a new install to read true.
 */
package com.autonavi.xmgd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.dto.aos.WeatherInfo;
import com.autonavi.xmgd.log.Logger;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {
	private Context context;

	public AppPreferences(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(
				"com.autonavi.xmgd.navigator.android.hondadacompanion", Context.MODE_PRIVATE);
	}

	/**
	 * Field initializers run before the constructor body, so the constructor's assignment replaces
	 * this null.
	 */
	private SharedPreferences prefs = null;

	public void setLastMapZoomLevel(float level) {
		this.prefs.edit().putFloat("SHARE_PREFERENCE_LAST_MAP_ZOOM_LEVEL",
				level).commit();
	}

	/**
	 * A non-null user first records its phone_no as the recent user and is then saved as JSON.
	 * Null removes the login info, since putString with null acts as a removal, but it leaves the
	 * recent user in place, so getRecentUser still returns the last phone number.
	 */
	public void setUserInfo(UserInfo userInfo) {
		if (userInfo == null) {
			this.prefs.edit().putString("SHARE_PREFERENCE_LOGIN_INFO", null)
					.commit();
		} else {
			setRecentUser(new RecentUser(this, userInfo.phone_no));
			com.google.gson.Gson gson = new com.google.gson.Gson();

			this.prefs
					.edit()
					.putString("SHARE_PREFERENCE_LOGIN_INFO",
							gson.toJson(userInfo)).commit();
		}
	}

	public void setWeatherInfo(WeatherInfo weatherInfo) {
		if (weatherInfo == null) {
			this.prefs.edit().putString("SHARE_PREFERENCE_WEATHER_INFO", null)
					.commit();
		} else {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			this.prefs
					.edit()
					.putString("SHARE_PREFERENCE_WEATHER_INFO",
							gson.toJson(weatherInfo)).commit();
		}
	}

	/**
	 * Only phoneNo ends up in the JSON, because the owner field is transient and Gson skips it.
	 */
	public void setRecentUser(RecentUser recentUser) {
		if (recentUser == null) {
			this.prefs.edit().putString("SHARE_PREFERENCE_RECENT_USER", null)
					.commit();
		} else {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			this.prefs
					.edit()
					.putString("SHARE_PREFERENCE_RECENT_USER",
							gson.toJson(recentUser)).commit();
		}
	}

	public void setHistoryVersion(String version) {
		this.prefs.edit()
				.putString("SHARE_PREFERENCE_TYPE_HISTORY_VERSION", version)
				.commit();
	}

	public void setRemindWarn(boolean value) {
		this.prefs.edit().putBoolean("SHARE_PREFERENCE_TYPE_REMIND_WARN", value)
				.commit();
	}

	public boolean isRemindWarn() {
		return this.prefs
				.getBoolean("SHARE_PREFERENCE_TYPE_REMIND_WARN", false);
	}

	/**
	 * First start: the start-up warning shows until the user chooses not to be reminded.
	 */
	public void init() {
		// isRemindWarn falls back to false when the key is missing, so this is what makes a first
		// start read true. A stored value, even false, is left untouched.
		if (!this.prefs.contains("SHARE_PREFERENCE_TYPE_REMIND_WARN")) {
			setRemindWarn(true);
		}
	}

	public void setSessionId(String sessionId) {
		this.prefs.edit().putString("SHARE_PREFERENCE_LOGIN_SESSIONID", sessionId)
		.commit();
	}

	public void setDebugMode(boolean isDebug) {
		// Switches logging on or off immediately as well as storing the flag. isDebugMode only
		// reads the stored flag and does not touch the logger.
		Logger.setEnabled(isDebug);
		this.prefs.edit()
				.putBoolean("SHARE_PREFERENCE_TYPE_DEBUG_MODE", isDebug)
				.commit();

	}

	public boolean isDebugMode() {
		return this.prefs.getBoolean("SHARE_PREFERENCE_TYPE_DEBUG_MODE", false);
	}

	public void setShowDebugMode(boolean isShow) {
		this.prefs
				.edit()
				.putBoolean("SHARE_PREFERENCE_TYPE_SHOW_DEBUG_MODE", isShow)
				.commit();
	}

	public boolean isShowDebugMode() {
		return this.prefs.getBoolean("SHARE_PREFERENCE_TYPE_SHOW_DEBUG_MODE",
				false);
	}

	/**
	 * Returns false for null or blank input and for any failure while reading, editing or storing
	 * the list. On success the keyword is the last entry and carries a fresh timestamp.
	 */
	public boolean saveSearchKeyword(String keyWord) {
		if ((keyWord == null) || (keyWord.trim().equals(""))) {
			Logger.logDebugWithTag("saveSearchKeyWord {?} ",
					new Object[] { keyWord });
			return false;
		}
		try {
			JSONArray array = getSearchKeywords();

			int index = 0;
			// When no entry matches, index ends equal to array.length(), and the removal check
			// below relies on that.
			for (; index < array.length(); index++) {
				String temp = array.getJSONObject(index).getString("keyWord");
				if (keyWord.equals(temp)) {
					Logger.logDebugWithTag(
							"saveSearchKeyWord equal  {?}, temp: {?} ",
							new Object[] { keyWord, temp });
					Logger.logDebugValue("saveSearchKeyWord index={?} ",
							Integer.valueOf(index));
					break;
				}
			}

			// Drop the existing entry so the keyword is re-added at the end
			if (index < array.length()) {
				// The matching entry is removed from the array's private values list, which is
				// reached through reflection. If the lookup or access fails, the catch returns
				// false and nothing is saved. Example: with [a, b] stored, saving a gives index 0,
				// the list becomes [b], and the put below makes it [b, a].
				Field valuesField = JSONArray.class
						.getDeclaredField("values");
				valuesField.setAccessible(true);

				List<?> values = (List<?>) valuesField.get(array);
				values.remove(index);
			}

			JSONObject obj = null;
			obj = new JSONObject();
			String dateStr = DeviceUtils.getCurrentTimestamp();

			obj.put("keyWord", keyWord);
			obj.put("keyWordOprtime", dateStr);

			array.put(obj);

			Logger.logDebugWithTag("saveSearchKeyWord {?}, result: {?}",
					new Object[] { keyWord, array });
			
			// The whole list is written as one string, replacing the previous one.
			this.prefs
					.edit()
					.putString("SHARE_PREFERENCE_SEARCH_KEYWORD",
							array.toString()).commit();
		} catch (Exception e) {
			Logger.logErrorWithTag("saveSearchKeyWord error ", e, new Object[0]);
			return false;
		}
		return true;
	}

	public String getSessionId(){
		// Returns an empty string, not null, when no session id has been stored.
		return prefs.getString("SHARE_PREFERENCE_LOGIN_SESSIONID","");
	}
	
	public void setAgooPushMessage(String message) {
		this.prefs.edit()
				.putString("SHARE_PREFERENCE_AGOO_PUSH_MESSAGE", message)
				.commit();
	}

	public void setTrafficStatus(boolean status) {
		this.prefs.edit().putBoolean("SHARE_PREFERENCE_TRAFFICE_STATUS", status)
				.commit();
	}

	public UserInfo getUserInfo() {
		UserInfo userInfo = null;

		String infoStr = this.prefs.getString("SHARE_PREFERENCE_LOGIN_INFO",
				null);
		if (infoStr != null) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			userInfo = gson.fromJson(infoStr, UserInfo.class);
		}

		return userInfo;
	}

	public void setPreLoginAccount(String account) {
		// Null and empty input are both stored as "", so getPreLoginAccount returns "" in those
		// cases, the same as when nothing was saved.
		if (TextUtils.isEmpty(account)) {
			account = "";
		}
		this.prefs.edit().putString("PRE_LOGIN_ACCCOUNT", account).commit();
	}

	/** The person centre's push switch. */
	public void setSwitchOff(boolean switchOff) {
		this.prefs.edit().putBoolean("SHARE_PREFERENCE_SWITCH_OFF", switchOff)
				.commit();
	}

	public boolean isSwitchOff() {
		return this.prefs.getBoolean("SHARE_PREFERENCE_SWITCH_OFF", false);
	}

	public void setMapWholeWalk(boolean mapWholeWalk) {
		this.prefs.edit().putBoolean("MAP_WHOLE_WALK", mapWholeWalk).commit();
	}

	public RecentUser getRecentUser() {
		RecentUser recentUser = null;

		String infoStr = this.prefs.getString("SHARE_PREFERENCE_RECENT_USER",
				null);
		if (infoStr != null) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			recentUser = gson.fromJson(infoStr, RecentUser.class);
		}

		return recentUser;
	}

	public void setMapWholeDriver(boolean mapWholeDriver) {
		this.prefs.edit().putBoolean("MAP_WHOLE_DRIVER", mapWholeDriver)
				.commit();
	}

	public WeatherInfo getWeatherInfo() {
		WeatherInfo weatherInfo = null;
		String infoStr = this.prefs.getString("SHARE_PREFERENCE_WEATHER_INFO",
				null);
		if (infoStr != null) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			weatherInfo = gson.fromJson(infoStr, WeatherInfo.class);
		}
		return weatherInfo;
	}

	/**
	 * Never returns null. A missing key, or text that does not parse as a JSON array, yields a new
	 * empty array, which saveSearchKeyword then appends to.
	 */
	public JSONArray getSearchKeywords() {
		JSONArray array = new JSONArray();
		String array_result = this.prefs.getString(
				"SHARE_PREFERENCE_SEARCH_KEYWORD", null);
		
		if (array_result != null) {
			try {
				array = new JSONArray(array_result);
			} catch (JSONException e) {
				array = new JSONArray();
			}
		}
		return array;
	}

	public void clearSearchKeywords() {
		this.prefs.edit().remove("SHARE_PREFERENCE_SEARCH_KEYWORD").commit();
	}

	public String getAgooPushMessage() {
		return this.prefs.getString("SHARE_PREFERENCE_AGOO_PUSH_MESSAGE", null);
	}

	public boolean isTrafficStatus() {
		return this.prefs.getBoolean("SHARE_PREFERENCE_TRAFFICE_STATUS", false);
	}

	public boolean isMapWholeWalk() {
		return this.prefs.getBoolean("MAP_WHOLE_WALK", false);
	}

	public boolean isMapWholeDriver() {
		return this.prefs.getBoolean("MAP_WHOLE_DRIVER", false);
	}

	public String getUtdid() {
		return this.prefs.getString("SHARE_PREFERENCE_UTDID", null);
	}

	/**
	 * Returns -1.0 until setLastMapZoomLevel has stored a level.
	 */
	public float getLastMapZoomLevel() {
		return this.prefs.getFloat("SHARE_PREFERENCE_LAST_MAP_ZOOM_LEVEL",
				-1.0F);
	}

	public String getPreLoginAccount() {
		return this.prefs.getString("PRE_LOGIN_ACCCOUNT", "");
	}
}
