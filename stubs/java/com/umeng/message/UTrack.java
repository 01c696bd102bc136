package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.message.a.a;

/**
 * Stand-in for the Umeng push SDK's message statistics. trackMsgClick counts the clicks
 * (in shared preferences, key "msg_clicks") and logs the message title.
 */
public class UTrack {
	private final SharedPreferences prefs;

	private UTrack(Context context) {
		prefs = context.getSharedPreferences("umeng_track_stub", Context.MODE_PRIVATE);
	}

	public static UTrack getInstance(Context context) {
		return new UTrack(context);
	}

	public void trackMsgClick(a msg) {
		prefs.edit().putInt("msg_clicks", prefs.getInt("msg_clicks", 0) + 1).commit();
		Log.d("UTrack", "message click: " + msg.g);
	}
}
