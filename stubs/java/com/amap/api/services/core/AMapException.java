/*
 * Stand-in for the AMap search SDK's AMapException: a search request that cannot be made (here:
 * an invalid parameter such as an empty keyword).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String ERROR_INVALID_PARAMETER = "invalid parameter";

	public AMapException(String message) {
		super(message);
	}
}
