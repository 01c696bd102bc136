/*
 * Common AOS reply fields: page count, version, timestamp, result flag, message and code. type()
 * wraps a raw class and type arguments in a ResponseObjectType.
 */
package com.autonavi.xmgd.dto.aos;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResponseObject {
	public int total_page;
	public String version;
	public String timestamp;
	public boolean result;
	public String message;
	public int code;
	

	static ParameterizedType type(final Class raw, final Type... args) {
        return new ResponseObjectType(raw, args);
    }

    

}
