package com.autonavi.xmgd.dto;

import java.util.List;

/**
 * 上报同步信息
 */
public class SyncInfo {

    /**
     * 处理时间
     */
    public String processTime;
    
    /**
     * POI对象集合
     */
    public List<PoiInfo> poiList;
    
    /**
     * 同步类型 	1:poi  2:设备核对  3:住家数据更新
     */
    public int type;
}
