package com.iflytek.cloud.speech;

/**
 * Stand-in for the iFlytek speech SDK's error type: an error code with a description.
 */
public class SpeechError extends Exception {
	private final int errorCode;

	public SpeechError(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
