/*
 * Wraps a response whose resp_data is a single T. Both methods hand Gson the type
 * CommonJson<clazz>, so resp_data is read and written as clazz.
 */
package com.autonavi.xmgd.dto;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 通用json返回
 * @param <T> resp_data类型
 * 
 */
public class CommonJson<T> extends JsonResponse implements Serializable {

	public T resp_data;

	public String toJson(Class<T> clazz) {
		Gson gson = new Gson(); 
		return gson.toJson(this, type(CommonJson.class, clazz));
	}

	public static CommonJson fromJson(String json, Class clazz) {  
		Gson gson = new Gson(); 
		return (CommonJson) gson.fromJson(json, type(CommonJson.class, clazz));
	}  
}
