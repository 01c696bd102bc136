/*
 * create and getInstance both return the same shared instance, built from the first context passed
 * and holding its application context when there is one. initialize must run before anything can
 * be spoken: until tts exists, onGetNavigationText drops every text. start and stop only open and
 * close that gate, and stop also cuts off speech already in progress.
 */
package com.autonavi.xmgd.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navi.listener.NaviListenerAdapter;

/**
 * The navigation voice: one shared listener that GDService adds to AMapNavi. While started (the
 * guidance screen is open) it speaks each navigation text with the platform TextToSpeech.
 */
public class NaviListener extends NaviListenerAdapter {

	private static NaviListener instance;

	private final Context context;
	private TextToSpeech tts;
	private boolean started = false;

	private NaviListener(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized NaviListener create(Context context) {
		if (instance == null) {
			instance = new NaviListener(context);
		}
		return instance;
	}

	public static NaviListener getInstance(Context context) {
		return create(context);
	}

	public void initialize() {
		if (tts == null) {
			tts = new TextToSpeech(context, null);
		}
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
		if (tts != null) {
			tts.stop();
		}
	}

	@Override
	public void onCalculateRouteSuccess() {
	}

	@Override
	public void onCalculateRouteFailure(int errorCode) {
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		Logger.logDebugWithTag("NaviListener onGetNavigationText type = {?} text = {?} started = {?}", type, text, started);
		if (started && tts != null && text != null) {
			// QUEUE_ADD plays each text after the ones already queued; the utterance id is "navi"
			// followed by the type, for example "navi2".
			tts.speak(text, TextToSpeech.QUEUE_ADD, null, "navi" + type);
		}
	}
}
