/*
 * Receives pushed messages from the Umeng push library in a background intent service, turns each
 * payload into a small destination JSON, and passes it to the rest of the app. onMessage parses
 * the body, builds {"text": destination, "title": ...}, sends an ordered broadcast asking for it
 * to be saved, then either broadcasts it to the running UI or posts a system notification that
 * opens HomePageActivity. It finally stores the JSON in AppPreferences and reports the message
 * through UTrack. Both broadcasts are limited to this app's package, and their action strings live
 * in the nested Action class.
 */
package com.autonavi.xmgd.meng;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;
import com.autonavi.xmgd.util.AppPreferences;
import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;

import java.util.List;

import org.json.JSONObject;

public class DaUmengIntentService extends UmengBaseIntentService {

	public static final String CMN_MESSAGE = "message";
	public static final String KEY_COMMAND = "command";
	
	private Handler mMainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Builds a plain notification that cancels itself when tapped and lights the LED green. The
	 * assignment with = on the first flags line clears all other bits, so FLAG_SHOW_LIGHTS must be
	 * OR-ed in after it, not before.
	 */
	private Notification getNotification(String title){		
		   
		   Notification notification;
		   
		   notification = new Notification (R.drawable.ic_launcher,//图标
		    title,//通知上滚动显示的信息概要
		    System.currentTimeMillis());//通知产生的时间，会在通知信息里显示	
		
		   notification.flags = Notification.FLAG_AUTO_CANCEL;
		   notification.defaults = Notification.DEFAULT_LIGHTS; 		
		
		   notification.ledARGB = Color.GREEN;
		   notification.ledOnMS = 3000;		
		   notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		   
		   return notification;
	   }
	
	/**
	 * Returns the package of the top activity of the first entry from getRunningTasks(10). It
	 * reads index 0 directly, so an empty task list throws.
	 */
	private String getRunningApp(Context context){
		   ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		   List<RunningTaskInfo> taskList = am.getRunningTasks(10);
		   RunningTaskInfo task = taskList.get(0);
		   
		   ComponentName cn = task.topActivity;
		   String packageName = cn.getPackageName();
		   
		   return packageName;
	   }
	
	/**
	 * True only if a process whose name equals this app's package exactly has
	 * IMPORTANCE_FOREGROUND. A null list or no match gives false, and onMessage then falls back to
	 * a system notification.
	 */
	private boolean isAppOnForeground() {
		  ActivityManager activityManager = (ActivityManager) getApplicationContext().
		    getSystemService(Context.ACTIVITY_SERVICE);
		  String packageName = getApplicationContext().getPackageName();
		  List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		  if (appProcesses == null)
		   return false;
		  for (RunningAppProcessInfo appProcess : appProcesses) {
		   if (appProcess.processName.equals(packageName) &&
		     appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		    return true;
		   }
		  }
		  return false;
	}
	
	/**
	 * Tapping opens HomePageActivity with the message JSON in the "content" extra. Request code 0
	 * with FLAG_UPDATE_CURRENT reuses one pending intent, so its extras always hold the latest
	 * message. The title is used for the ticker, EXTRA_TITLE and EXTRA_TEXT; the text argument
	 * reaches only the intent extra.
	 */
	private final void notify(Context context,String title,String text){
		NotificationManager notificationManager = (NotificationManager) context
			    .getSystemService(Context.NOTIFICATION_SERVICE);
			  CharSequence tickerText = title;
			  Intent notificationIntent = new Intent(context, HomePageActivity.class);			 
			  notificationIntent.putExtra("content", text);							 
			  
			  PendingIntent contentIntent = PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);	
			  Notification n = getNotification(title);		
			  n.tickerText = tickerText;
			  // What setLatestEventInfo set (it is gone from the platform since API 23).
			  n.contentIntent = contentIntent;
			  n.extras.putCharSequence(Notification.EXTRA_TITLE, title);
			  n.extras.putCharSequence(Notification.EXTRA_TEXT, tickerText);
			  
