/*
 * Common NGI reply header: return code, result description, result flag, timestamp and version.
 * type() wraps a raw class and type arguments in this package's ResponseObjectType.
 */
package com.autonavi.xmgd.dto.ngi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResponseObject {
	/**
	 * 返回码
	 */
	public int code;
	/**
	 * 结果描述
	 */
	public String description;

	public boolean result;

	public String timeStamp;

	public String version;


	static ParameterizedType type(final Class raw, final Type... args) {
        return new ResponseObjectType(raw, args);
    }

    

}
