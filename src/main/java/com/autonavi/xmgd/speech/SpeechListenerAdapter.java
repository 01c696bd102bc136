/*
 * Implements the speech library's SpeechListener and keeps the NaviListener passed at
 * construction.
 */
package com.autonavi.xmgd.speech;

import android.os.Bundle;

import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechListener;

class SpeechListenerAdapter implements SpeechListener {

    /**
     * The field is package-visible and final, so code in the same package can reach the listener,
     * and it stays fixed for the adapter's lifetime.
     */
    final NaviListener listener;

    SpeechListenerAdapter(NaviListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted(SpeechError error) {
        
    }

    @Override
    public void onData(byte[] data) {
        
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        
    }
}
