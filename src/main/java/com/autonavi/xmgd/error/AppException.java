/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.autonavi.xmgd.error;

/**
 * 异常封装
 */
public class AppException extends Exception {

	public AppException(String message) {
		super(message);
	}
}
