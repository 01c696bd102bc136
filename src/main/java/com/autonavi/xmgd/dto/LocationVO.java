package com.autonavi.xmgd.dto;

/**
 * 车辆定位参数
 */
public class LocationVO {
    /**
     * 经度
     */
    public String longitude;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 高度
     */
    public String altitude;
    /**
     * 车辆唯一标识，设备号、vin 等
     */
    public String unique_id;
    /**
     * 唯一标识对应的类型 1：vin码 2：设备号
     */
    public String access_key;
    /**
     * 车辆行驶速度，单位为 m/s
     */
    public String speed;
    /**
     * 车辆行驶方向，为与正北方向的顺时针夹角，取值为[0,360]，单位为度
     */
    public String bearing;
    /**
     * 数据ci时间, 格式:yyyy-MM-dd HH:mm:ss
     */
    public String update_time;
}
