package com.iflytek.cloud.speech;

/**
 * Stand-in for the iFlytek speech SDK's error type (the app only receives the type in a listener
 * method).
 */
public class SpeechError extends Exception {
}
