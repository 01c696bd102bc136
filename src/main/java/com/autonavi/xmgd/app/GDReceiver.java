/*
 * Receives pushed destinations: for the save-to-database action it stores the raw content in
 * preferences, parses a point name and coordinates from it, and writes that point into the
 * received-POI table, updating an existing row or inserting a new one. The phone number attached
 * to the point comes from the logged-in user, or else from the most recent user.
 */
package com.autonavi.xmgd.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.util.RecentUser;

import org.json.JSONException;
import org.json.JSONObject;

public class GDReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		Log.i("DaUmengPush", "[UmengPush] onReceive content="
				+ intent.getStringExtra("content"));

		// Any other action is ignored once the content has been logged.
		if (intent.getAction().equals(
				"com.autonavi.xmgd.navigator.android.hondadacompanion.SAVE_TO_DB")) {

			String msg = intent.getStringExtra("content");
			if (msg != null && msg.length() > 0) {
				AppPreferences pf = new AppPreferences(context);
				pf.setAgooPushMessage(msg);

				PoiInfo poi = new PoiInfo();
				try {
					// The content is nested JSON: a "text" field holds a string that is itself an
					// object with "name", "x" and "y". A missing key or bad JSON ends in the catch
					// with nothing written to the table, though the raw message was already
					// stored.
					JSONObject  json = new JSONObject(msg);
					String text = json.getString("text");
					JSONObject  dest = new JSONObject(text);
					String name = dest.getString("name");
					double x = dest.getDouble("x");
					double y = dest.getDouble("y");
					poi.setName(name);
					poi.setX(PoiConverter.degreesToMicro(x));
					poi.setY(PoiConverter.degreesToMicro(y));

					UserInfo userInfo = new AppPreferences(GDApplication.getAppContext()).getUserInfo();
					if(userInfo != null){
						poi.setPhone_no(userInfo.phone_no);
					}
					else{
						RecentUser recentUser = new AppPreferences(GDApplication.getAppContext()).getRecentUser();
						if(poi != null && recentUser != null && recentUser.phoneNo != null){
							poi.setPhone_no(recentUser.phoneNo);
						}
					}

					PoiDao poidao = new PoiDao(GDApplication.getAppContext(),PoiTable.revPoiTable); 
					if(poidao.mergeExisting(poi)){
						poidao.update(poi);
					}
					else{
						poidao.insert(poi);
					}

				} catch (JSONException e) {
					Logger.logErrorWithTag("Dialog DLG_AGOO", e);
					e.printStackTrace();
				}
			}
		}
	}
}