			  // Fixed id 117, so each new message replaces the notification already shown instead
			  // of adding another.
			  notificationManager.notify(117, n);
	}
	
	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d("---------", "-----------onMessage----------");
		super.onMessage(context, intent);
		JSONObject json = new JSONObject();
		 try {
			String message = intent.getStringExtra("body");
			
			Logger.logDebug("TAG_1DaUmengPush", "[UmengPush] onMessage message=" + message);
			Log.d("weather", "message = "+message);
			
			// A null or non-JSON body throws here, and the catch at the end skips every later
			// step.
			com.umeng.message.a.a msg = new com.umeng.message.a.a(new JSONObject(message));	
			
			// The n field is parsed again as JSON; msgType and the coordinate strings are read
			// from it.
			JSONObject umessage = new JSONObject(msg.n);
			
			JSONObject dest = new JSONObject();
			String destName = "";
			// optInt gives 0 when msgType is missing, so 0 or any value other than 1 to 3 leaves
			// dest holding only an empty name. A missing coordinate makes optString return "", and
			// parseDouble("") throws. Example:
			// {"msgType":1,"poiX":"116.3","poiY":"39.9","poiName":"A"} gives
			// {"x":116.3,"y":39.9,"name":"A"}.
			int msgType = umessage.optInt("msgType");
			if(msgType == 1){
				dest.put("x", Double.parseDouble(umessage.optString("poiX")));
				dest.put("y", Double.parseDouble(umessage.optString("poiY")));
				destName = umessage.optString("poiName");
			}else if(msgType == 2 || msgType == 3){
				dest.put("x", Double.parseDouble(umessage.optString("destinationX")));
				dest.put("y", Double.parseDouble(umessage.optString("destinationY")));
				destName = umessage.optString("destinationName");
			}
			dest.put("name", destName);
			
			// dest is stored as a string, not a nested object, so receivers must parse the "text"
			// value a second time.
			json.put("text", dest.toString());
			
			// An empty g is replaced by a default that wraps destName in brackets. It is written
			// back into msg, so the notification and the tracking call both see it.
			if(TextUtils.isEmpty(msg.g)){
				msg.g = "收到目的地: ["+destName+"]"; 
			}
			json.put("title", msg.g);
			
			// The save broadcast is sent before the foreground check, so it goes out whether or
			// not the UI is showing.
			Intent i = new Intent(Action.BRAODCATST_UMENG_MESSAGE_SAVEDB);
			i.putExtra("content", json.toString());
			i.setPackage(context.getPackageName());
			context.sendOrderedBroadcast(i, null);	

			
			if(isAppOnForeground()){				
				Intent messageIntent = new Intent(Action.BRAODCATST_UMENG_MESSAGE);
				messageIntent.putExtra("content", json.toString());	
				messageIntent.setPackage(context.getPackageName());
				context.sendOrderedBroadcast(messageIntent,null);	
			}else notify(context,msg.g,json.toString());
			 
			 // Each message overwrites the previously stored one; only the latest is kept.
			 final AppPreferences pref = new AppPreferences(getApplicationContext());
			 pref.setAgooPushMessage(json.toString());
			 UTrack.getInstance(context).trackMsgClick(msg);
			Log.i("DaUmengPush","[UmengPush] onMessage text=" + json.toString());
		} catch (Exception e) {
			// Any failure above, such as bad JSON or a bad number, ends up here, and no broadcast,
			// notification or preference write follows it.
			Logger.logErrorWithTag("recive youmeng message fail ", e);
		}
	}

	/**
	 * Holds the two action strings for the broadcasts sent by onMessage.
	 */
	public static class Action{
		public static final String BRAODCATST_UMENG_MESSAGE = "com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE" ;
		public static final String BRAODCATST_UMENG_MESSAGE_SAVEDB = "com.autonavi.xmgd.navigator.android.hondadacompanion.SAVE_TO_DB" ;
		final DaUmengIntentService owner;

		public Action(DaUmengIntentService service) {
			owner = service;
		}
	}
}
