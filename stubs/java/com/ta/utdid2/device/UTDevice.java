package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Stand-in for the device-id SDK: getUtdid gives this install's device id, 24 characters of
 * URL-safe base64 made from a random UUID on first use and kept in shared preferences.
 */
public class UTDevice {

	public static synchronized String getUtdid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("utdid_stub", Context.MODE_PRIVATE);
		String id = prefs.getString("utdid", null);
		if (id == null) {
			UUID uuid = UUID.randomUUID();
			ByteBuffer bytes = ByteBuffer.allocate(18);
			bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
			id = Base64.encodeToString(bytes.array(), Base64.URL_SAFE | Base64.NO_WRAP);
			prefs.edit().putString("utdid", id).commit();
		}
		return id;
	}
}
