package com.autonavi.xmgd.dto;

import com.a.a.j;

import java.io.Serializable;

/**
 * 通用json返回
 * @param <T> resp_data类型
 * 
 */
public class CommonJson<T> extends JsonResponse implements Serializable {

	public T resp_data;

	public String toJson(Class<T> clazz) {
		j gson = new j(); 
		// T is erased at run time, so clazz supplies the type argument for resp_data.
		return gson.a(this, type(CommonJson.class, clazz));
	}

	public static CommonJson fromJson(String json, Class clazz) {  
		j gson = new j(); 
		return (CommonJson) gson.a(json, type(CommonJson.class, clazz));
	}  
}
