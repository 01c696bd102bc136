/*
 * Wraps a response whose resp_data is a list of T, plus paging details. Both methods hand Gson the
 * type CommonJson4List<clazz>, so each list element is read or written as clazz.
 */
package com.autonavi.xmgd.dto;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 通用json返回(resp_data为list的情况)
 * @param <T> resp_data类型
 * 
 */
public class CommonJson4List<T> extends JsonResponse implements Serializable {

	public List<T> resp_data;
	public PageInfo page_info;
	
	public String toJson(Class<T> clazz) {
		Gson gson = new Gson(); 
		return gson.toJson(this, type(CommonJson4List.class, clazz));
	}

	public static CommonJson4List fromJson(String json, Class clazz) {  
		Gson gson = new Gson(); 
		return (CommonJson4List) gson.fromJson(json, type(CommonJson4List.class, clazz));
	}  
}
