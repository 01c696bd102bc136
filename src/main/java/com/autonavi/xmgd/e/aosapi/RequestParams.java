/*
 * Supplies a request's plain string parameters and its FileParam-typed parameters as two separate
 * maps.
 */
package com.autonavi.xmgd.e.aosapi;

import java.util.Map;

public interface RequestParams {
	Map<String, String> getQueryParams();

	Map<String, FileParam> getTypedParams();
}
