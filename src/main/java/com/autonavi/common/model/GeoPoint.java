package com.autonavi.common.model;

import java.io.Serializable;

/**
 * 地理坐标点，保存经纬度坐标和对应的屏幕坐标
 */
public class GeoPoint implements Serializable, Cloneable {
	
	/**
	 * serialVersionUID 序列化ID
	 */
	private static final long serialVersionUID = 927014135610245467L;
	/** x 像素坐标 */
	public int x;
	/** y 像素坐标 */
	public int y;
	/** 经度*/
	private double lon;
	/** 纬度*/
	private double lat;
	
	/** 地址区划编号 */
	private int addressCode;
}
